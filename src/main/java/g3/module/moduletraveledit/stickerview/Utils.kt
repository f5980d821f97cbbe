package g3.module.moduletraveledit.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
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
        val horizontal = IntArray(pixels.size)
        for (y in 0 until height) blurLine(pixels, horizontal, y * width, 1, width, radius)
        for (x in 0 until width) blurLine(horizontal, pixels, x, width, height, radius)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Averages each of count pixels (from start, step apart) over the pixels within radius. */
    private fun blurLine(source: IntArray, target: IntArray, start: Int, step: Int, count: Int, radius: Int) {
        for (i in 0 until count) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            for (j in maxOf(0, i - radius)..minOf(count - 1, i + radius)) {
                val c = source[start + j * step]
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF; n++
            }
            target[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
        }
    }
}
