package g3.modulepip.entities

import com.google.gson.annotations.SerializedName

/** The PIP catalog (API/pip.json): the links of frames 1..total are built from these parts. */
data class PIPDataResponsePIP(
    @SerializedName("total") val total: Int,
    @SerializedName("start_link") val start_link: String,
    @SerializedName("root_folder") val root_folder: String,
    @SerializedName("folder_icon") val folder_icon: String,
    @SerializedName("type_icon") val type_icon: String,
    @SerializedName("folder_frame") val folder_frame: String,
    @SerializedName("type_frame") val type_frame: String,
    @SerializedName("end_link") val end_link: String
)
