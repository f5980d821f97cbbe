package g3s.photoeditting.activity

internal class NextPortraitAction(
    val pathFile: String?,
    private val savedPhotoActivity: SavedPhotoActivity
) : () -> Unit {
    /**
     * Throws if pathFile is null. Opens the portrait screen tagged START_PHOTO_EDIT.
     */
    override fun invoke() {
        MainPortraitActivity.startActivity(pathFile!!, savedPhotoActivity, "START_PHOTO_EDIT")
    }
}
