package g3.module.filterphoto.ui.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

object BitmapUtils {
    /** Scales to newWidth x newHeight (height first); null or a non-positive size gives the input. */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null || newWidth <= 0 || newHeight <= 0) return bm
        val matrix = Matrix()
        matrix.postScale(newWidth.toFloat() / bm.width, newHeight.toFloat() / bm.height)
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
    }

    /** Keeps bitmapFilter only where the person (bitmapPeople) is opaque. */
    fun maskBitmapPeople(bitmapPeople: Bitmap, bitmapFilter: Bitmap): Bitmap {
        val result = bitmapFilter.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        Canvas(result).drawBitmap(bitmapPeople, 0f, 0f, paint)
        return result
    }
}
