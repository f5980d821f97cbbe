package g3.module.dripphoto.data.entities

/** One background picture: its link and the folder it belongs to. */
data class BgImage(val uri: String, val name: String)

/** One background folder with its pictures and its titles in English and Vietnamese. */
data class BackgroundData(val title: String, val listImage: ArrayList<BgImage>, val nameEn: String, val nameVi: String)

/** A folder of the background catalog: name_folder holds total_file pictures numbered from 1. */
data class BackgroundIcon(val name_folder: String, val total_file: Int, val name_en: String, val name_vi: String)

/** The background part of the drip catalog. */
data class BackgroundList(val backgroundIcon: ArrayList<BackgroundIcon>)

/** The drip-shape part of the drip catalog: total_file shapes numbered from 1. */
data class DripDetail(val total_file: Int)

/** The drip catalog (Drip/drip.json); links are start_link + path + end_link. */
data class DripResponse(
    val dripList: DripDetail,
    val backgroundList: BackgroundList,
    val start_link: String,
    val end_link: String
)

/** A title of the folder strip. */
data class FolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)

/** A drip shape by its link ("" for the plain shape). */
data class ImageStorage(val uri: String)
