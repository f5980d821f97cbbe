package g3.module.dripphoto.data.local

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Parcelable
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the drawn drip picture as a PNG in the app's files (folder [folder], name [prefix]_time),
 * then ends the editor with RESULT_OK and the file's Uri under [key] ("CUTOUT_EXTRA_RESULT", read
 * by UtilViewDrip.getUri); a failed write goes to the editor's exitWithError (3680 and the
 * exception under the same key).
 */
open class SaveDrawingTask(
    activity: Activity,
    folder: String = "drip",
    private val prefix: String = "drip",
    private val key: String = "CUTOUT_EXTRA_RESULT"
) : AsyncTask<Bitmap, Void, Any>() {
    private val activity = java.lang.ref.WeakReference(activity)
    private val dir = File(activity.filesDir, folder)

    override fun doInBackground(vararg params: Bitmap): Any = try {
        dir.mkdirs()
        val file = File(dir, "${prefix}_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { params[0].compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file)
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any) {
        val activity = activity.get() ?: return
        val intent = Intent()
        if (result is Uri) {
            intent.putExtra(key, result as Parcelable)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            fail(activity, result as Exception)
        }
    }

    protected open fun fail(activity: Activity, error: Exception) {
        (activity as g3.module.dripphoto.ui.DripActivity).exitWithError(error)
    }
}
