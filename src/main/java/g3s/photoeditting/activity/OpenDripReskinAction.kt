/*
 * Callback that opens DripReskinActivity with the path component of a Uri. Uri.path is null for
 * opaque URIs, and !! turns that into a throw.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.net.Uri
import g3.module.dripphoto.ui.DripReskinActivity

class OpenDripReskinAction(private val imageUri: Uri, private val activity: Activity) :
    () -> Unit {
    override fun invoke() {
        DripReskinActivity.startActivity(
            imageUri.path!!,
            activity,
            "START_MENU"
        )
    }
}
