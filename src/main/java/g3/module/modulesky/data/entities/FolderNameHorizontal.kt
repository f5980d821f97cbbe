package g3.module.modulesky.data.entities

/** A folder title shown in a tab's folder strip. */
data class FolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)
