package g3.module.exposure.data.filter

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter

/**
 * The filters the editor offers, under the names of the filter catalog (IconFilter/<name>.png).
 * The first one is the picture as it is: the filter strips map their position 0 to it.
 */
class ConfigFilter(private val context: Context) {
    val dataFilter: List<FilterData> = listOf(
        FilterData("Original", GPUImageFilter()),
        FilterData("Grayscale", GPUImageGrayscaleFilter()),
        FilterData("Sepia", GPUImageSepiaToneFilter()),
        FilterData("Contrast", GPUImageContrastFilter()),
        FilterData("Brightness", GPUImageBrightnessFilter()),
        FilterData("Invert", GPUImageColorInvertFilter())
    )
}
