package g3.module.list.data.entities

import com.google.gson.annotations.SerializedName

/** The background catalog (background.json): folders, and the link parts their picture URLs are built from. */
class DataResponseHorizontal {
    @SerializedName("listImage")
    var dataList: List<DataDetailHorizontal> = arrayListOf()
    var end_link: String? = null
    var start_link: String? = null
    var root_folder: String? = null
}
