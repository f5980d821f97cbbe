package g3.modulepip.utils

import android.content.Context
import android.util.TypedValue

/** Shared values of the filter tab: the folder colours (filled by PipMainActivity) and dp sizes. */
object PIPUtilsViewSky {
    var listColorItem: ArrayList<Int>? = null

    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
