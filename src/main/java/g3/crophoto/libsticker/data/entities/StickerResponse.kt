package g3.crophoto.libsticker.data.entities

import com.google.gson.annotations.SerializedName

/** The sticker catalog (API/AllApp/sticker_v2.json): links and the folders of stickers. */
data class StickerResponse(
    @SerializedName("start_link") val start_link: String,
    @SerializedName("end_link") val end_link: String,
    @SerializedName("root_folder") val root_folder: String,
    @SerializedName("list_folder") val listFolder: ArrayList<StickerFolder>
)

/** A folder of stickers: files 1..total_file; watch_video folders open after a rewarded video. */
data class StickerFolder(
    @SerializedName("name_folder") val name_folder: String,
    @SerializedName("name_en") val name_en: String,
    @SerializedName("name_vi") val name_vi: String,
    @SerializedName("total_file") val total_file: Int,
    @SerializedName("watch_video") val watch_video: Boolean
)
