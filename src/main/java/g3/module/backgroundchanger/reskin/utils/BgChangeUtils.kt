package g3.module.backgroundchanger.reskin.utils

import android.graphics.drawable.GradientDrawable

object BgChangeUtils {
    /** A linear gradient from [startColor] to [endColor] along [orientation] (top to bottom when none). */
    fun getGradientColor(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation?): GradientDrawable =
        GradientDrawable(orientation ?: GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))

    /** A radial gradient of [colors] from the centre. */
    fun getRadialGradientBackground(colors: IntArray): GradientDrawable = GradientDrawable().apply {
        gradientType = GradientDrawable.RADIAL_GRADIENT
        this.colors = colors
        gradientRadius = 600f
    }
}
