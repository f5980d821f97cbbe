/*
 * Callback from MenuActivity that starts CutBackgroundHuaweiActivity with the stored path; the
 * path must be non-null when it is invoked, or !! throws.
 */
package g3s.photoeditting.activity

import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity

class ContinueWithCutBackgroundAction(private val pathFile: String?, private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        CutBackgroundHuaweiActivity.startActivity(pathFile!!, activity)
    }
}
