package g3.module.modulesky.data.entities.filterGpu

import com.google.gson.annotations.SerializedName

/** A filter of the filter-icon catalog. */
data class DataFilterSky(
    @SerializedName("name_filter") val name_filter: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("name_vi") val nameVi: String
)
