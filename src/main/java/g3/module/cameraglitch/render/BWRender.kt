/*
 * Makes a grey copy of each frame: the frame is drawn through a zero-saturation colour matrix onto
 * a new ARGB_8888 bitmap of its size, and the input is left unchanged.
 */
package g3.module.cameraglitch.render

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import cn.ezandroid.ezfilter.core.FilterRender

/** Black and white: the frame's grey levels. */
class BWRender(activity: Activity) : FilterRender() {
    override fun onFilter(frame: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        // Saturation 0 blends red, green and blue into one weighted grey per pixel, and alpha
        // passes through.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        Canvas(out).drawBitmap(frame, 0f, 0f, paint)
        return out
    }
}
