package g3.modulepip.entities

/** One filter picture of the filter tab (its links, blend mode, folder and lock state). */
data class PIPBgImageFilterSky(
    val uriImage: String,
    val uriThumb: String,
    val mode: String,
    val nameFolder: String,
    val nameFolderVi: String,
    val positionImage: Int,
    val startRadius: Boolean,
    val endRadius: Boolean,
    val color: Int,
    val default_alpha: Int,
    val watch_video: Boolean,
    val sizeCate: Int
)
