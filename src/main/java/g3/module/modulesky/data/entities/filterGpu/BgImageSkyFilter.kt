package g3.module.modulesky.data.entities.filterGpu

/** A filter icon: picture, thumbnail and the filter's name. */
data class BgImageSkyFilter(val uri: String, val uriThumb: String, val name: String)
