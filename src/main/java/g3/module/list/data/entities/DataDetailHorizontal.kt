package g3.module.list.data.entities

import com.google.gson.annotations.SerializedName

/** A folder of the background catalog: pictures 1..total live under root_folder/nameFolder. */
class DataDetailHorizontal {
    @SerializedName("name_folder")
    var nameFolder: String? = null
    @SerializedName("name_en")
    var nameEn: String = ""
    @SerializedName("name_vi")
    var nameVi: String = ""
    @SerializedName("total_file")
    var total: Int = 0
    var default_alpha: Int = 100
    var watch_video: Boolean = false
}
