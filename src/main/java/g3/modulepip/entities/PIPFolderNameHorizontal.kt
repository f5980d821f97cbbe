package g3.modulepip.entities

/** A filter folder's name in the folder strip. */
data class PIPFolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)
