/*
 * Builds the effect list for the glitch camera, one entry per drawable thumbnail. The list is cut
 * to the helper's FILTER_COUNT, so each list position matches the effect the helper builds at that
 * position.
 */
package g3.module.cameraglitch.data

import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.entities.DataConfigCamera
import g3.module.cameraglitch.filter_render.ASHA_GLITCH_EFFECT_FilterHelper

/** The glitch effects' list, one thumbnail per effect of ASHA_GLITCH_EFFECT_FilterHelper, in its order. */
class ConfigData {
    /**
     * take keeps at most FILTER_COUNT entries: 26 thumbnails with a count of 26 give 26 items,
     * while a shorter thumbnail list would give fewer entries than effects.
     */
    val dataKey: List<DataConfigCamera> = THUMBS.take(ASHA_GLITCH_EFFECT_FilterHelper.FILTER_COUNT).map { DataConfigCamera(it) }

    companion object {
        private val THUMBS = listOf(
            R.drawable.glitch_thumb_0, R.drawable.glitch_thumb_1, R.drawable.glitch_thumb_2,
            R.drawable.glitch_thumb_3, R.drawable.glitch_thumb_4, R.drawable.glitch_thumb_5,
            R.drawable.glitch_thumb_6, R.drawable.glitch_thumb_7, R.drawable.glitch_thumb_8,
            R.drawable.glitch_thumb_9, R.drawable.glitch_thumb_10, R.drawable.glitch_thumb_11,
            R.drawable.glitch_thumb_12, R.drawable.glitch_thumb_13, R.drawable.glitch_thumb_14,
            R.drawable.glitch_thumb_15, R.drawable.glitch_thumb_16, R.drawable.glitch_thumb_17,
            R.drawable.glitch_thumb_18, R.drawable.glitch_thumb_19, R.drawable.glitch_thumb_20,
            R.drawable.glitch_thumb_21, R.drawable.glitch_thumb_22, R.drawable.glitch_thumb_23,
            R.drawable.glitch_thumb_24, R.drawable.glitch_thumb_25
        )
    }
}
