package g3.module.modulesky.data.entities

/** A sky folder with its pictures. */
data class DetailSky(
    val title: String,
    val nameEn: String,
    val nameVi: String,
    val listImage: ArrayList<BgImageSky>
)
