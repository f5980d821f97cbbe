/*
 * Builds the fixed list of crop ratios; the context is needed only for the localized label of the
 * free ratio.
 */
package g3.module.modulesky.data

import android.content.Context
import g3.module.modulesky.R
import g3.module.modulesky.data.entities.RatioImage

/** The crop ratios offered by ViewTabCrop: free, then width:height 1:1, 4:5, 3:4, 9:16, 16:9. */
class RatioConfig(context: Context) {
    /**
     * ratioHeight is height over width and ratioWith is width over height, so "4:5" gives 1.25 and
     * 0.8; free passes 0 for both. All six entries share the same three drawables and differ only
     * in title and ratios.
     */
    val listImage: ArrayList<RatioImage> = arrayListOf(
        RatioImage(context.getString(R.string.sky_ratio_free), R.drawable.custom_bg_sky, R.drawable.custom_bg_sky, R.drawable.custom_bg_title_horizontal_sky, 0f, 0f),
        RatioImage("1:1", R.drawable.custom_bg_sky, R.drawable.custom_bg_sky, R.drawable.custom_bg_title_horizontal_sky, 1f, 1f),
        RatioImage("4:5", R.drawable.custom_bg_sky, R.drawable.custom_bg_sky, R.drawable.custom_bg_title_horizontal_sky, 5f / 4f, 4f / 5f),
        RatioImage("3:4", R.drawable.custom_bg_sky, R.drawable.custom_bg_sky, R.drawable.custom_bg_title_horizontal_sky, 4f / 3f, 3f / 4f),
        RatioImage("9:16", R.drawable.custom_bg_sky, R.drawable.custom_bg_sky, R.drawable.custom_bg_title_horizontal_sky, 16f / 9f, 9f / 16f),
        RatioImage("16:9", R.drawable.custom_bg_sky, R.drawable.custom_bg_sky, R.drawable.custom_bg_title_horizontal_sky, 9f / 16f, 16f / 9f)
    )
}
