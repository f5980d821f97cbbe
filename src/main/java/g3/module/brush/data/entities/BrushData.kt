package g3.module.brush.data.entities

/**
 * One brush of the list: its thumbnail link, the links of the pictures it stamps along a stroke,
 * and whether the stamps take the chosen colour.
 */
data class BrushData(
    val thumb: String,
    val listIcon: ArrayList<String>,
    val isColorBrush: Boolean
)
