package g3.lib.doubleexposure.data.entities

/** A folder of the catalog JSON: pictures 1..total live under nameFolder. */
data class DataDetail(
    val nameFolder: String,
    val total: Int,
    val default_alpha: Int,
    val watch_video: Boolean,
    val nameEn: String,
    val nameVi: String
)
