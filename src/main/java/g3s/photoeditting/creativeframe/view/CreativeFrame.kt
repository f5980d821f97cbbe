package g3s.photoeditting.creativeframe.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import g3s.photoeditting.custom.FrameView
import java.io.File

/**
 * A creative frame: the frame's folder (unpacked from its zip) holds the frame picture and, where
 * the photo may show only in a shape, a mask picture (its name holds "mask"). A single picture
 * file serves as the frame alone.
 */
class CreativeFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameView(context, attrs) {
    private var mask: Bitmap? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    /** Loads the frame (and mask) from a folder or a picture file; false when none is found. */
    fun setFramePath(path: String): Boolean {
        val file = File(path)
        val pictures = if (file.isDirectory) {
            file.walkTopDown().filter { it.isFile && it.extension.lowercase() in listOf("png", "jpg", "webp") }.sortedBy { it.name }.toList()
        } else listOf(file).filter { it.isFile }
        val maskFile = pictures.firstOrNull { it.name.lowercase().contains("mask") }
        val frameFile = pictures.firstOrNull { it != maskFile } ?: return false
        mask = maskFile?.let { BitmapFactory.decodeFile(it.absolutePath) }
        setFrame(BitmapFactory.decodeFile(frameFile.absolutePath))
        return frame != null
    }

    override fun drawPicture(canvas: Canvas, w: Float, h: Float) {
        val m = mask
        if (m == null) {
            super.drawPicture(canvas, w, h)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, w, h, null)
        drawPhoto(canvas, w, h)
        canvas.drawBitmap(m, null, RectF(0f, 0f, w, h), maskPaint)
        canvas.restoreToCount(layer)
        frame?.let { canvas.drawBitmap(it, null, RectF(0f, 0f, w, h), paint) }
    }
}
