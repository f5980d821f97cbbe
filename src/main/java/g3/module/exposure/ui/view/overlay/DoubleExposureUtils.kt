package g3.module.exposure.ui.view.overlay

import android.content.Context
import android.graphics.Bitmap
import g3.module.exposure.ui.customview.DoubleExposureView

/**
 * Puts the exposure together on the canvas: the processed photo as the origin and the chosen
 * overlay, scaled to cover the canvas and moved and zoomed by touch, blended over it (none: the
 * photo alone). An overlay chosen before the canvas is known waits for createExposure.
 */
class DoubleExposureUtils(private val context: Context) {
    private var bitmapMask: Bitmap? = null
    private var doubleExposureView: DoubleExposureView? = null

    /** null takes the overlay away. */
    fun setBitmapMask(bitmap: Bitmap?) {
        bitmapMask = bitmap
        if (bitmap != null) doubleExposureView?.setBitmapBackground(bitmap) else doubleExposureView?.bitmapBackgroundDefault()
    }

    fun createExposure(bitmap: Bitmap, bitmapMask: Bitmap?, view: DoubleExposureView) {
        doubleExposureView = view
        view.setBitmapOrigin(bitmap)
        view.setOunTouch(view)
        (bitmapMask ?: this.bitmapMask)?.let { setBitmapMask(it) }
    }
}
