package g3.module.exposure.data.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** A filter of the editor under the name the filter catalog uses for it. */
data class FilterData(val name: String, val filter: GPUImageFilter)
