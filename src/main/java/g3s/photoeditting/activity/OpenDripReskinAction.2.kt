package g3s.photoeditting.activity

import android.net.Uri
import g3.module.dripphoto.ui.DripReskinActivity

internal class OpenDripReskinAction(
    private val imageUri: Uri,
    private val savedPhotoActivity: SavedPhotoActivity
) : () -> Unit {
    override fun invoke() {
        // Open drip reskin page
        val imagePath = imageUri.path!!.toString()
        DripReskinActivity.startActivity(
            imagePath,
            savedPhotoActivity,
            "START_MENU"
        )
    }
}
