/*
 * Small view and file helpers for the editor: a press animation, direct layout-size assignment, a
 * short click lock, saving a bitmap as a JPEG in app-private storage, and reading a drawable's
 * alpha. All are stateless functions on a singleton object, apart from the fixed permission list.
 */
package lib.editoremoji.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object UtilsViewSky1 {
    /**
     * Permission name strings for storage read, storage write and the camera.
     */
    val PERMISSIONS = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.CAMERA")

    /**
     * Shrinks the view to 95% over 100 ms and then returns it to full size over another 100 ms;
     * alpha stays at 1 throughout.
     */
    fun scale(view: View) {
        view.animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {}
        }
    }

    /**
     * Writes straight into the existing layoutParams, so the view must already have them, and the
     * new size appears only on the next layout pass.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    /**
     * Disables the view and re-enables it after milli milliseconds, which drops repeat taps made
     * in that window.
     */
    fun blockFastClick(view: View, milli: Long) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, milli)
    }

    /**
     * Keeps at most one image in the private PIP_Images directory by deleting every file there
     * before writing the new one, named with the current millisecond time.
     */
    fun saveImageToInternalStorage(mContext: Context?, bitmap: Bitmap): String {
        val localTime = System.currentTimeMillis()
        val fileName = "temp_pip$localTime.jpg"
        val cw = ContextWrapper(mContext)
        val directory = cw.getDir("PIP_Images", Context.MODE_PRIVATE)

        // Delete previous image
        for (child in directory.listFiles()!!) {
            child.delete()
        }

        // Save current image
        val mypath = File(directory, fileName)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath, false)
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try { fos?.close() } catch (e: IOException) { e.printStackTrace() }
        }
        return mypath.absolutePath
    }

    fun getAlphaCompat(drawable: Drawable?): Int {
        if (drawable is ColorDrawable)
            // The unsigned shift keeps only the top byte of the ARGB color, so 0x80FF0000 gives
            // 128.
            return drawable.color ushr 24
        if (drawable is BitmapDrawable)
            return drawable.paint.alpha
        if (drawable is RotateDrawable)
            // Rotate and scale wrappers pass the query on to the drawable they wrap; a null inner
            // drawable falls through to 255.
            return getAlphaCompat(drawable.drawable)
        if (drawable is ScaleDrawable)
            return getAlphaCompat(drawable.drawable)
        if (drawable is ClipDrawable)
            return 255
        if (drawable is ShapeDrawable)
            return 255
        if ((drawable is DrawableContainer))
            return 255
        if (drawable is GradientDrawable)
            return 255
        // Null and any other drawable type are treated as fully opaque.
        return 255
    }
}
