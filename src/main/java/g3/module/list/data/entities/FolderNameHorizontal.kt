package g3.module.list.data.entities

/** A folder title shown in the folder strip of the background list. */
data class FolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)
