/* Stand-in for codes.side:andcolorpicker (not served): colour int conversions of IntegerHSLColor. */
package codes.side.andcolorpicker.converter

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import codes.side.andcolorpicker.model.IntegerHSLColor

fun IntegerHSLColor.setFromColorInt(color: Int) {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(color, hsl)
    floatH = hsl[0].toInt()
    intS = (hsl[1] * 100).toInt()
    intL = (hsl[2] * 100).toInt()
}

fun IntegerHSLColor.toColorInt(): Int =
    ColorUtils.HSLToColor(floatArrayOf(floatH.toFloat(), intS / 100f, intL / 100f)) or Color.BLACK
