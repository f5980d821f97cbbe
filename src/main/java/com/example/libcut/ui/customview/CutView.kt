/*
 * Draws the original dimmed with the masked cut-out on top, both stretched to the view's size.
 * setBitmap scales the default picture into the base mask and clears history; every touch, undo or
 * redo then replays all kept strokes over a fresh copy of that base and recomputes the shown
 * cut-out. Strokes are stored in the original's pixel coordinates; undo moves the last one to a
 * redo list that a new stroke empties. The listener hears when undo or redo become available and
 * the size that fits the original into the parent.
 */
package com.example.libcut.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.libcut.utils.ObservableCreateOnError
import com.example.libcut.utils.ObservableCreateOnSubscribe
import com.example.libcut.utils.ObservableCreateOnSuccess
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Cutting by hand: the picture shows through a mask that the finger paints (brush) or clears
 * (erase). The mask starts from the default picture's opaque part; saving keeps the picture's
 * pixels where the mask is painted and leaves the rest transparent.
 */
class CutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface CutViewListener {
        fun undoSelected(selected: Boolean)
        fun redoSelect(selected: Boolean)
        fun updateHeight(height: Int, width: Int)
    }

    /**
     * Each stroke keeps its own mode and width, so replays draw it as made even after setMode or
     * setSizeBrush change.
     */
    private class Stroke(val path: Path, val mode: Int, val width: Float)

    private var listener: CutViewListener? = null
    private var bitmapOrigin: Bitmap? = null
    private var maskDefault: Bitmap? = null
    private var mask: Bitmap? = null
    private var bitmapShow: Bitmap? = null
    private val strokes = ArrayList<Stroke>()
    private val strokesUndone = ArrayList<Stroke>()
    private var mode = MODE_BRUSH
    private var sizeBrush = 40f
    /**
     * Alpha 70 of 255, so the uncovered original shows at about a quarter opacity.
     */
    private val paintDim = Paint().apply { alpha = 70 }

    fun setOnBrushListener(listener: CutViewListener) {
        this.listener = listener
    }

    fun setBitmap(bitmapDefault: Bitmap, bitmapOrigin: Bitmap) {
        this.bitmapOrigin = bitmapOrigin
        // Matching the original's size lets mask pixels line up one to one with it in applyMask.
        maskDefault = Bitmap.createScaledBitmap(bitmapDefault, bitmapOrigin.width, bitmapOrigin.height, true)
        strokes.clear()
        strokesUndone.clear()
        updateMask()
        notifyHistory()
        // Posted so the parent has been laid out; fitToParent skips a parent of zero size.
        post { fitToParent() }
    }

    /** 1: brush (paints the mask), 2: erase (clears it). */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** The brush width, in the view's pixels. */
    fun setSizeBrush(size: Int) {
        sizeBrush = size.coerceAtLeast(1).toFloat()
    }

    fun undoClick() {
        if (strokes.isEmpty()) return
        strokesUndone.add(strokes.removeAt(strokes.size - 1))
        updateMask()
        notifyHistory()
    }

    fun redoClick() {
        if (strokesUndone.isEmpty()) return
        strokes.add(strokesUndone.removeAt(strokesUndone.size - 1))
        updateMask()
        notifyHistory()
    }

    /** Builds the cut-out on a background thread and hands it to saveSuccess there. */
    fun saveFile(saveSuccess: (Bitmap) -> Unit) {
        val origin = bitmapOrigin ?: return
        val currentMask = mask ?: return
        // The mask is taken at call time, so later strokes do not change the result; errors are
        // dropped without calling saveSuccess.
        Observable.create(ObservableCreateOnSubscribe<Bitmap> { it.onNext(applyMask(origin, currentMask)) })
            .subscribeOn(Schedulers.io())
            .subscribe(ObservableCreateOnSuccess { saveSuccess(it) }, ObservableCreateOnError { })
    }

    private fun fitToParent() {
        val origin = bitmapOrigin ?: return
        val parentView = parent as? View ?: return
        if (parentView.width == 0 || parentView.height == 0) return
        // For example, parent 1080x1600 and original 2000x1000 give min(0.54, 1.6) = 0.54,
        // reporting height 540 and width 1080.
        val scale = minOf(parentView.width.toFloat() / origin.width, parentView.height.toFloat() / origin.height)
        listener?.updateHeight((origin.height * scale).toInt(), (origin.width * scale).toInt())
    }

    private fun notifyHistory() {
        listener?.undoSelected(strokes.isNotEmpty())
        listener?.redoSelect(strokesUndone.isNotEmpty())
    }

    private fun updateMask() {
        val origin = bitmapOrigin ?: return
        // bitmapOrigin and maskDefault are set together in setBitmap, so past the check above the
        // base mask exists.
        val newMask = maskDefault!!.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(newMask)
        for (stroke in strokes) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                strokeWidth = stroke.width
                color = Color.BLACK
                // Erase strokes clear mask pixels; brush strokes paint opaque black, and only the
                // mask's alpha matters for the cut-out.
                if (stroke.mode == MODE_ERASE) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            canvas.drawPath(stroke.path, paint)
        }
        mask = newMask
        bitmapShow = applyMask(origin, newMask)
        invalidate()
    }

    private fun applyMask(origin: Bitmap, mask: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(mask, 0f, 0f, null)
        // SRC_IN keeps the original's pixels only where the mask already has alpha, weighted by
        // it.
        canvas.drawBitmap(origin, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val origin = bitmapOrigin ?: return
        canvas.save()
        canvas.scale(width.toFloat() / origin.width, height.toFloat() / origin.height)
        canvas.drawBitmap(origin, 0f, 0f, paintDim)
        bitmapShow?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val origin = bitmapOrigin ?: return false
        if (width == 0) return false
        // Touch points map to the original's pixels: a view 540 wide over an original 2000 wide
        // gives about 3.70, so x 100 becomes about 370.
        val scale = origin.width.toFloat() / width
        val x = event.x * scale
        val y = event.y * (origin.height.toFloat() / height)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Width is scaled the same way so the stroke looks sizeBrush wide on screen; 40
                // becomes about 148 here.
                strokes.add(Stroke(Path().apply { moveTo(x, y) }, mode, sizeBrush * scale))
                strokesUndone.clear()
            }
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.path?.lineTo(x, y)
            MotionEvent.ACTION_UP -> {
                strokes.lastOrNull()?.path?.lineTo(x, y)
                // History is reported on lift, so the redo list cleared on touch down shows only
                // then.
                notifyHistory()
            }
        }
        // Every event, moves included, rebuilds the whole mask and cut-out.
        updateMask()
        return true
    }

    companion object {
        const val MODE_BRUSH = 1
        const val MODE_ERASE = 2
    }
}
