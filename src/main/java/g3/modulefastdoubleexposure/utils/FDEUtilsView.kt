/*
 * Stateless helpers for the double-exposure screens: sizing views in pixels, loading a bitmap
 * through Glide into a callback, composing images and saving the result. The three compose methods
 * copy their inputs into new mutable bitmaps, draw the second image over a copy of the first with
 * an alpha and optionally a PorterDuff mode, and return that copy. A view can also be rendered to
 * a bitmap, given a short press animation, or written as a JPEG into a private app directory whose
 * path is returned.
 */
package g3.modulefastdoubleexposure.utils

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import g3.modulefastdoubleexposure.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FDEUtilsView {
    /**
     * Read and write external storage, grouped as the array form that Android permission check and
     * request APIs take.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Only the fields of the existing layout params are changed; no requestLayout call is made, so
     * the new size shows on a later layout pass.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        view.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }
    /**
     * One drawable serves as placeholder, fallback and error image, and DiskCacheStrategy.ALL
     * caches both source and transformed data; the bitmap reaches onSuccess through
     * BitmapOriginTarget.
     */
    fun loadBitmapOrigin(context: Context, path: String, onSuccess: (bitmap: Bitmap) -> Unit) {
        val options = RequestOptions()
            .placeholder(R.drawable.fde_no_image_pic_photo_lib)
            .fallback(R.drawable.fde_no_image_pic_photo_lib)
            .error(R.drawable.fde_no_image_pic_photo_lib)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(options)
            .transition(GenericTransitionOptions.with(R.anim.fde_anim_fade_in))
            .into(BitmapOriginTarget(onSuccess))
    }
    fun setBitmapFilterMode(
        mBitmapOrigin: Bitmap,
        mBitmapOverlay: Bitmap,
        mode: PorterDuff.Mode,
        alphaOpacity: Int,
        isApplyMode: Boolean
    ): Bitmap {
        // Both copies are made mutable because a Canvas needs a mutable bitmap, and the caller's
        // bitmaps are left untouched.
        val resultBitmap = mBitmapOrigin.copy(mBitmapOrigin.config, true)
        val bitmap = mBitmapOverlay.copy(mBitmapOverlay.config, true)
        val canvas = Canvas(resultBitmap)
        val paint = Paint()
        // Alpha runs from 0 to 255, so 128 draws the overlay at about half opacity.
        paint.alpha = alphaOpacity
        // With isApplyMode the overlay is blended with the given mode, for example MULTIPLY
        // darkens; otherwise it is drawn source-over at the paint's alpha.
        if (isApplyMode) {
            canvas.drawBitmap(resultBitmap, 0f, 0f, null)
            paint.xfermode = PorterDuffXfermode(mode)
            // Drawn at 0,0 without scaling, so any part of the overlay beyond the base's size is
            // cut off.
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        } else {
            canvas.drawBitmap(resultBitmap, 0f, 0f, paint)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }
        return resultBitmap
    }

    fun maskBitmapDefault(
        bitmapDefault: Bitmap,
        bitmapMask: Bitmap,
        matrix: Matrix,
        modeDraw: PorterDuff.Mode,
        alpha: Int
    ): Bitmap {
        val paint = Paint()
        val resultBitmap = bitmapDefault.copy(bitmapDefault.config, true)
        val bitmap = bitmapMask.copy(bitmapMask.config, true)
        val canvas = Canvas(resultBitmap!!)
        canvas.drawBitmap(resultBitmap, 0f, 0f, null)
        // modeDraw decides how mask pixels combine with the base; DST_IN, for example, keeps the
        // base only where the mask is opaque.
        paint.xfermode = PorterDuffXfermode(modeDraw)
        paint.alpha = alpha
        // The matrix carries the mask's offset, scale and rotation onto the base.
        canvas.drawBitmap(bitmap, matrix, paint)
        return resultBitmap
    }

    /**
     * Same as maskBitmapDefault but with no transfer mode, so the mask is drawn source-over at the
     * given alpha.
     */
    fun maskBitmapOnlyAlpha(
        bitmapDefault: Bitmap,
        bitmapMask: Bitmap,
        matrix: Matrix,
        alpha: Int
    ): Bitmap {
        val paint = Paint()
        paint.alpha = alpha
        val resultBitmap = bitmapDefault.copy(bitmapDefault.config, true)
        val bitmap = bitmapMask.copy(bitmapMask.config, true)
        val canvas = Canvas(resultBitmap!!)
        canvas.drawBitmap(resultBitmap, 0f, 0f, null)
        canvas.drawBitmap(bitmap, matrix, paint)
        return resultBitmap
    }

    fun takeScreenshotOfView(context: Context, view: View): Bitmap {
        // Uses the view's current size, so the view must already be laid out; createBitmap throws
        // IllegalArgumentException for a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val backgroundDrawable = view.background
        // White fills the canvas when there is no background, so transparent areas come out white.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }
    /**
     * Press feedback: shrinks to 95% over 100 ms, then returns to full size over another 100 ms.
     */
    fun scale(view: View) {
        view.animate().apply {
            scaleX(0.95f)
            scaleY(0.95f)
            alpha(1f)
            duration = 100
        }.withEndAction {
            view.animate().apply {
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
                duration = 100
            }.withEndAction {

            }
        }

    }

    fun saveImageToInternalStorage(mContext: Context?, bitmap: Bitmap): String {
        // The millisecond timestamp gives each saved file a new name.
        val fileName = "temp_fast_double_exposure${System.currentTimeMillis()}.jpg"
        val cw = ContextWrapper(mContext)
        val directory = cw.getDir("FDE_Images", Context.MODE_PRIVATE)
        // Clearing the directory first leaves only the newest image in it.
        directory.listFiles()!!.forEach { it.delete() } // Delete all files in the directory
        val mypath = File(directory, fileName)

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath, false) // Overwrites the file if it exists
            // JPEG at quality 100; any alpha channel is lost because JPEG has none.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The path is returned even when writing failed, since the IOException is only printed.
        return mypath.absolutePath
    }
}
