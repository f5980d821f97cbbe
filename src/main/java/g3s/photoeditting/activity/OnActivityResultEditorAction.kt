/*
 * Reads the same extras as the background-change result handler, but only the editor click type
 * leads anywhere. Every other type is silently ignored.
 */
package g3s.photoeditting.activity

import android.content.Intent
import g3.crophoto.libsticker.myobject.ContinueWith

internal class OnActivityResultEditorAction(
    private val data: Intent?,
    private val savedPhotoActivity: SavedPhotoActivity
) : () -> Unit {
    override fun invoke() {
        val filePath = data!!.getStringExtra("BGCHANGE_PATH_SHARE")
        // Throws NullPointerException if data or the click-type extra is null.
        val typeClick = data.getStringExtra("BGCHANGE_TYPE_CLICK")!!

        if (typeClick == "BGCHANGE_TYPE_CLICK_EDITOR") {
            savedPhotoActivity.continueWith(filePath, ContinueWith.PHOTO_EDITOR.value)
        }
    }
}
