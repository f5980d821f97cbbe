/* Stand-in for codes.side:andcolorpicker (not served): seek bars that edit one shared colour. */
package codes.side.andcolorpicker.group

import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

class PickerGroup<C> {
    internal val pickers = ArrayList<ColorSeekBar<C>>()
    private val listeners = ArrayList<ColorSeekBar.OnColorPickListener<ColorSeekBar<C>, C>>()
    private var color: C? = null

    fun registerPicker(picker: ColorSeekBar<C>) {
        pickers.add(picker)
        // Only HSLColorPickerSeekBar pickers are wired here, and group listeners only ever get
        // onColorChanged, never onColorPicking or onColorPicked, which the library's group also
        // passes on.
        @Suppress("UNCHECKED_CAST")
        if (picker is HSLColorPickerSeekBar) picker.onUserChange = { value ->
            val shared = picker.pickedColor as C
            color = shared
            pickers.filter { it !== picker }.forEach { it.pickedColor = shared }
            listeners.forEach { it.onColorChanged(picker, shared, value) }
        }
    }

    fun setColor(color: C) {
        this.color = color
        pickers.forEach { it.pickedColor = color }
    }

    fun addListener(listener: ColorSeekBar.OnColorPickListener<ColorSeekBar<C>, C>) {
        listeners.add(listener)
    }
}

fun <C> PickerGroup<C>.registerPickers(vararg pickers: ColorSeekBar<C>) {
    pickers.forEach { registerPicker(it) }
}
