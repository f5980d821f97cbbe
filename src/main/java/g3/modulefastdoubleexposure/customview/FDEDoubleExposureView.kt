/*
 * Each draw blends the two pictures anew through FDEUtilsView, so setDefault must run before
 * anything shows, and each change of alpha or drag redraws the whole result. The overlay's
 * placement lives in matrixOverlay: setDefault fills it, the listener from setOnTouch moves it,
 * and onDraw reads it.
 */
package g3.modulefastdoubleexposure.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g3.modulefastdoubleexposure.utils.FDEUtilsView

/**
 * Shows the first picture with the second laid over it in the chosen mode and opacity. The
 * second picture starts scaled to cover the first and can be dragged.
 */
class FDEDoubleExposureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmapOrigin: Bitmap? = null
    private var bitmapOverlay: Bitmap? = null
    private var mode: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    private var alphaOverlay = 255
    private var isApplyMode = true
    /**
     * Maps the overlay into the first picture's pixels; savedMatrix holds it as it was at
     * touch-down.
     */
    private val matrixOverlay = Matrix()
    private val savedMatrix = Matrix()
    private var startX = 0f
    private var startY = 0f

    fun setDefault(origin: Bitmap, overlay: Bitmap, mode: PorterDuff.Mode, alpha: Int, isApplyMode: Boolean) {
        bitmapOrigin = origin
        bitmapOverlay = overlay
        this.mode = mode
        alphaOverlay = alpha
        this.isApplyMode = isApplyMode
        // The larger ratio makes the overlay cover the first picture both ways: 1000x800 over
        // 500x500 gives max(2, 1.6) = 2, so the overlay becomes 1000x1000. setScale also drops any
        // earlier drag.
        val scale = maxOf(origin.width.toFloat() / overlay.width, origin.height.toFloat() / overlay.height)
        matrixOverlay.setScale(scale, scale)
        invalidate()
    }

    fun setValueAlpha(alpha: Int) {
        alphaOverlay = alpha
        invalidate()
    }

    /** Drags on the given view move the second picture. */
    fun setOnTouch(view: View) {
        // Returning true for every event keeps MOVE events coming after DOWN.
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    savedMatrix.set(matrixOverlay)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Each move starts again from the touch-down matrix, so the shift is the whole
                    // drag so far: a touch-down at x 100 followed by moves to 130 and 150 shifts
                    // the overlay by 50, not 80.
                    matrixOverlay.set(savedMatrix)
                    matrixOverlay.postTranslate(event.x - startX, event.y - startY)
                    invalidate()
                }
            }
            true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setDefault has supplied both pictures.
        val origin = bitmapOrigin ?: return
        val overlay = bitmapOverlay ?: return
        val result = if (isApplyMode) {
            FDEUtilsView.maskBitmapDefault(origin, overlay, matrixOverlay, mode, alphaOverlay)
        } else {
            FDEUtilsView.maskBitmapOnlyAlpha(origin, overlay, matrixOverlay, alphaOverlay)
        }
        // The blend is drawn at the view's top-left, unscaled.
        canvas.drawBitmap(result, 0f, 0f, null)
    }
}
