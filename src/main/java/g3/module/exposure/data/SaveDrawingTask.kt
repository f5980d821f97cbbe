package g3.module.exposure.data

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import g3.module.exposure.ui.DoubleExposureActivity
import g3.module.exposure.utils.ExposureUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Saves the composed picture as a PNG and closes the editor with RESULT_OK and the file's Uri
 * (read by ExposureUtils.getUri); a failed save closes it through exitWithError.
 */
class SaveDrawingTask(activity: DoubleExposureActivity) : AsyncTask<Bitmap, Void, Any>() {
    private val activityRef = WeakReference(activity)
    private val dir = File(activity.filesDir, "DoubleExposure")

    override fun doInBackground(vararg params: Bitmap): Any {
        return try {
            dir.mkdirs()
            val file = File(dir, "double_exposure_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { params[0].compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        } catch (e: Exception) {
            e
        }
    }

    override fun onPostExecute(result: Any) {
        val activity = activityRef.get() ?: return
        if (result is Uri) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(ExposureUtils.EXTRA_RESULT, result))
            activity.finish()
        } else {
            activity.exitWithError(result as Exception)
        }
    }
}
