package g3.module.dripphoto.utils

import android.graphics.Bitmap

/**
 * Tells whether a person cut-out holds a person: true when, looking at every step-th pixel of
 * every step-th row, some pixel is not fully transparent. A picture with no person cuts out to
 * a wholly transparent bitmap.
 */
open class FindHorizonDrip {
    fun hasVisiblePixel(bitmap: Bitmap, step: Int): Boolean {
        val s = step.coerceAtLeast(1)
        for (y in 0 until bitmap.height step s) {
            for (x in 0 until bitmap.width step s) {
                if (bitmap.getPixel(x, y) ushr 24 != 0) return true
            }
        }
        return false
    }
}
