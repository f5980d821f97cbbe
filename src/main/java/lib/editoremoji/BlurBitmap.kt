package lib.editoremoji

import android.graphics.Bitmap

/**
 * Box blur of a bitmap: the picture is scaled by [scale], blurred with [radius] (a horizontal and
 * a vertical pass of a running mean, done twice) and scaled back. Radius 0 or less gives a copy.
 */
object BlurBitmap {
    fun blurBitmap(origin: Bitmap, scale: Float, radius: Int): Bitmap? {
        val w = (origin.width * scale).toInt().coerceAtLeast(1)
        val h = (origin.height * scale).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(origin, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        if (radius <= 0) return origin.copy(Bitmap.Config.ARGB_8888, true)
        val pix = IntArray(w * h)
        small.getPixels(pix, 0, w, 0, 0, w, h)
        repeat(2) {
            boxPass(pix, w, h, radius, true)
            boxPass(pix, w, h, radius, false)
        }
        small.setPixels(pix, 0, w, 0, 0, w, h)
        return if (scale == 1f) small else Bitmap.createScaledBitmap(small, origin.width, origin.height, true)
    }

    private fun boxPass(pix: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val out = IntArray(len)
        for (line in 0 until lines) {
            fun idx(i: Int) = if (horizontal) line * w + i else i * w + line
            var a = 0; var rr = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = pix[idx(i.coerceIn(0, len - 1))]
                a += p ushr 24; rr += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                out[i] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                val pOut = pix[idx((i - r).coerceIn(0, len - 1))]
                val pIn = pix[idx((i + r + 1).coerceIn(0, len - 1))]
                a += (pIn ushr 24) - (pOut ushr 24)
                rr += ((pIn shr 16) and 0xFF) - ((pOut shr 16) and 0xFF)
                g += ((pIn shr 8) and 0xFF) - ((pOut shr 8) and 0xFF)
                b += (pIn and 0xFF) - (pOut and 0xFF)
            }
            for (i in 0 until len) pix[idx(i)] = out[i]
        }
    }
}
