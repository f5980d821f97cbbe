/*
 * Reads the path and click type from a result Intent, then either continues into the photo editor
 * or saves with the auto-changer-background type and no back popup.
 */
package g3s.photoeditting.activity

import android.content.Intent
import g3.crophoto.libsticker.myobject.ContinueWith

class OnActivityResultContinueAction(private val data: Intent?, private val activity: MenuActivity) : () -> Unit {
    override fun invoke() {
        // data must be non-null and must carry BGCHANGE_TYPE_CLICK, or the !! assertions throw;
        // the path itself may be null.
        val path = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
        val typeReturnEventClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")!!
        if (typeReturnEventClick == "BGCHANGE_TYPE_CLICK_EDITOR") {
            activity.continueWith(path, ContinueWith.PHOTO_EDITOR.value)
        } else {
            // Any other click type saves the photo
            activity.nextSavePhoto(path, ContinueWith.AUTO_CHANGER_BACKGROUND.value, false)
        }
    }
}
