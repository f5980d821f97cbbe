package g3.module.mirror.util

/** Receives the finished picture when the mirror editor saves. */
interface OnSaveBitmap {
    fun onSaveBitmap(bitmap: android.graphics.Bitmap?)
}
