package g3.lib.doubleexposure.data.entities

/** A catalog folder with its pictures and its English and Vietnamese names. */
data class BackgroundData(
    val title: String,
    val listImage: ArrayList<BgImage>,
    val nameEn: String,
    val nameVi: String
)
