/*
 * Maps each MagicFilterType to a thumbnail drawable, a display name and a ColorMatrix.
 * FilterType2Render wraps that matrix in an EZFilter FilterRender, which CameraActivity adds to
 * its live pipeline. The render copies each frame through a ColorMatrixColorFilter.
 */
package g3.module.module_camera.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.module.module_camera.R
import cn.ezandroid.ezfilter.core.FilterRender
import com.seu.magicfilter.filter.helper.MagicFilterType

/** The camera's colour filters: their thumbnails, names and the render that applies each one. */
object FilterTypeHelper {

    /**
     * These when expressions have no else branch, so a constant added to MagicFilterType stops
     * this code from compiling until it gets a branch here.
     */
    @JvmStatic
    fun FilterType2Thumb(filterType: MagicFilterType): Int = when (filterType) {
        MagicFilterType.NONE -> R.drawable.filter_thumb_none_camera
        MagicFilterType.WARM -> R.drawable.filter_thumb_warm_camera
        MagicFilterType.COOL -> R.drawable.filter_thumb_cool_camera
        MagicFilterType.ANTIQUE -> R.drawable.filter_thumb_antique_camera
        MagicFilterType.SUNSET -> R.drawable.filter_thumb_sunset_camera
        MagicFilterType.BLACKWHITE -> R.drawable.filter_thumb_blackwhite_camera
    }

    @JvmStatic
    fun FilterType2Name(filterType: MagicFilterType): String = when (filterType) {
        MagicFilterType.NONE -> "None"
        MagicFilterType.WARM -> "Warm"
        MagicFilterType.COOL -> "Cool"
        MagicFilterType.ANTIQUE -> "Antique"
        MagicFilterType.SUNSET -> "Sunset"
        MagicFilterType.BLACKWHITE -> "B&W"
    }

    /** The colour matrix of a filter (null: the picture stays as it is). */
    @JvmStatic
    fun FilterType2Matrix(filterType: MagicFilterType): ColorMatrix? = when (filterType) {
        MagicFilterType.NONE -> null
        // Each row of the 4x5 matrix gives one output channel as a weighted sum of R, G, B and A
        // plus an offset, and results are clamped to 0..255. WARM turns the pixel 100,100,100 into
        // 130,105,80.
        MagicFilterType.WARM -> ColorMatrix(floatArrayOf(
            1.2f, 0f, 0f, 0f, 10f,
            0f, 1.05f, 0f, 0f, 0f,
            0f, 0f, 0.8f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))
        MagicFilterType.COOL -> ColorMatrix(floatArrayOf(
            0.8f, 0f, 0f, 0f, 0f,
            0f, 1.0f, 0f, 0f, 0f,
            0f, 0f, 1.25f, 0f, 10f,
            0f, 0f, 0f, 1f, 0f))
        // Every output mixes all three inputs: a grey 100 becomes about 135,120,94, and a white
        // pixel clamps to 255,255,238.
        MagicFilterType.ANTIQUE -> ColorMatrix(floatArrayOf(
            0.393f, 0.769f, 0.189f, 0f, 0f,
            0.349f, 0.686f, 0.168f, 0f, 0f,
            0.272f, 0.534f, 0.131f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))
        MagicFilterType.SUNSET -> ColorMatrix(floatArrayOf(
            1.1f, 0.1f, 0f, 0f, 20f,
            0f, 0.9f, 0f, 0f, 0f,
            0f, 0f, 0.7f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f))
        // Saturation 0 maps each pixel to its grey luminance.
        MagicFilterType.BLACKWHITE -> ColorMatrix().apply { setSaturation(0f) }
    }

    /** The pipeline stage that applies a filter to each frame. */
    @JvmStatic
    fun FilterType2Render(filterType: MagicFilterType): FilterRender = ColorFilterRender(FilterType2Matrix(filterType))

    /**
     * Without a matrix, the frame is returned as it is, uncopied. Otherwise the colour filter is
     * drawn into a new ARGB_8888 bitmap of the same size, and the input is left unchanged.
     */
    private class ColorFilterRender(private val matrix: ColorMatrix?) : FilterRender() {
        override fun onFilter(frame: Bitmap): Bitmap {
            if (matrix == null) return frame
            val out = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
            Canvas(out).drawBitmap(frame, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
            return out
        }
    }
}
