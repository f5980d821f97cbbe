package g3.lib.doubleexposure.data.entities

/** A folder title of the horizontal folder strip. */
data class FolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)
