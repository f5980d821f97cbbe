package g3.module.modulesky.data.entities.filterGpu

/** The filter icons under one title. */
data class BackgroundDataSky(
    val title: String,
    val nameEn: String,
    val nameVi: String,
    val listImage: ArrayList<BgImageSkyFilter>
)
