package g3.module.module_camera.utils

/** Settings of the camera module, set by the app at start. */
object AppConstCamera {
    /** The app's folder of saved pictures (under Pictures when the camera gets no save path). */
    var folderSave = "PhotoEditor"
        private set

    /** The face stickers' catalog in the content storage (a JSON list of DataItem). */
    const val PATH_FACE_STICKER = "/API/Camera/face_sticker.json"

    /** The sticker folders' catalog (a JSON list of FolderNameHorizontal) and the Hawk keys of their lists. */
    const val PATH_STICKER_FOLDER = "/API/Camera/sticker_camera.json"
    const val KEY_STICKER_LOCKED = "CAMERA_STICKER_LOCKED"
    const val KEY_STICKER_DOWNLOAD = "CAMERA_STICKER_DOWNLOAD"

    @JvmStatic
    fun setFolderName(name: String) {
        folderSave = name
    }
}
