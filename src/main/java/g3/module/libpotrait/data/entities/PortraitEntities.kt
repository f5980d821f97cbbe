package g3.module.libpotrait.data.entities

/** A gradient pair: outside (the background) and inner (the frame), each from start to end at rotate degrees. */
data class ColorData(
    val startColorOutside: String,
    val endColorOutside: String,
    val rotateOutside: Int,
    val startColorInner: String,
    val endColorInner: String,
    val rotateInner: Int
)

/** One gradient of the colour catalog. */
class ColorGradient(val startColor: String?, val endColor: String?, val rotate: Int?)

/** One entry of the colour catalog. */
class ColorApiItem(val outside: ColorGradient?, val inner: ColorGradient?)

/** The colour catalog (API/define_color_portrait.json). */
class DataApiColor(val listColor: ArrayList<ColorApiItem>?)

/** A portrait frame: the link of its icon and of the frame picture. */
data class DataPortraitDetail(val urlIcon: String, val urlFrames: String)

/**
 * The frame catalog (API/portrait.json): frames are start_link + root_folder%2F + folder%2F +
 * prefix + index + ".png" + end_link, index 0 until total_frames, in root_folder_icon and
 * root_folder_frames.
 */
class DataResponsePortrait(
    val end_link: String,
    val start_link: String,
    val root_folder: String,
    val prefix: String,
    val total_frames: Int,
    val root_folder_icon: String,
    val root_folder_frames: String
)

/**
 * A ratio of the portrait: width ratioWith to height 1; ratioHeight 0 keeps the whole area. image
 * is its icon, background and backgroundSelect the drawables behind it.
 */
class RatioImage(
    val title: String,
    val image: Int,
    val background: Int,
    val backgroundSelect: Int,
    val ratioWith: Float,
    val ratioHeight: Float
)
