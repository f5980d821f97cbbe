/*
 * Scales a bitmap through a mutable copy, so the bitmap passed in is never recycled here. If the
 * input is recycled, or an exception is thrown, the original is returned. If a dimension is not
 * positive, the unscaled copy is returned, or null when the input was null.
 */
package g3.module.cartoonmodule.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log

object BitmapUtils {

    /**
     * Height comes before width: a 200x100 bitmap with newHeight 50 and newWidth 100 gives scale
     * factors 0.5 and 0.5.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        try {
            if (bm != null && bm.isRecycled) {
                return bm
            }

            val bmCopy = bm?.copy(bm.config, true)

            if (bmCopy != null && newHeight > 0 && newWidth > 0) {

                val scaleWidth = (newWidth / bmCopy.width.toFloat())
                val height = bmCopy.height
                val width = bmCopy.width
                val scaleHeight = (newHeight / height.toFloat())
                val matrix = Matrix()
                // RESIZE THE BIT MAP
                matrix.postScale(scaleWidth, scaleHeight)
                // "RECREATE" THE NEW BITMAP
                val resizedBitmap = Bitmap.createBitmap(
                    bmCopy, 0, 0,
                    width, height, matrix, true
                )

                // Only a result distinct from the copy lets the copy be recycled, so the returned
                // bitmap stays usable.
                if (resizedBitmap != bmCopy) {
                    bmCopy.recycle()
                }

                return resizedBitmap
            }
            return bmCopy
        } catch (e: Exception) {
            Log.e("DevUser", "" + e.message)
            return bm
        }

    }
}
