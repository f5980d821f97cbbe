package g3.module.exposure.ui

import android.graphics.Bitmap
import android.graphics.Color

/** Tells whether a cut-out holds a person: a cut-out with one has transparent parts. */
class FindHorizonDouble {
    /** True when at least one pixel on a grid of `step` pixels is fully transparent. */
    fun hasVisiblePixel(bitmap: Bitmap, step: Int): Boolean {
        for (y in 0 until bitmap.height step step) {
            for (x in 0 until bitmap.width step step) {
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) return true
            }
        }
        return false
    }
}
