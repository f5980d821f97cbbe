package g3.lib.doubleexposure.data.entities

/** The filter catalog JSON. */
data class DataFilterResponse(
    val dataList: ArrayList<DataFilter>,
    val start_link: String,
    val end_link: String
)
