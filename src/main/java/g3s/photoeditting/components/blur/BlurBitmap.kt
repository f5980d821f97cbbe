package g3s.photoeditting.components.blur

import android.graphics.Bitmap

/**
 * The app's blur: the box blur of lib.editoremoji.BlurBitmap (scaled by [scale], blurred with
 * [radius]), or null without a bitmap.
 */
object BlurBitmap {
    @JvmStatic
    fun blurBitmap(bitmap: Bitmap?, scale: Float, radius: Int): Bitmap? =
        bitmap?.let { lib.editoremoji.BlurBitmap.blurBitmap(it, scale, radius) }
}
