/*
 * Logs MENU_MORE_MY_PHOTO to Firebase, then calls openMyPhoto with -1 as its position argument.
 */
package g3s.photoeditting.activity

import lib.myfirebase.MyFirebase

class ViewAllMyPhotoAction(private val activity: MenuActivity) : () -> Unit {
    override fun invoke() {
        MyFirebase.sendEvent(activity, "MENU_MORE_MY_PHOTO")
        activity.openMyPhoto(-1)
    }
}
