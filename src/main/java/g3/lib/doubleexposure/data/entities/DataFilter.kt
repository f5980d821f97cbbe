package g3.lib.doubleexposure.data.entities

/** A filter of the filter catalog JSON. */
data class DataFilter(val name_filter: String, val nameEn: String, val nameVi: String)
