package g3.module.moduletraveledit.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import g3.module.modulesky.ui.customview.BitmapUtils
import kotlin.math.sqrt

object Utils {
    /** The display's size in pixels. */
    fun getDisplayWidthPixels(context: Context): Point? {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /** The distance between (x1, y1) and (x2, y2). */
    fun lineSpace(x1: Float, y1: Float, x2: Double, y2: Float): Double {
        val dx = x1 - x2
        val dy = (y1 - y2).toDouble()
        return sqrt(dx * dx + dy * dy)
    }

    /** A box blur of the given radius in pixels (two passes, horizontal then vertical). */
    fun blurBitmapBg(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        if (radius < 1) return bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        return Bitmap.createBitmap(BitmapUtils.boxBlur(pixels, width, height, radius), width, height, Bitmap.Config.ARGB_8888)
    }
}
