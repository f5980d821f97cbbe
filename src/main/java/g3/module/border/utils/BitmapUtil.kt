package g3.module.border.utils

import android.graphics.Bitmap

class BitmapUtil {
    /** The bitmap scaled to newWidth x newHeight (filtered). */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap {
        return Bitmap.createScaledBitmap(bm!!, newWidth.coerceAtLeast(1), newHeight.coerceAtLeast(1), true)
    }
}
