package g3.module.modulesky.ui.customview

import android.graphics.Bitmap
import android.graphics.Point

/** Reads the cut sky (photo with its sky transparent): where the horizon lies, softer edges, and whether a layer holds anything. */
class FindHorizon {

    /** The horizon: the lowest row that still holds sky (a transparent pixel); 0 when there is none. */
    fun find(bitmapCutSky: Bitmap?): Point {
        if (bitmapCutSky == null) return Point(0, 0)
        val w = bitmapCutSky.width
        val row = IntArray(w)
        for (y in bitmapCutSky.height - 1 downTo 0) {
            bitmapCutSky.getPixels(row, 0, w, 0, y, w, 1)
            if (row.any { it ushr 24 == 0 }) return Point(w / 2, y)
        }
        return Point(w / 2, 0)
    }

    /** The cut sky with its edge softened: the alpha is blurred over progress / 10 px (0 leaves it as is). */
    fun feather(bitmap: Bitmap?, progress: Int): Bitmap {
        val src = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        val r = progress / 10
        if (r <= 0) return src
        val w = src.width
        val h = src.height
        val px = IntArray(w * h)
        src.getPixels(px, 0, w, 0, 0, w, h)
        val alphaOnly = IntArray(w * h) { (px[it] ushr 24) shl 24 }
        val blurred = BitmapUtils.boxBlur(alphaOnly, w, h, r)
        for (i in px.indices) {
            val a = minOf(blurred[i] ushr 24, px[i] ushr 24)
            px[i] = (a shl 24) or (px[i] and 0xffffff)
        }
        src.setPixels(px, 0, w, 0, 0, w, h)
        return src
    }

    /** True when the bitmap holds some visible pixel, looking at every step-th pixel of every step-th row. */
    fun hasVisiblePixel(bitmap: Bitmap?, step: Int): Boolean {
        if (bitmap == null) return false
        val s = step.coerceAtLeast(1)
        val w = bitmap.width
        val row = IntArray(w)
        var y = 0
        while (y < bitmap.height) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1)
            var x = 0
            while (x < w) {
                if (row[x] ushr 24 != 0) return true
                x += s
            }
            y += s
        }
        return false
    }
}
