/*
 * Groups stateless view helpers: a short press-style scale pulse, direct pixel sizing, temporary
 * click blocking, writing a bitmap as a JPEG into a private app directory, a permission list, and
 * reading alpha across drawable types.
 */
package g3.module.modulesky.utils

import android.Manifest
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
import java.io.OutputStream

object UtilsViewSky1 {
    /**
     * Shrinks to 95% over 100 ms, then returns to full size over another 100 ms, about 200 ms in
     * total; alpha stays at 1 throughout.
     */
    fun scale(view: View) {
        view.animate()
            .scaleX(0.95f)
            .scaleY(0.95f).alpha(1.0f)
            .setDuration(100)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f).alpha(1.0f)
                    .setDuration(100)
                    .withEndAction {

                    }
            }
    }

    /**
     * Writes pixel sizes into the view's existing layout params, so the view must already have
     * params from a parent or inflation.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = width
        params.height = height
    }

    /**
     * Disables the view and posts its re-enable on the view's handler; with milli = 500, taps are
     * ignored for half a second.
     */
    fun blockFastClick(view: View, milli: Long) {
        view.isEnabled = false
        view.postDelayed({
            view.isEnabled = true
        }, milli)
    }

    fun saveImageToInternalStorage(mContext: Context?, bitmap: Bitmap): String {
        val mImageName = "temp_pip" + System.currentTimeMillis() + ".jpg"
        val wrapper = ContextWrapper(mContext)
        var file = wrapper.getDir("PIP_Images", Context.MODE_PRIVATE)
        // Empties the directory first, so after each call it holds only the newest image.
        file.listFiles()!!.forEach { child ->
            child.delete()
        }
        file = File(file, mImageName)
        try {
            val stream: OutputStream = FileOutputStream(file, false)

            stream.use {
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The path is returned even when writing threw, since the IOException is only printed.
        return file.absolutePath
    }

    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Reads the top byte of a ColorDrawable; for example, 0x80FF0000 gives 128. Rotate and Scale
     * wrappers recurse into their inner drawable. Null and every other type fall through to 255,
     * which means opaque.
     */
    fun getAlphaCompat(drawable: Drawable?): Int {
        return when (drawable) {
            is ColorDrawable -> drawable.color ushr 24
            is BitmapDrawable -> drawable.paint.alpha
            is RotateDrawable -> getAlphaCompat(drawable.drawable)
            is ScaleDrawable -> getAlphaCompat(drawable.drawable)
            is ClipDrawable, is ShapeDrawable, is DrawableContainer, is GradientDrawable
            -> 255
            else -> 255
        }
    }
}
