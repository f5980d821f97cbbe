package g3.module.backgroundchanger.utils

import android.graphics.Bitmap

/** Checks a person cut-out. */
class FindHorizonBgChange {
    /**
     * True when the cut-out, sampled every [step] pixels, holds both transparent pixels (the
     * removed background) and visible ones (the person). An all-transparent or all-opaque result
     * means no person was found.
     */
    fun hasVisiblePixel(bitmap: Bitmap, step: Int): Boolean {
        var transparent = false
        var visible = false
        val s = if (step < 1) 1 else step
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                if (bitmap.getPixel(x, y) ushr 24 == 0) transparent = true else visible = true
                if (transparent && visible) return true
                x += s
            }
            y += s
        }
        return false
    }
}
