package g3.module.libpotrait.ui.customview

import android.graphics.Bitmap

object BitmapUtils {
    /** The bitmap stretched to newWidth x newHeight (null stays null; a size of 0 keeps it as it is). */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null || newHeight <= 0 || newWidth <= 0) return bm
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }
}
