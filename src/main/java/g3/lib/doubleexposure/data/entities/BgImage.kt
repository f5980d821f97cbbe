package g3.lib.doubleexposure.data.entities

/** One picture of a catalog folder: its link, its thumbnail's link, the folder and its lock. */
data class BgImage(
    val uri: String,
    val uriThumb: String,
    val name: String,
    val default_alpha: Int,
    val watch_video: Boolean,
    val sizeCate: Int
)
