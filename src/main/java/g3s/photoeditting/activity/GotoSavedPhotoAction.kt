/*
 * Opens PhotoGalleryActivity from MenuActivity, logging the clicked position and storing it in
 * shared preferences under POSITION_ITEM_MY_PHOTO_CLICK_MENU.
 */
package g3s.photoeditting.activity

import android.content.Intent
import lib.mylibutils.MyLog
import mylibsutil.util.SharePrefUtils

class GotoSavedPhotoAction(private val position: Int, private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        MyLog.d("MenuActivity", "gotoSavedPhoto position = $position")
        // The position is written before the activity is started, so it is already stored when
        // PhotoGalleryActivity launches.
        SharePrefUtils.putInt("POSITION_ITEM_MY_PHOTO_CLICK_MENU", position)
        val intent =
            Intent(activity, PhotoGalleryActivity::class.java)
        activity.startActivity(intent)
    }
}
