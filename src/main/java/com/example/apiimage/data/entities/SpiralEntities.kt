package com.example.apiimage.data.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The spiral catalog (spiral.json): folders, and the link parts their picture URLs are built from. */
class DataResponseSprialApi {
    @SerializedName("listImage")
    var dataList: List<DataDetailSprialApi> = arrayListOf()
    var end_link: String = ""
    var start_link: String = ""
    var root_folder: String = ""
    /** name prefix of the front layer pictures */
    var frontend: String = ""
    /** name prefix of the back layer pictures */
    var backend: String = ""
}

/** A folder of the catalog: pictures 1..total under root_folder/nameFolder/image_folder (thumbnails in thumb_folder). */
class DataDetailSprialApi {
    @SerializedName("name_folder")
    var nameFolder: String = ""
    @SerializedName("name_en")
    var nameEn: String = ""
    @SerializedName("name_vi")
    var nameVi: String = ""
    @SerializedName("total_file")
    var total: Int = 0
    var image_folder: String = ""
    var thumb_folder: String = ""
}

/** One spiral: its back and front layers, thumbnail and folder. */
class BgImageSprialApi(
    var uriBackend: String,
    var uriFrontend: String,
    var uriThumb: String,
    var nameFolder: String,
    var nameEn: String,
    var nameVi: String
) : Serializable

/** A folder with its spirals. */
class BackgroundDataSprialApi(
    var title: String,
    var nameVi: String,
    var nameEn: String,
    var listImage: ArrayList<BgImageSprialApi>
) : Serializable

/** A folder title in the folder strip. */
data class FolderName(val title: String, val nameVi: String, val nameEn: String)
