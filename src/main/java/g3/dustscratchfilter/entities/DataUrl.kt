package g3.dustscratchfilter.entities

import java.io.Serializable

/** One effect of an effect folder: its icon (the overlay picture) and its thumbnail. */
class DataUrl(urlThumb: String? = null, urlIcons: String? = null, var isLiked: Boolean = false) : Serializable {
    var link_icon: String? = urlThumb
    var link_thumb: String? = urlIcons
}
