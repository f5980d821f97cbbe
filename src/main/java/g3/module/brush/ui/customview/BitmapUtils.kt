package g3.module.brush.ui.customview

import android.graphics.Bitmap

object BitmapUtils {
    /** The bitmap scaled to newWidth x newHeight, or null without a bitmap or with an empty size. */
    @JvmStatic
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null || newWidth <= 0 || newHeight <= 0) return null
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }
}
