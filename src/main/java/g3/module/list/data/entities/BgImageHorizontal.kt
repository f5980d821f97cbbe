package g3.module.list.data.entities

import java.io.Serializable

/** One background picture of a background folder: the picture, its thumbnail and the folder name. */
class BgImageHorizontal(urlFrames: String?, urlThumb: String?, var name: String?, var isLiked: Boolean = false) : Serializable {
    var uri: String? = urlFrames
    var uriThumb: String? = urlThumb

    @JvmName("isLikedNow")
    fun isLiked(): Boolean = isLiked
}
