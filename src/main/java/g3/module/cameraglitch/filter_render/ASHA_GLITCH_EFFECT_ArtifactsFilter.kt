/*
 * Works on a copy of the frame's pixels, one block at a time. The first loop sums each channel,
 * and the second writes every channel as (own + mean) / 2 while keeping alpha. Blocks at the right
 * and bottom edges are cut to the frame, so n counts only real pixels.
 */
package g3.module.cameraglitch.filter_render

import android.app.Activity
import android.graphics.Bitmap
import cn.ezandroid.ezfilter.core.FilterRender

/** Compression artifacts: each 8x8 block is pulled half way towards its mean colour. */
class ASHA_GLITCH_EFFECT_ArtifactsFilter(activity: Activity) : FilterRender() {
    override fun onFilter(frame: Bitmap): Bitmap {
        val w = frame.width
        val h = frame.height
        val px = IntArray(w * h)
        frame.getPixels(px, 0, w, 0, 0, w, h)
        for (by in 0 until h step 8) for (bx in 0 until w step 8) {
            var r = 0; var g = 0; var b = 0; var n = 0
            for (y in by until minOf(h, by + 8)) for (x in bx until minOf(w, bx + 8)) {
                val c = px[y * w + x]
                r += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF; n++
            }
            // For example, a red value of 200 in a block whose red mean is 100 becomes 150.
            r /= n; g /= n; b /= n
            for (y in by until minOf(h, by + 8)) for (x in bx until minOf(w, bx + 8)) {
                val c = px[y * w + x]
                px[y * w + x] = (c and 0xFF000000.toInt()) or
                    (((c shr 16 and 0xFF) + r) / 2 shl 16) or (((c shr 8 and 0xFF) + g) / 2 shl 8) or (((c and 0xFF) + b) / 2)
            }
        }
        // Returns a new mutable bitmap; the incoming frame itself is left unchanged.
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
    }
}
