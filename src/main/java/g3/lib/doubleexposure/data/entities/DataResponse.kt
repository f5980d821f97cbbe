package g3.lib.doubleexposure.data.entities

/** The catalog JSON of overlays or backgrounds: links are start_link + path + end_link. */
data class DataResponse(
    val dataList: ArrayList<DataDetail>,
    val start_link: String,
    val end_link: String
)
