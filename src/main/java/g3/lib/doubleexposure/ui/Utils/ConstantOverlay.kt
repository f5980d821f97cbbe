package g3.lib.doubleexposure.ui.Utils

object ConstantOverlay {
    /** Storage bucket of the double exposure backgrounds. */
    const val BASE_URL_BACKGROUND = "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/"
}
