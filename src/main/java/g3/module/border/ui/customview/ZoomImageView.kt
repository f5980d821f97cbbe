/*
 * Shows the picture fitted inside a box and, unless free touch is set, moves it with one finger
 * and zooms it with two. Each move edits a copy of the image matrix. setSizeHeight supplies the
 * box to use before the view is laid out. updateMatrixSeekBar computes the fit and switches the
 * scale type to MATRIX, which the touch handler relies on, so it also runs on the first gesture.
 * The last finger position and the last finger spacing carry state from one touch event to the
 * next.
 */
package g3.module.border.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture inside the border: fitted to the view; while free touch is off, it can be dragged
 * and pinched. setSizeHeight gives the size to fit into, updateMatrixSeekBar refits after the
 * border width changes.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var sizeHeight = 0
    private var sizeWidth = 0
    private var freeTouch = false
    private val last = PointF()
    private var lastSpacing = 0f

    fun setSizeHeight(heightValue: Int, widthValue: Int) {
        sizeHeight = heightValue
        sizeWidth = widthValue
    }

    fun setFreeTouch(free: Boolean) {
        freeTouch = free
    }

    /** Fits the picture (centred, whole) into the current size again. */
    fun updateMatrixSeekBar() {
        val d = drawable ?: return
        // Before layout, width and height read 0, so the size from setSizeHeight is used instead.
        val w = if (width > 0) width else sizeWidth
        val h = if (height > 0) height else sizeHeight
        if (w <= 0 || h <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // The smaller ratio keeps the whole picture visible: a 1000x500 picture in a 500x500 box
        // gives min(0.5, 1.0) = 0.5, which makes it 500x250.
        val scale = minOf(w.toFloat() / d.intrinsicWidth, h.toFloat() / d.intrinsicHeight)
        val m = Matrix()
        m.setScale(scale, scale)
        // Centres the scaled picture; in that example the gap above and below is (500 - 250) / 2 =
        // 125.
        m.postTranslate((w - d.intrinsicWidth * scale) / 2f, (h - d.intrinsicHeight * scale) / 2f)
        scaleType = ScaleType.MATRIX
        imageMatrix = m
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With free touch on, or with no picture, events get the default handling and the matrix
        // is left as it is.
        if (freeTouch || drawable == null) return super.onTouchEvent(event)
        if (scaleType != ScaleType.MATRIX) updateMatrixSeekBar()
        val m = Matrix(imageMatrix)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            MotionEvent.ACTION_POINTER_DOWN -> lastSpacing = spacing(event)
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, the drag goes on from the other of the first two pointers,
                // so the picture does not jump.
                val i = if (event.actionIndex == 0) 1 else 0
                last.set(event.getX(i), event.getY(i))
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2) {
                    val s = spacing(event)
                    // The zoom factor is the spacing ratio since the last move, applied about the
                    // view centre. A zero spacing is skipped so it is never used as a divisor.
                    if (lastSpacing > 0f && s > 0f) m.postScale(s / lastSpacing, s / lastSpacing, width / 2f, height / 2f)
                    lastSpacing = s
                } else {
                    m.postTranslate(event.x - last.x, event.y - last.y)
                    last.set(event.x, event.y)
                }
                imageMatrix = m
            }
        }
        // Consumes every event so the move events keep arriving.
        return true
    }

    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }
}
