/*
 * Gson models of the sky catalog; each @SerializedName ties a property to its JSON key, so
 * list_folder fills the property listImage.
 */
package g3.module.modulesky.data.entities

import com.google.gson.annotations.SerializedName

/** The sky catalog (API/Sky/sky.json): links and the folders of skies. */
data class DataResponseSky(
    @SerializedName("start_link") val start_link: String,
    @SerializedName("end_link") val end_link: String,
    @SerializedName("root_folder") val root_folder: String,
    @SerializedName("list_folder") val listImage: ArrayList<DataSkyFolder>
)

/**
 * One entry of list_folder, each property read from the JSON key of the same name.
 */
data class DataSkyFolder(
    @SerializedName("name_folder") val name_folder: String,
    @SerializedName("name_en") val name_en: String,
    @SerializedName("name_vi") val name_vi: String,
    @SerializedName("total_file") val total_file: Int,
    @SerializedName("default_alpha") val default_alpha: Int,
    @SerializedName("watch_video") val watch_video: Boolean
)
