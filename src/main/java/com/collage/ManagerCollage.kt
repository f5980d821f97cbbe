package com.collage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.sqrt

/**
 * The collage of the photo editor: its photos side by side in cells, over whatever lies behind it
 * (the collage background shows in the gaps). Layout n of a grid of k photos (n as in
 * assets/layout/<k>/<n>.png): 1 puts them in one row, 2 in one column, 3 in a square-ish grid; later
 * numbers repeat these with the first photo taking the larger share. A tap selects a photo, which
 * the editor's tools (rotate, flip, change photo) then act on.
 */
class ManagerCollage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val photos = ArrayList<Bitmap>()
    private val cells = ArrayList<RectF>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val selectPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#B97AE7")
        strokeWidth = 4f
    }
    var layoutIndex = 1
        private set
    var selectedIndex = 0
        private set
    /** Gap between cells, as a share of the shorter side. */
    var spacing = 0.02f

    fun setPhotos(bitmaps: List<Bitmap>) {
        photos.clear()
        photos.addAll(bitmaps)
        selectedIndex = 0
        requestLayout()
        invalidate()
    }

    fun getPhotos(): List<Bitmap> = photos

    fun setLayoutIndex(index: Int) {
        layoutIndex = max(1, index)
        invalidate()
    }

    fun getSelectedBitmap(): Bitmap? = photos.getOrNull(selectedIndex)

    fun setSelectedBitmap(bitmap: Bitmap) {
        if (selectedIndex in photos.indices) {
            photos[selectedIndex] = bitmap
            invalidate()
        }
    }

    /** The cells of the current layout in a w x h area. */
    fun computeCells(w: Float, h: Float): List<RectF> {
        val n = photos.size
        val out = ArrayList<RectF>()
        if (n == 0) return out
        val gap = spacing * minOf(w, h)
        val kind = (layoutIndex - 1) % 3
        val weighted = (layoutIndex - 1) / 3 % 2 == 1 && n > 1
        when (kind) {
            0, 1 -> {
                val horizontal = kind == 0
                val total = if (horizontal) w else h
                val weights = FloatArray(n) { if (weighted && it == 0) 2f else 1f }
                val sum = weights.sum()
                var pos = gap
                val usable = total - gap * (n + 1)
                for (i in 0 until n) {
                    val size = usable * weights[i] / sum
                    out.add(if (horizontal) RectF(pos, gap, pos + size, h - gap) else RectF(gap, pos, w - gap, pos + size))
                    pos += size + gap
                }
            }
            else -> {
                val cols = ceil(sqrt(n.toDouble())).toInt()
                val rows = ceil(n / cols.toDouble()).toInt()
                val cw = (w - gap * (cols + 1)) / cols
                val ch = (h - gap * (rows + 1)) / rows
                for (i in 0 until n) {
                    val r = i / cols
                    val c = i % cols
                    val left = gap + c * (cw + gap)
                    val top = gap + r * (ch + gap)
                    // the last row's photos share its width
                    val inRow = if (r == rows - 1) n - r * cols else cols
                    val wRow = (w - gap * (inRow + 1)) / inRow
                    val l = if (inRow == cols) left else gap + c * (wRow + gap)
                    out.add(RectF(l, top, l + (if (inRow == cols) cw else wRow), top + ch))
                }
            }
        }
        return out
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPhotos(canvas, width.toFloat(), height.toFloat())
        cells.getOrNull(selectedIndex)?.let { if (photos.size > 1) canvas.drawRect(it, selectPaint) }
    }

    private fun drawPhotos(canvas: Canvas, w: Float, h: Float) {
        cells.clear()
        cells.addAll(computeCells(w, h))
        for (i in photos.indices) {
            val cell = cells.getOrNull(i) ?: break
            val bm = photos[i]
            val scale = max(cell.width() / bm.width, cell.height() / bm.height)
            val m = Matrix()
            m.postScale(scale, scale)
            m.postTranslate(cell.centerX() - bm.width * scale / 2f, cell.centerY() - bm.height * scale / 2f)
            canvas.save()
            canvas.clipRect(cell)
            canvas.drawBitmap(bm, m, paint)
            canvas.restore()
        }
    }

    /** The photos drawn in a w x h picture over the given background (a colour or a picture). */
    fun renderBitmap(w: Int, h: Int, backgroundColor: Int, background: Bitmap?): Bitmap {
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(backgroundColor)
        if (background != null) {
            val scale = max(w.toFloat() / background.width, h.toFloat() / background.height)
            val m = Matrix()
            m.postScale(scale, scale)
            m.postTranslate(w / 2f - background.width * scale / 2f, h / 2f - background.height * scale / 2f)
            canvas.drawBitmap(background, m, paint)
        }
        drawPhotos(canvas, w.toFloat(), h.toFloat())
        cells.clear()
        cells.addAll(computeCells(width.toFloat(), height.toFloat()))
        return out
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val i = cells.indexOfFirst { it.contains(event.x, event.y) }
            if (i >= 0) {
                selectedIndex = i
                invalidate()
            }
        }
        return true
    }
}
