/*
 * Callback that opens MainPortraitActivity from any Activity with the START_PHOTO_EDIT tag; it
 * requires a non-null path.
 */
package g3s.photoeditting.activity

import android.app.Activity

class NextPortraitAction(private val pathFile: String?, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        MainPortraitActivity.startActivity(pathFile!!, activity, "START_PHOTO_EDIT")
    }
}
