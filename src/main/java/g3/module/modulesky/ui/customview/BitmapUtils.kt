package g3.module.modulesky.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Bitmap layers of the sky editor. The "cut sky" is the photo with its sky made transparent; the
 * sky part of a picture is what lies where the cut sky is transparent.
 */
class BitmapUtils {

    /** The bitmap scaled to newWidth x newHeight (height first, as the callers pass it). */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null) return null
        if (newWidth <= 0 || newHeight <= 0) return bm
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }

    /** Draws src onto a bitmap of mask's size, keeping (DST_IN) or dropping (DST_OUT) what mask covers. */
    private fun masked(src: Bitmap, mask: Bitmap, mode: PorterDuff.Mode, matrix: Matrix? = null): Bitmap {
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        if (matrix != null) canvas.drawBitmap(src, matrix, paint) else canvas.drawBitmap(src, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(mode)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        return result
    }

    /** The photo's own sky: the photo where the cut sky is transparent. */
    fun getBitmapBgSk(bitmapCurrent: Bitmap, bitmapCutSky: Bitmap): Bitmap =
        masked(bitmapCurrent, bitmapCutSky, PorterDuff.Mode.DST_OUT)

    /** The sky part of the photo (empty when no sky was found). */
    fun getBitmapSky(bitmapCurrent: Bitmap?, bitmapCutSky: Bitmap): Bitmap =
        if (bitmapCurrent == null) Bitmap.createBitmap(bitmapCutSky.width, bitmapCutSky.height, Bitmap.Config.ARGB_8888)
        else masked(bitmapCurrent, bitmapCutSky, PorterDuff.Mode.DST_OUT)

    /** The layer limited to what mask covers (overlay over the sky, the land or the person). */
    fun getBitmapBgs(bitmapLayer: Bitmap, bitmapMask: Bitmap): Bitmap =
        masked(bitmapLayer, bitmapMask, PorterDuff.Mode.DST_IN)

    /** The element frame: the border with the element's area (inset 5 px) cleared. */
    fun getBitmapHo(bitmapBorder: Bitmap, bitmapElement: Bitmap): Bitmap {
        val result = bitmapBorder.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRect(5f, 5f, 5f + bitmapElement.width, 5f + bitmapElement.height, paint)
        return result
    }

    /** The element placed by its matrix on a bitmap of the view's (cut sky's) size. */
    fun getBitmapDefaultElement(bitmapCutSky: Bitmap, bitmapElement: Bitmap, matrix: Matrix): Bitmap {
        val result = Bitmap.createBitmap(bitmapCutSky.width, bitmapCutSky.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmapElement, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /** The placed element over the sky (where the cut sky is transparent). */
    fun getBitmapElementTest(bitmapCutSky: Bitmap, bitmapElementCut: Bitmap, matrix: Matrix): Bitmap =
        masked(bitmapElementCut, bitmapCutSky, PorterDuff.Mode.DST_OUT)

    /** The placed element over the land (where the cut sky is opaque). */
    fun getBitmapElementCut(bitmapCutSky: Bitmap, bitmapElementCut: Bitmap, matrix: Matrix): Bitmap =
        masked(bitmapElementCut, bitmapCutSky, PorterDuff.Mode.DST_IN)

    /** The placed element over the person. */
    fun getBitmapElementPeople(bitmapPeople: Bitmap, bitmapElementCut: Bitmap, matrix: Matrix, bitmapCutSky: Bitmap?): Bitmap {
        val people = if (bitmapPeople.width == bitmapElementCut.width && bitmapPeople.height == bitmapElementCut.height) bitmapPeople
        else Bitmap.createScaledBitmap(bitmapPeople, bitmapElementCut.width, bitmapElementCut.height, true)
        return masked(bitmapElementCut, people, PorterDuff.Mode.DST_IN)
    }

    /** A box blur of the picture (radius in px, at most 25), done on a quarter-size copy. */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        val w = (bitmap.width / 4).coerceAtLeast(1)
        val h = (bitmap.height / 4).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, w, h, true)
        val r = (radius.coerceIn(1, 25) / 4).coerceAtLeast(1)
        val px = IntArray(w * h)
        small.getPixels(px, 0, w, 0, 0, w, h)
        val out = boxBlur(px, w, h, r)
        val blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        blurred.setPixels(out, 0, w, 0, 0, w, h)
        return Bitmap.createScaledBitmap(blurred, bitmap.width, bitmap.height, true)
    }

    companion object {
        /** Separable box blur of ARGB pixels. */
        fun boxBlur(src: IntArray, w: Int, h: Int, r: Int): IntArray {
            val tmp = IntArray(w * h)
            val dst = IntArray(w * h)
            pass(src, tmp, w, h, r, true)
            pass(tmp, dst, w, h, r, false)
            return dst
        }

        private fun pass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            for (l in 0 until lines) {
                for (i in 0 until len) {
                    var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                    for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(len - 1)) {
                        val c = if (horizontal) src[l * w + k] else src[k * w + l]
                        a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                    }
                    val idx = if (horizontal) l * w + i else i * w + l
                    dst[idx] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }
}
