package g3.module.filterphoto.utils

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import g3.module.filterphoto.R

object UtilsFilterNewReskin {
    /** Marks the first tab (text and icon) as selected and the four others as not. */
    fun updateSelectView(
        txtSelect: TextView, txt1: TextView, txt2: TextView, txt3: TextView, txt4: TextView,
        imgSelect: ImageView, img1: ImageView, img2: ImageView, img3: ImageView, img4: ImageView,
        context: Context
    ) {
        val on = context.resources.getColor(R.color.color_F66F4D)
        val off = context.resources.getColor(R.color.color_6B7984)
        txtSelect.setTextColor(on)
        imgSelect.setColorFilter(on)
        for (t in listOf(txt1, txt2, txt3, txt4)) t.setTextColor(off)
        for (i in listOf(img1, img2, img3, img4)) i.setColorFilter(off)
    }

    /** The blend mode a catalog names ("SCREEN", "overlay"...); an unknown name draws plainly. */
    fun getMode(mode: String): PorterDuff.Mode? {
        if (mode.isEmpty()) return null
        return PorterDuff.Mode.values().firstOrNull { it.name.equals(mode.trim(), true) }
            ?: PorterDuff.Mode.SRC_OVER
    }
}
