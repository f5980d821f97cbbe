/*
 * Records the received path, possibly null, on the saved-photo activity and then notifies the
 * listener.
 */
package g3s.photoeditting.activity

import lib.mylibutils.OnContinueListener

internal class SetPhotoPathCallback(
    private val savedPhotoActivity: SavedPhotoActivity,
    private val onContinueListener: OnContinueListener
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // The path is stored first, so the listener can already read mPhotoSavedPath.
        savedPhotoActivity.mPhotoSavedPath = p1
        onContinueListener.onContinueListener()
    }
}
