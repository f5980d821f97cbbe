package g3.module.modulefilter_new.utils

import android.graphics.PorterDuff

object UtilsFilterNew {
    /** The colour resources the filter folders are marked with, in turn. */
    var listColorItem: ArrayList<Int>? = null

    /** The blend mode a catalog names ("SCREEN", "overlay"...); an unknown name draws plainly. */
    fun getMode(mode: String): PorterDuff.Mode? {
        if (mode.isEmpty()) return null
        return PorterDuff.Mode.values().firstOrNull { it.name.equals(mode.trim(), true) }
            ?: PorterDuff.Mode.SRC_OVER
    }
}
