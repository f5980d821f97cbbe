package g3.module.list.data.entities

import java.io.Serializable

/** A background folder with its pictures. */
class BackgroundDataHorizontal(
    var nameFolder: String?,
    var nameEn: String,
    var nameVi: String,
    var listImage: ArrayList<BgImageHorizontal>,
    var default_alpha: Int = 100,
    var watch_video: Boolean = false
) : Serializable
