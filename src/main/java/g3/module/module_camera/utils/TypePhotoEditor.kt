package g3.module.module_camera.utils

/** The editor that a picture taken with the camera goes on to. */
enum class TypePhotoEditor {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME
}
