/*
 * Continue listener that opens this app's own store detail page through UtilLib, using
 * MenuActivity's package name.
 */
package g3s.photoeditting.activity

import lib.mylibutils.OnContinueListener
import mylibsutil.util.UtilLib

class OnRateListener(private val activity: MenuActivity) : OnContinueListener {
    override fun onContinueListener() {
        UtilLib.getInstance().showDetailApp(activity, activity.packageName)
    }
}
