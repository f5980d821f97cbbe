package g3.dustscratchfilter.entities

import android.graphics.PorterDuff
import java.io.Serializable

/** An effect folder of the effect catalog (autofilter.json): its names, blend modes and effects. */
class DataSuccess(
    var name_vi: String = "",
    var name_en: String = "",
    var array_mode: ArrayList<PorterDuff.Mode> = arrayListOf(),
    var array_url: ArrayList<DataUrl> = arrayListOf(),
    var default_alpha: Int = 100,
    var watch_video: Boolean = false
) : Serializable {
    /** The folder's blend opacity, percent. */
    val appDefaultAlpha: Int get() = default_alpha
}
