package g3s.photoeditting.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * A photo in a frame: the frame picture (transparent where the photo shows) lies over the photo,
 * which fills the frame's area, centred. The picture is as large as the frame picture.
 */
open class FrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    var photo: Bitmap? = null
        private set
    var frame: Bitmap? = null
        private set

    fun setPhoto(bitmap: Bitmap?) {
        photo = bitmap
        invalidate()
    }

    fun setFrame(bitmap: Bitmap?) {
        frame = bitmap
        invalidate()
    }

    /** Size of the finished picture: the frame's, or the photo's when there is no frame. */
    protected fun outputSize(): Pair<Int, Int>? {
        frame?.let { return Pair(it.width, it.height) }
        photo?.let { return Pair(it.width, it.height) }
        return null
    }

    /** Draws the picture into a w x h area. */
    protected open fun drawPicture(canvas: Canvas, w: Float, h: Float) {
        drawPhoto(canvas, w, h)
        frame?.let { canvas.drawBitmap(it, null, RectF(0f, 0f, w, h), paint) }
    }

    /** Draws the photo filling a w x h area, centred. */
    protected fun drawPhoto(canvas: Canvas, w: Float, h: Float) {
        photo?.let { bm ->
            val scale = max(w / bm.width, h / bm.height)
            val m = Matrix()
            m.postScale(scale, scale)
            m.postTranslate(w / 2f - bm.width * scale / 2f, h / 2f - bm.height * scale / 2f)
            canvas.drawBitmap(bm, m, paint)
        }
    }

    /** The finished picture, or null while there is neither photo nor frame. */
    fun getBitmap(): Bitmap? {
        val (w, h) = outputSize() ?: return null
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawPicture(Canvas(out), w.toFloat(), h.toFloat())
        return out
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val (w, h) = outputSize() ?: return
        if (width == 0 || height == 0) return
        val scale = min(width.toFloat() / w, height.toFloat() / h)
        canvas.save()
        canvas.translate((width - w * scale) / 2f, (height - h * scale) / 2f)
        drawPicture(canvas, w * scale, h * scale)
        canvas.restore()
    }
}
