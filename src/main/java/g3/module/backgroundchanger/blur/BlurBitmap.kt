/*
 * Blurs a bitmap with a separable box filter. blurBitmap copies the pixels into an int array and
 * runs boxPass along rows into a scratch array. It then runs boxPass along columns back into the
 * first array and builds a new ARGB_8888 bitmap from it.
 */
package g3.module.backgroundchanger.blur

import android.content.Context
import android.graphics.Bitmap

object BlurBitmap {
    /** A copy of [bitmap] blurred with a box of the given [radius] (two passes), or null without a bitmap. */
    fun blurBitmap(mContext: Context?, originBitmap: Bitmap?, blurVal: Int): Bitmap? {
        val bitmap = originBitmap ?: return null
        val radius = blurVal
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        // A radius of zero or less is raised to 1, so each pass still averages up to three pixels.
        val r = if (radius < 1) 1 else radius
        val tmp = IntArray(w * h)
        boxPass(pixels, tmp, w, h, r, true)
        // The column pass reads tmp and writes into pixels, so pixels holds the finished result.
        boxPass(tmp, pixels, w, h, r, false)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clamped at the edges. At i = 0 with r = 2 it covers k = 0..2, so n
                // is 3 and the average uses only pixels inside the line.
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val c = src[if (horizontal) line * w + k else k * w + line]
                    // Each channel is summed on its own; ushr keeps alpha unsigned, so 0xFF alpha
                    // adds 255 rather than a negative value.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
