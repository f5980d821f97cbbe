/*
 * Draws the photo, then draws it again in an offscreen layer with the styled bitmap blended over
 * it by the chosen Porter-Duff mode at the chosen opacity. Every setter stores its value and
 * invalidates. The setters that take a maximum size also resize the layout params through fit,
 * which reads the current ratio, so setRatio has to come first. The listener hears drawSuccess
 * after each draw that has a photo.
 */
package g3.module.cartoonmodule.customview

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
 * The photo with its styled copy blended over it: the blend mode and the opacity (0..100) of the
 * styled layer are the user's. The view takes the largest size of the photo's ratio in the room
 * given.
 */
class CartoonCustomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface CartoonCustomListener {
        fun drawSuccess()
    }

    private var listener: CartoonCustomListener? = null
    /**
     * Width over height. It stays 1, a square, until a positive value is set, so fit never divides
     * by zero.
     */
    private var ratio = 1f
    private var bitmapOrigin: Bitmap? = null
    private var bitmapStyle: Bitmap? = null
    private var mode: PorterDuff.Mode = PorterDuff.Mode.SRC_OVER
    private var opacity = 100
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val stylePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setCartoonCustomListener(listener: CartoonCustomListener) {
        this.listener = listener
    }

    /** Width per unit of height. */
    fun setRatio(ratio: Float) {
        if (ratio > 0f) this.ratio = ratio
    }

    fun setBitmapOrigin(bitmap: Bitmap, maxWidth: Int, maxHeight: Int) {
        bitmapOrigin = bitmap
        fit(maxWidth, maxHeight)
        invalidate()
    }

    fun setBitmapStyle(bitmap: Bitmap) {
        bitmapStyle = bitmap
        invalidate()
    }

    fun setBitmapStyle(bitmap: Bitmap, maxWidth: Int, maxHeight: Int) {
        bitmapStyle = bitmap
        fit(maxWidth, maxHeight)
        invalidate()
    }

    fun setOpacity(opacity: Int) {
        // Out-of-range values are clamped, so 150 acts as 100 and -5 as 0.
        this.opacity = opacity.coerceIn(0, 100)
        invalidate()
    }

    fun setPorterDuffXfermode(mode: PorterDuff.Mode) {
        this.mode = mode
        invalidate()
    }

    private fun fit(maxWidth: Int, maxHeight: Int) {
        if (maxWidth <= 0 || maxHeight <= 0) return
        var w = maxWidth
        // The width is filled first. For example, maxWidth 1000 at ratio 0.5 gives h 2000; that is
        // over a maxHeight of 1200, so h becomes 1200 and w becomes 600.
        var h = (maxWidth / ratio).toInt()
        if (h > maxHeight) {
            h = maxHeight
            w = (maxHeight * ratio).toInt()
        }
        // Nothing changes while the view has no layout params, because the null is assigned back.
        layoutParams = layoutParams?.apply { width = w; height = h }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val origin = bitmapOrigin ?: return
        val dst = Rect(0, 0, width, height)
        // the photo below the blend, so modes that lower the alpha (multiply...) still show it
        canvas.drawBitmap(origin, null, dst, paint)
        // The isolated layer lets the xfermode blend the style only against this copy of the
        // photo, not against whatever lies under the view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawBitmap(origin, null, dst, paint)
        bitmapStyle?.let {
            // 0..100 maps to 0..255 by integer division, so 50 gives 127.
            stylePaint.alpha = opacity * 255 / 100
            stylePaint.xfermode = PorterDuffXfermode(mode)
            canvas.drawBitmap(it, null, dst, stylePaint)
        }
        canvas.restoreToCount(layer)
        // This fires on every redraw, plain invalidations included, but not when the early return
        // for a missing photo was taken.
        listener?.drawSuccess()
    }
}
