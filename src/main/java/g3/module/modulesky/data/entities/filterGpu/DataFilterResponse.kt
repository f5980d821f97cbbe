package g3.module.modulesky.data.entities.filterGpu

import com.google.gson.annotations.SerializedName

/** The filter-icon catalog (FilterOverData): links and the filters. */
data class DataFilterResponse(
    @SerializedName("start_link") val start_link: String,
    @SerializedName("end_link") val end_link: String,
    @SerializedName("list_filter") val dataList: ArrayList<DataFilterSky>
)
