/*
 * Keeps every finished stroke as data and rebuilds a transparent overlay bitmap from them whenever
 * the stroke list changes; onDraw paints the photo and then that overlay. Undo and redo only move
 * strokes between two stacks and then rebuild. Each stroke freezes the brush pictures, colour,
 * size and erase flag at touch-down, so later brush changes affect only new strokes.
 * setWidthHeight must come first, because touches are ignored until the overlay exists. An erase
 * stroke clears pixels on the overlay only, so it never removes the photo beneath and can itself
 * be undone.
 */
package g3.module.brush.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The painting surface: the photo, with strokes over it. In "brush" state a stroke stamps the
 * chosen brush's pictures along the finger (tinted with the colour for colour brushes; a plain
 * coloured line while no brush is chosen); in "easer" state it wipes strokes away. Strokes can be
 * undone and redone.
 */
class BrushView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface BrushViewListener {
        fun undoSelected(undo: Boolean)
        fun redoSelect(redo: Boolean)
        fun onTouchView(isStartTouch: Boolean)
        fun onProgress(show: Boolean)
        fun sizeImage(size: Int, stateView: String)
    }

    /**
     * Kept in the companion, so the state is shared by every BrushView, and setStateView changes
     * it for all of them.
     */
    companion object {
        /** "brush" or "easer". */
        var stateView = "brush"
    }

    /**
     * A stroke's settings are copied at touch-down; points are appended as the finger moves.
     */
    private class Stroke(
        val erase: Boolean,
        val icons: List<Bitmap>,
        val colorBrush: Boolean,
        val color: Int,
        val size: Float,
        val points: ArrayList<PointF> = ArrayList()
    )

    private var listener: BrushViewListener? = null
    private var photo: Bitmap? = null
    /**
     * Holds only the strokes, at the surface size; it is cleared and redrawn from the strokes on
     * every change.
     */
    private var layer: Bitmap? = null
    private val strokes = ArrayList<Stroke>()
    /**
     * Strokes removed by undo, with the latest on top; a new stroke empties it.
     */
    private val undone = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var icons: List<Bitmap> = emptyList()
    private var colorBrush = false
    private var color = Color.WHITE
    private var strokeWidth = 20f
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setOnBrushListener(listener: BrushViewListener) {
        this.listener = listener
    }

    fun setStateView(state: String) {
        stateView = state
    }

    fun setColor(color: String) {
        this.color = Color.parseColor(color)
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width.coerceAtLeast(1).toFloat()
    }

    /** Loads the brush's pictures; the progress overlay shows until all are in. */
    fun setBitmapIcon(list: ArrayList<String>, isColorBrush: Boolean, size: Int) {
        setStrokeWidth(size)
        colorBrush = isColorBrush
        // onProgress(false) starts the overlay and onProgress(true) ends it. Each Glide target
        // counts remaining down, and at zero the loaded pictures, in list order, become the brush.
        listener?.onProgress(false)
        val loaded = arrayOfNulls<Bitmap>(list.size)
        var remaining = list.size
        // With no links the brush falls back to the plain coloured line at once.
        if (remaining == 0) {
            icons = emptyList()
            listener?.onProgress(true)
            return
        }
        list.forEachIndexed { i, link ->
            Glide.with(context).asBitmap().load(link).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loaded[i] = resource
                    // Failed loads also count down, so the overlay always ends; if every load
                    // fails, icons is empty and strokes draw as plain lines.
                    if (--remaining == 0) done()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (--remaining == 0) done()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                private fun done() {
                    icons = loaded.filterNotNull()
                    listener?.onProgress(true)
                }
            })
        }
    }

    /** The photo, already fitted to w x h, and the size the surface takes. */
    fun setWidthHeight(w: Int, h: Int, bitmap: Bitmap) {
        photo = bitmap
        layer = Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Reassigning the params makes the view lay out again at w x h; while there are no params,
        // the size is not applied.
        layoutParams = layoutParams?.apply { width = w; height = h }
        redraw()
    }

    fun undoClick() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        redraw()
    }

    fun redoClick() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.size - 1))
        redraw()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without setWidthHeight there is no overlay, so touches are not consumed.
        if (layer == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The first point is drawn at once, so a tap leaves a dot or a stamp.
                current = Stroke(stateView == "easer", icons, colorBrush, color, strokeWidth).also { it.points.add(PointF(event.x, event.y)) }
                listener?.onTouchView(true)
                drawCurrent()
            }
            MotionEvent.ACTION_MOVE -> {
                current?.points?.add(PointF(event.x, event.y))
                drawCurrent()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.let {
                    it.points.add(PointF(event.x, event.y))
                    strokes.add(it)
                    // A new stroke ends the redo history.
                    undone.clear()
                }
                current = null
                // redraw also refreshes the undo and redo states through the listener.
                redraw()
                listener?.onTouchView(false)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The photo is stretched to the view bounds, so it is expected to be at that size already.
        photo?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), bitmapPaint) }
        layer?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    private fun drawCurrent() {
        val l = layer ?: return
        // While drawing, the overlay is rebuilt from the finished strokes plus the current one, so
        // an eraser stroke shows its effect live.
        redrawLayer(l)
        current?.let { render(Canvas(l), it) }
        invalidate()
    }

    private fun redraw() {
        layer?.let { redrawLayer(it) }
        listener?.undoSelected(strokes.isNotEmpty())
        listener?.redoSelect(undone.isNotEmpty())
        invalidate()
    }

    private fun redrawLayer(l: Bitmap) {
        l.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(l)
        strokes.forEach { render(canvas, it) }
    }

    private fun render(canvas: Canvas, stroke: Stroke) {
        // Erase strokes, and brushes with no pictures, draw round-capped lines; CLEAR turns the
        // eraser's line into transparent pixels.
        if (stroke.erase || stroke.icons.isEmpty()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                strokeWidth = stroke.size
                color = stroke.color
                if (stroke.erase) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            val p = stroke.points
            // A single point, from a tap, gives a dot.
            if (p.size == 1) canvas.drawPoint(p[0].x, p[0].y, paint)
            for (i in 1 until p.size) canvas.drawLine(p[i - 1].x, p[i - 1].y, p[i].x, p[i].y, paint)
            return
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        if (stroke.colorBrush) paint.colorFilter = PorterDuffColorFilter(stroke.color, PorterDuff.Mode.SRC_IN)
        // Stamps are placed half the size apart, at least 4 px: size 20 gives a stamp every 10 px
        // of finger travel.
        val spacing = (stroke.size / 2f).coerceAtLeast(4f)
        var stamp = 0
        // Starting at spacing means the first point always gets a stamp.
        var travelled = spacing
        var last = stroke.points[0]
        for (point in stroke.points) {
            travelled += Math.hypot((point.x - last.x).toDouble(), (point.y - last.y).toDouble()).toFloat()
            last = point
            if (travelled < spacing) continue
            travelled = 0f
            // The stroke's pictures are used in turn, cycling through the list.
            val icon = stroke.icons[stamp++ % stroke.icons.size]
            val half = stroke.size / 2f
            // Each stamp is a size x size square centred on the point; with the colour flag,
            // SRC_IN keeps the picture's shape and fills it with the colour.
            canvas.drawBitmap(icon, null, RectF(point.x - half, point.y - half, point.x + half, point.y + half), paint)
        }
    }
}
