package g3.module.exposure.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import g3.module.exposure.ui.DoubleExposureActivity

/** Starts the double exposure editor and reads its result. */
object ExposureUtils {
    const val REQUEST_CODE_DOUBLE_EXPOSURE = 2002
    const val PATH_DOUBLE_EXPOSURE = "path_double_exposure"
    const val EXTRA_RESULT = "CUTOUT_EXTRA_RESULT_DOUBLE_EXPOSURE"

    fun startDoubleExposure(path: String, activity: Activity) {
        val intent = Intent(activity, DoubleExposureActivity::class.java)
        val bundle = Bundle()
        bundle.putString(PATH_DOUBLE_EXPOSURE, path)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, REQUEST_CODE_DOUBLE_EXPOSURE)
    }

    /** The saved picture, or null when the editor returned none. */
    fun getUri(data: Intent?): Uri? = data?.getParcelableExtra(EXTRA_RESULT)
}
