/*
 * Defers opening BrushActivity on the stored path until the callback is invoked; a null path
 * throws at that point through the !! assertion.
 */
package g3s.photoeditting.activity

import g3.module.brush.BrushActivity

class ContinueWithBrushAction(private val pathFile: String?, private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        BrushActivity.startActivity(pathFile!!, activity)
    }
}
