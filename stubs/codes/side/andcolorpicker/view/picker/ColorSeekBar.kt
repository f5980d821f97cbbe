/* Stand-in for codes.side:andcolorpicker (not served): a seek bar that edits one component of a colour. */
package codes.side.andcolorpicker.view.picker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

abstract class ColorSeekBar<C>(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    abstract var pickedColor: C

    interface OnColorPickListener<S : ColorSeekBar<C>, C> {
        fun onColorPicking(picker: S, color: C, value: Int, fromUser: Boolean)
        fun onColorChanged(picker: S, color: C, value: Int)
        fun onColorPicked(picker: S, color: C, value: Int, fromUser: Boolean)
    }
}
