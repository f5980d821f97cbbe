package g3.module.libadjustment.ui.customview

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

/** Builds the paint that draws a picture with the adjustment panel's five settings. */
class AdjustmentView {

    /**
     * brightness 0..100 (50 unchanged), contrast 0.0..2.0 (1.0 unchanged), exposure -1.0..1.0 in
     * stops (0.0 unchanged), hue 0..200 (100 unchanged, 0 and 200 turn the hues by -180 and +180
     * degrees), saturation 0..200 (100 unchanged, 0 grey).
     */
    fun getAdjustmentFull(brightness: Float, contrast: Double, exposure: Double, hue: Int, saturation: Int): Paint {
        val matrix = ColorMatrix()
        matrix.postConcat(hueMatrix((hue - 100) * 1.8f))
        matrix.postConcat(ColorMatrix().apply { setSaturation(saturation / 100f) })
        val gain = 2.0.pow(exposure).toFloat()
        matrix.postConcat(ColorMatrix().apply { setScale(gain, gain, gain, 1f) })
        val c = contrast.toFloat()
        val t = 128f * (1f - c) + (brightness - 50f) * 2.55f
        matrix.postConcat(
            ColorMatrix(
                floatArrayOf(
                    c, 0f, 0f, 0f, t,
                    0f, c, 0f, 0f, t,
                    0f, 0f, c, 0f, t,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        )
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        return paint
    }

    /** Turns the hues by the given degrees, keeping the luminance. */
    private fun hueMatrix(degrees: Float): ColorMatrix {
        val a = Math.toRadians(degrees.toDouble())
        val cos = cos(a).toFloat()
        val sin = sin(a).toFloat()
        val lr = 0.213f
        val lg = 0.715f
        val lb = 0.072f
        return ColorMatrix(
            floatArrayOf(
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0f, 0f,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0f, 0f,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }
}
