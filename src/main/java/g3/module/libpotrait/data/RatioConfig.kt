/*
 * Builds a new ratio list on every call. The first entry has ratioWith 1 and ratioHeight 0, the
 * whole-area marker; the others store w / h and h.
 */
package g3.module.libpotrait.data

import android.content.Context
import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.RatioImage

/** The portrait's ratios: the whole area, then 1:1, 4:5, 3:4, 9:16 and 16:9. */
class RatioConfig(private val context: Context) {
    fun getListImage(): ArrayList<RatioImage> {
        // For "4:5" this gives ratioWith 0.8 and ratioHeight 5, so only the first entry has
        // ratioHeight 0.
        fun ratio(title: String, w: Float, h: Float) =
            RatioImage(title, R.drawable.ic_crop_portrait_svg_2, R.drawable.bg_ratio_portrait, R.drawable.bg_ratio_portrait, w / h, h)
        return arrayListOf(
            RatioImage(context.getString(R.string.portrait_ratio_original), R.drawable.ic_crop_portrait_svg_2,
                R.drawable.bg_ratio_portrait, R.drawable.bg_ratio_portrait, 1f, 0f),
            ratio("1:1", 1f, 1f), ratio("4:5", 4f, 5f), ratio("3:4", 3f, 4f), ratio("9:16", 9f, 16f), ratio("16:9", 16f, 9f)
        )
    }
}
