package g3.modulepip.entities

/** One folder of filters with its pictures. */
data class PIPDetailFilterSky(
    val title: String,
    val nameEn: String,
    val nameVi: String,
    val listImage: ArrayList<PIPBgImageFilterSky>
)
