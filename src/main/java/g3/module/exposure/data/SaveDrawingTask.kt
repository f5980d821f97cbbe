package g3.module.exposure.data

import android.app.Activity
import g3.module.exposure.ui.DoubleExposureActivity
import g3.module.exposure.utils.ExposureUtils

/**
 * Saves the composed picture as a PNG and closes the editor with RESULT_OK and the file's Uri
 * (read by ExposureUtils.getUri); a failed save closes it through exitWithError.
 */
class SaveDrawingTask(activity: DoubleExposureActivity) :
    g3.module.dripphoto.data.local.SaveDrawingTask(activity, "DoubleExposure", "double_exposure", ExposureUtils.EXTRA_RESULT) {
    override fun fail(activity: Activity, error: Exception) {
        (activity as DoubleExposureActivity).exitWithError(error)
    }
}
