package g3.module.brush.data.entities

/** The brush catalog (API/brush.json): links are start_link + root_folder%2Ffolder%2Fname + token. */
data class BrushResponse(
    val start_link: String,
    val root_folder: String,
    val data: ArrayList<BrushDetail>
)

/** One brush folder of the catalog: its thumbnail, stamp pictures and colour flag. */
data class BrushDetail(
    val folder: String,
    val thumb: String,
    val icons: ArrayList<String>,
    val is_color: Boolean
)
