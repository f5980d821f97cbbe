/*
 * Gives a row of three tabs its selected look: the first text gets one colour, the other two texts
 * another, and each image shows the icon passed for it, so the caller chooses which icons look
 * selected or plain.
 */
package g3.module.mirror.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import g3.module.mirror.R

/** Marks the first tab (text and icon) selected and the two others not. */
object MirrorUtils {
    fun setItemSelect(
        context: Context,
        txtSelected: TextView, txtOther1: TextView, txtOther2: TextView,
        iconSelected: Int, iconOther1: Int, iconOther2: Int,
        imgSelected: ImageView, imgOther1: ImageView, imgOther2: ImageView
    ) {
        // All three texts and all three images are set on every call, so the result never depends
        // on which tab was selected before.
        txtSelected.setTextColor(context.resources.getColor(R.color.color_B97AE7))
        txtOther1.setTextColor(context.resources.getColor(R.color.color_85919B))
        txtOther2.setTextColor(context.resources.getColor(R.color.color_85919B))
        imgSelected.setImageResource(iconSelected)
        imgOther1.setImageResource(iconOther1)
        imgOther2.setImageResource(iconOther2)
    }
}
