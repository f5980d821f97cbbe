/*
 * Handles the result Intent from the background-change screen. It reads the shared path and
 * click-type extras, then routes either to the photo editor or to the save flow.
 */
package g3s.photoeditting.activity

import android.content.Intent
import g3.crophoto.libsticker.myobject.ContinueWith

internal class OnActivityResultBgChangeAction(
    private val data: Intent?,
    private val savedPhotoActivity: SavedPhotoActivity
) : () -> Unit {
    override fun invoke() {
        // A null data Intent or a missing BGCHANGE_TYPE_CLICK extra throws NullPointerException; a
        // missing path is passed on as null.
        val filePath = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
        val typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")!!

        if (typeClick == "BGCHANGE_TYPE_CLICK_EDITOR") {
            savedPhotoActivity.continueWith(filePath, ContinueWith.PHOTO_EDITOR.value)
        } else {
            savedPhotoActivity.nextSavePhoto(filePath, ContinueWith.AUTO_CHANGER_BACKGROUND.value, false)
        }
    }
}
