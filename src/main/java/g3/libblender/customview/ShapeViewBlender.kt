package g3.libblender.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Blends two square pictures through a shape: the lower picture fills the view, the upper one
 * shows only where the shape is opaque. The square-blur shapes (30..33) draw the lower picture
 * blurred.
 */
class ShapeViewBlender @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var ratio = 1f
    private var bitmapBelow: Bitmap? = null
    private var bitmapAbove: Bitmap? = null
    private var belowBlurred: Bitmap? = null
    private var shape: Bitmap? = null
    private var squareBlur = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /** Height per unit of width of the blend area. */
    fun setRatio(ratio: Float) {
        this.ratio = if (ratio > 0f) ratio else 1f
    }

    /** The two pictures and the room available: the view takes the largest area of its ratio. */
    fun setBitmapOrigin(below: Bitmap, above: Bitmap, maxWidth: Int, maxHeight: Int) {
        bitmapBelow = below
        bitmapAbove = above
        belowBlurred = null
        var w = maxWidth
        var h = (maxWidth * ratio).toInt()
        if (h > maxHeight) {
            h = maxHeight
            w = (maxHeight / ratio).toInt()
        }
        if (w > 0 && h > 0) {
            layoutParams = layoutParams?.apply { width = w; height = h }
        }
        invalidate()
    }

    fun setShapeBitmap(bitmap: Bitmap) {
        shape = bitmap
    }

    fun setSquareBlur(isBlur: Boolean, position: Int) {
        squareBlur = isBlur
    }

    /** Redraws with the current shape, centred over the whole area. */
    fun setDefault() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val below = bitmapBelow ?: return
        val dst = Rect(0, 0, width, height)
        val lower = if (squareBlur) blurred(below) else below
        canvas.drawBitmap(lower, null, dst, paint)
        val above = bitmapAbove ?: return
        val mask = shape ?: return
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawBitmap(above, null, dst, paint)
        canvas.drawBitmap(mask, null, dst, maskPaint)
        canvas.restoreToCount(layer)
    }

    private fun blurred(source: Bitmap): Bitmap {
        belowBlurred?.let { return it }
        val small = Bitmap.createScaledBitmap(source, (source.width / 16).coerceAtLeast(1), (source.height / 16).coerceAtLeast(1), true)
        return Bitmap.createScaledBitmap(small, source.width, source.height, true).also { belowBlurred = it }
    }
}
