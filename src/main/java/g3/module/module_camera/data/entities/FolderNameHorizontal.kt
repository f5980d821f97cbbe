package g3.module.module_camera.data.entities

import java.io.Serializable

/** A folder (category) of camera stickers, named in Vietnamese and English, with its stickers. */
data class FolderNameHorizontal(
    val nameVi: String = "",
    val nameEn: String = "",
    val title: String = "",
    val listItem: ArrayList<DataItem> = arrayListOf()
) : Serializable
