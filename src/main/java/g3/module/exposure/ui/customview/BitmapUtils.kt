/*
 * Stateless bitmap helpers for the double exposure view: scaling, PorterDuff compositing of a mask
 * over a source, and saving a result to external storage. The compositing methods work on a
 * mutable copy made with Bitmap.copy and return that copy, leaving their inputs as they were.
 */
package g3.module.exposure.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * Height comes before width in the parameters. Each scale factor is target over source for its
     * axis, so a 100x50 bitmap resized to height 200 and width 200 gets an x scale of 2 and a y
     * scale of 4. A null bitmap, or any target size of zero or below, returns the input unchanged.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        var bm = bm
        if (newWidth > 0 && newHeight > 0) {
            if (bm == null) {
                return bm
            }
            val width = bm!!.width
            val height = bm!!.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }
        return bm
    }

    /**
     * Draws bitmapMask through matrix onto a copy of bitmapDefault, blending with modeDraw. size
     * is the paint alpha (0 to 255) that weakens the mask layer, so 200 draws it at about 78
     * percent strength.
     */
    fun maskBitmapDefault(
        bitmapDefault: Bitmap,
        bitmapMask: Bitmap,
        matrix: Matrix,
        modeDraw: PorterDuff.Mode,
        size: Int
    ): Bitmap? {
        val paint = Paint()
        val canvas: Canvas
        val mutableBitmap: Bitmap = bitmapDefault.copy(bitmapDefault.config, true)!!
        canvas = Canvas(mutableBitmap)
        canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
        paint.setXfermode(PorterDuffXfermode(modeDraw))
        paint.setAlpha(size)
        canvas.drawBitmap(
            bitmapMask,
            matrix,
            paint
        )
        return mutableBitmap
    }

    fun adjustOpacity(bitmap: Bitmap, opacity: Int): Bitmap? {
        val bmp = bitmap.copy(bitmap.config, true)
        val paint = Paint()
        val canvas = Canvas(bmp)
        paint.alpha = opacity
        canvas.drawBitmap(bmp, 0f, 0f, paint)

        return bmp
    }

    /**
     * DST_IN keeps the copy's pixels only where the mask has alpha, and scales their alpha by the
     * mask's alpha. The mask is drawn at its own size from the top-left corner, so callers resize
     * one bitmap to match the other when their sizes differ.
     */
    fun applyFilter(
        bitmapSrc: Bitmap,
        bitmapMask: Bitmap
    ): Bitmap? {
        val paint = Paint()
        val canvas: Canvas
        val mutableBitmap: Bitmap = bitmapSrc.copy(bitmapSrc.config, true)!!
        canvas = Canvas(mutableBitmap)
        canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        canvas.drawBitmap(
            bitmapMask,
            0f, 0f,
            paint
        )
        return mutableBitmap
    }

    /**
     * Performs the same DST_IN composite as applyFilter.
     */
    fun applyMode(
        bitmapSrc: Bitmap,
        bitmapMask: Bitmap
    ): Bitmap? {
        val paint = Paint()
        val canvas: Canvas
        val mutableBitmap: Bitmap = bitmapSrc.copy(bitmapSrc.config, true)!!
        canvas = Canvas(mutableBitmap)
        canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        canvas.drawBitmap(
            bitmapMask,
            0f, 0f,
            paint
        )
        return mutableBitmap
    }

    /**
     * Writes to one fixed file in a hidden folder at the root of external storage, replacing it on
     * each call, then asks the media scanner to index it. The output is JPEG at quality 60. Only
     * FileNotFoundException is caught, so other I/O errors reach the caller. The scan callback
     * does nothing.
     */
    fun saveImage(image: Bitmap, context: Context) {
        val wallpaperDirectory = File(
            Environment.getExternalStorageDirectory(),
            ".g3Background/g3_filter.png"
        )
        try {
            wallpaperDirectory.parentFile.mkdirs()
            FileOutputStream(wallpaperDirectory).use { out ->
                image.compress(
                    Bitmap.CompressFormat.JPEG,
                    60,
                    out
                )
            }
            MediaScannerConnection.scanFile(
                context,
                arrayOf(wallpaperDirectory.toString()),
                null
            ) { path, uri -> run { } }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }
}
