package g3.module.exposure.Utils

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter

object GPUImageFilterTools {

    /** Sets a filter's strength from a seek bar's 0..100, for the filter types that have one. */
    class FilterAdjuster(private val filter: GPUImageFilter) {

        fun canAdjust(): Boolean =
            filter is GPUImageSepiaToneFilter || filter is GPUImageContrastFilter || filter is GPUImageBrightnessFilter

        fun adjust(percentage: Int) {
            when (filter) {
                is GPUImageSepiaToneFilter -> filter.setIntensity(range(percentage, 0.0f, 2.0f))
                is GPUImageContrastFilter -> filter.setContrast(range(percentage, 0.0f, 2.0f))
                is GPUImageBrightnessFilter -> filter.setBrightness(range(percentage, -1.0f, 1.0f))
            }
        }

        private fun range(percentage: Int, start: Float, end: Float): Float =
            (end - start) * percentage / 100.0f + start
    }
}
