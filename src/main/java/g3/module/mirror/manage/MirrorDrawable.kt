/*
 * draw centre-crops the photo to the bounds' aspect ratio and moves the origin to the bounds'
 * corner, then takes one of two paths. A shape, set by ShapeManagerLayout, masks a flipped photo;
 * otherwise type, set by MirrorManagerLayout, picks the mirror. Callers set type or shape before
 * the drawable is drawn. setAlpha and setColorFilter act on the photo paint only, never on the
 * mask paint.
 */
package g3.module.mirror.manage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import g3.module.mirror.bean.MirrorEffect

/**
 * The photo, centre-cropped to the drawable's bounds, mirrored the chosen way: one half (or the
 * top-left quarter) of the crop is kept and reflected onto the rest. With a shape, only the
 * horizontally reflected photo inside the shape is drawn (the 3D-shape overlay).
 */
class MirrorDrawable(private val photo: Bitmap) : Drawable() {
    var type = MirrorEffect.TYPE_NONE
    var shape: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width().toFloat()
        val h = b.height().toFloat()
        // Empty bounds draw nothing, which also keeps centerCrop from dividing by zero.
        if (w <= 0 || h <= 0) return
        val crop = centerCrop(w, h)
        canvas.save()
        canvas.translate(b.left.toFloat(), b.top.toFloat())
        val mask = shape
        if (mask != null) {
            // An offscreen layer lets DST_IN keep photo pixels only where the mask is opaque,
            // without cutting into what is already on the canvas.
            val layer = canvas.saveLayer(0f, 0f, w, h, null)
            canvas.scale(-1f, 1f, w / 2, h / 2)
            canvas.drawBitmap(photo, crop, RectF(0f, 0f, w, h), paint)
            // The second flip undoes the first, so the mask itself is drawn unflipped.
            canvas.scale(-1f, 1f, w / 2, h / 2)
            canvas.drawBitmap(mask, null, RectF(0f, 0f, w, h), maskPaint)
            canvas.restoreToCount(layer)
            // Balances the save above before the early return.
            canvas.restore()
            return
        }
        when (type) {
            MirrorEffect.TYPE_LEFT_RIGHT -> halves(canvas, crop, w, h, horizontal = true, firstKept = true)
            MirrorEffect.TYPE_RIGHT_LEFT -> halves(canvas, crop, w, h, horizontal = true, firstKept = false)
            MirrorEffect.TYPE_TOP_BOTTOM -> halves(canvas, crop, w, h, horizontal = false, firstKept = true)
            MirrorEffect.TYPE_BOTTOM_TOP -> halves(canvas, crop, w, h, horizontal = false, firstKept = false)
            MirrorEffect.TYPE_FOUR -> {
                val quarter = Rect(crop.left, crop.top, crop.centerX(), crop.centerY())
                // The top-left quarter is drawn into the bounds' top-left quarter, and each scale
                // flips it about the centre. (-1, 1) lands it top-right, (1, -1) bottom-left and
                // (-1, -1) bottom-right.
                for ((sx, sy) in listOf(1f to 1f, -1f to 1f, 1f to -1f, -1f to -1f)) {
                    canvas.save()
                    canvas.scale(sx, sy, w / 2, h / 2)
                    canvas.drawBitmap(photo, quarter, RectF(0f, 0f, w / 2, h / 2), paint)
                    canvas.restore()
                }
            }
            else -> canvas.drawBitmap(photo, crop, RectF(0f, 0f, w, h), paint)
        }
        canvas.restore()
    }

    /**
     * The kept half is drawn in its own half of the bounds, then the same draw under a flip about
     * the centre line fills the other half. Example: left-right with w = 400 draws the crop's left
     * half into x 0..200 and its mirror image into 200..400.
     */
    private fun halves(canvas: Canvas, crop: Rect, w: Float, h: Float, horizontal: Boolean, firstKept: Boolean) {
        val src = if (horizontal) {
            if (firstKept) Rect(crop.left, crop.top, crop.centerX(), crop.bottom) else Rect(crop.centerX(), crop.top, crop.right, crop.bottom)
        } else {
            if (firstKept) Rect(crop.left, crop.top, crop.right, crop.centerY()) else Rect(crop.left, crop.centerY(), crop.right, crop.bottom)
        }
        val dst = if (horizontal) {
            if (firstKept) RectF(0f, 0f, w / 2, h) else RectF(w / 2, 0f, w, h)
        } else {
            if (firstKept) RectF(0f, 0f, w, h / 2) else RectF(0f, h / 2, w, h)
        }
        canvas.drawBitmap(photo, src, dst, paint)
        canvas.save()
        if (horizontal) canvas.scale(-1f, 1f, w / 2, h / 2) else canvas.scale(1f, -1f, w / 2, h / 2)
        canvas.drawBitmap(photo, src, dst, paint)
        canvas.restore()
    }

    /** The part of the photo with the bounds' shape, centred. */
    private fun centerCrop(w: Float, h: Float): Rect {
        val pw = photo.width.toFloat()
        val ph = photo.height.toFloat()
        // Example: a 4000x3000 photo in 1000x1000 bounds is wider (1.33 > 1), so the crop is 3000
        // wide, x 500..3500, at full height.
        return if (pw / ph > w / h) {
            val cw = ph * w / h
            Rect(((pw - cw) / 2).toInt(), 0, ((pw + cw) / 2).toInt(), photo.height)
        } else {
            val chh = pw * h / w
            Rect(0, ((ph - chh) / 2).toInt(), photo.width, ((ph + chh) / 2).toInt())
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
