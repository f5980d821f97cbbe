package g3s.photoeditting.utils

import android.graphics.Bitmap

/**
 * Finds where the picture is in a cut-out: the bounding box of its non-transparent pixels.
 * startX/startY is the first opaque column/row, endX/endY is one past the last one.
 */
class FindImage {

    data class PointImage(val startX: Int, val startY: Int, val endX: Int, val endY: Int)

    /** The box of the pixels whose alpha is not 0, as a one-item list; empty when all are transparent. */
    fun findPointImage(bitmap: Bitmap): ArrayList<PointImage> {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        var startX = w
        var startY = h
        var endX = -1
        var endY = -1
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (pixels[y * w + x] ushr 24 != 0) {
                    if (x < startX) startX = x
                    if (x > endX) endX = x
                    if (y < startY) startY = y
                    if (y > endY) endY = y
                }
            }
        }
        val list = ArrayList<PointImage>()
        if (endX >= 0) list.add(PointImage(startX, startY, endX + 1, endY + 1))
        return list
    }
}
