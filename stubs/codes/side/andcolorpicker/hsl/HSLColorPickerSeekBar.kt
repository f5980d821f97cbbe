/*
 * Stand-in for codes.side:andcolorpicker (not served): a seek bar for the hue (0..360) or the
 * saturation (0..100) of an HSL colour, chosen by the XML attribute app:hslMode ("hue", "saturation").
 */
package codes.side.andcolorpicker.hsl

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

class HSLColorPickerSeekBar(context: Context, attrs: AttributeSet?) : ColorSeekBar<IntegerHSLColor>(context, attrs) {
    /**
     * Any hslMode other than "0" or "hue", lightness included, gives a saturation bar in this
     * stub, while the library's bar also has a lightness mode.
     */
    val isHue: Boolean = attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "hslMode")
        ?.let { it == "0" || it.equals("hue", true) } ?: true
    override var pickedColor: IntegerHSLColor = IntegerHSLColor()
        set(value) {
            field = value
            updating = true
            progress = if (isHue) value.floatH else value.intS
            updating = false
        }
    private var updating = false
    internal var onUserChange: ((Int) -> Unit)? = null

    init {
        max = if (isHue) 360 else 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (updating) return
                if (isHue) pickedColor.floatH = progress else pickedColor.intS = progress
                onUserChange?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    open class DefaultOnColorPickListener : OnColorPickListener<ColorSeekBar<IntegerHSLColor>, IntegerHSLColor> {
        override fun onColorPicking(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int, fromUser: Boolean) {}
        override fun onColorChanged(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int) {}
        override fun onColorPicked(picker: ColorSeekBar<IntegerHSLColor>, color: IntegerHSLColor, value: Int, fromUser: Boolean) {}
    }
}
