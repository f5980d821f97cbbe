package g3.module.modulesky.data.entities

/** One sky picture of a folder (SkyFactory): full picture, icon, its folder and place in it. */
data class BgImageSky(
    val uri: String,
    val uriThumb: String,
    val name: String,
    val startRadius: Boolean,
    val endRadius: Boolean,
    val isMargin: Boolean,
    val positionImage: Int,
    val color: Int,
    val default_alpha: Int,
    val watch_video: Boolean,
    val sizeCate: Int
)
