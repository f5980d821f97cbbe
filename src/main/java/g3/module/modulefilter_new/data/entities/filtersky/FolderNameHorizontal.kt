package g3.module.modulefilter_new.data.entities.filtersky

/** A folder tab of the filter strip: its key and its names. */
data class FolderNameHorizontal(val title: String, val nameEn: String, val nameVi: String)
