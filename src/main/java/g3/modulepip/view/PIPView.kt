/*
 * A square view that draws the picture-in-picture composite in layers: the background centred, the
 * filter stretched over it with its blend mode and strength, the foreground moved by a matrix and
 * cut by the mask inside a separate layer, and the frame on top. The setters only store bitmaps
 * and call invalidate; onDraw does all the composing, using sizeView as the side when it is set
 * and the view width otherwise. Touch moves only the foreground.
 */
package g3.modulepip.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The picture-in-picture: the background (with the chosen filter blended over it), the foreground
 * photo shown through the frame's mask, and the frame on top. The foreground moves with one
 * finger.
 */
class PIPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var bmBackground: Bitmap? = null
    private var bmForeground: Bitmap? = null
    private var bmFrame: Bitmap? = null
    private var bmMask: Bitmap? = null
    private var bmFilter: Bitmap? = null
    private var modeFilter: PorterDuff.Mode? = null
    /**
     * The filter's strength on a 0..100 scale; onDraw converts it to a paint alpha of 0..255.
     */
    private var alphaFilter = 100
    private var sizeView = 0
    private val matrixForeground = Matrix()
    /**
     * Stays true after the first foreground is centred, so later calls to setBitmapToView keep the
     * user's placement until resetMatrixForeground clears it.
     */
    private var isMatrixSet = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * DST_IN keeps what is already in the layer only where the mask is opaque, so the foreground
     * shows only through the mask's shape.
     */
    private val paintMask = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private var onTouchPip: (() -> Unit)? = null
    private var lastX = 0f
    private var lastY = 0f

    /** The pictures to draw on a square of side size; the foreground keeps its place unless reset. */
    fun setBitmapToView(background: Bitmap, foreground: Bitmap?, frame: Bitmap?, mask: Bitmap?, size: Int) {
        bmBackground = background
        bmForeground = foreground
        bmFrame = frame
        bmMask = mask
        sizeView = size
        // The first foreground is centred in the square, e.g. size 1000 and an 800x600 picture
        // move it by (100, 200).
        if (!isMatrixSet && foreground != null) {
            matrixForeground.reset()
            matrixForeground.postTranslate((size - foreground.width) / 2f, (size - foreground.height) / 2f)
            isMatrixSet = true
        }
        invalidate()
    }

    /** The filter picture blended over the background with mode; null removes the filter. */
    fun setBitmapFilterToView(bitmap: Bitmap?, mode: PorterDuff.Mode?) {
        bmFilter = bitmap
        modeFilter = mode
        invalidate()
    }

    /** The filter's strength, 0..100. */
    fun setAlpha(alpha: Int) {
        alphaFilter = alpha
        invalidate()
    }

    /** The next foreground is placed in the middle again. */
    fun resetMatrixForeground() {
        isMatrixSet = false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOunTouch(view: PIPView, onTouch: () -> Unit) {
        view.onTouchPip = onTouch
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // Only the down event reports the touch, so the callback runs once per gesture,
                // not on every move.
                onTouchPip?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves the foreground by the distance since the last event, then stores the new
                // point as the reference for the next move.
                matrixForeground.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        // Returning true for every event keeps the move events coming after the down event.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = if (sizeView > 0) sizeView else width
        bmBackground?.let {
            canvas.drawBitmap(it, (side - it.width) / 2f, (side - it.height) / 2f, paint)
        }
        bmFilter?.let {
            val p = Paint(paint)
            // E.g. a strength of 60 gives 60*255/100 = 153; without a mode the filter is drawn
            // plainly over the background.
            p.alpha = alphaFilter * 255 / 100
            p.xfermode = PorterDuffXfermode(modeFilter ?: PorterDuff.Mode.SRC_OVER)
            canvas.drawBitmap(it, null, android.graphics.Rect(0, 0, side, side), p)
        }
        val fg = bmForeground
        val mask = bmMask
        if (fg != null) {
            // The mask works inside its own layer, so DST_IN cuts only the foreground and leaves
            // the background and filter untouched once the layer is restored.
            val layer = canvas.saveLayer(0f, 0f, side.toFloat(), side.toFloat(), null)
            canvas.drawBitmap(fg, matrixForeground, paint)
            // The mask and the frame are drawn from the left edge and centred vertically, so they
            // line up with each other.
            if (mask != null) canvas.drawBitmap(mask, 0f, (side - mask.height) / 2f, paintMask)
            canvas.restoreToCount(layer)
        }
        bmFrame?.let {
            canvas.drawBitmap(it, 0f, (side - it.height) / 2f, paint)
        }
    }
}
