package g3.module.border.data.entities

/**
 * One aspect-ratio preset: its label, icon, and the icon's plain and selected backgrounds
 * (drawable ids). ratioHeight is height per unit of width; 0 means "keep the picture's own shape".
 */
data class RatioImage(
    val title: String,
    val image: Int,
    val background: Int,
    val backgroundSelect: Int,
    val ratioHeight: Float
)
