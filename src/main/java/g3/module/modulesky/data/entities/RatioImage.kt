package g3.module.modulesky.data.entities

/** A crop ratio of the ratio list: its name, icon, backgrounds and height/width ratio (0: free). */
data class RatioImage(
    val title: String,
    val image: Int,
    val background: Int,
    val backgroundSelect: Int,
    val ratioHeight: Float,
    val ratioWith: Float
)
