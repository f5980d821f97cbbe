/*
 * Continue listener that logs a MENU_TOP_ADS event to Firebase, then opens the developer's app
 * list on Google Play by name and page id.
 */
package g3s.photoeditting.activity

import lib.myfirebase.MyFirebase
import lib.mylibutils.OnContinueListener
import mylibsutil.util.UtilLib

class OnTopAppListener(
    private val activity: MenuActivity, private val nameDeveloper: String,
    private val idPageDeveloper: String
) :
    OnContinueListener {
    override fun onContinueListener() {
        MyFirebase.sendEvent(activity, "MENU_TOP_ADS")
        UtilLib.getInstance().nextMyListAppOnGooglePlay(activity, nameDeveloper, idPageDeveloper)
    }
}
