package g3s.photoeditting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.util.Locale

object AppUtils {
    @JvmStatic
    fun isLocaleVn(): Boolean = Locale.getDefault().language == "vi"

    @JvmStatic
    fun isPermissionAllow(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /** After "don't ask again": says so; the positive button is the caller's (e.g. open settings). */
    @JvmStatic
    @JvmOverloads
    fun showRememberDialog(
        activity: Activity,
        positive: DialogInterface.OnClickListener? = null,
        negative: DialogInterface.OnClickListener? = null
    ) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.txt_permission_remember)
            .setPositiveButton(R.string.txt_settings, positive)
            .setNegativeButton(R.string.txt_cancel, negative)
            .show()
    }

    /** After a denial: says why the permission is needed; the positive button asks again. */
    @JvmStatic
    @JvmOverloads
    fun showDenyDialog(
        activity: Activity,
        positive: DialogInterface.OnClickListener?,
        negative: DialogInterface.OnClickListener? = null
    ) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.txt_permission_deny)
            .setPositiveButton(android.R.string.ok, positive)
            .setNegativeButton(R.string.txt_cancel, negative)
            .show()
    }

    /** The view as drawn, at its laid-out size. */
    @JvmStatic
    fun saveViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(Math.max(view.width, 1), Math.max(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Lets the gallery know the saved file. */
    @JvmStatic
    fun addPhotoToGallery(context: Context, path: String?) {
        if (path.isNullOrEmpty()) return
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * The paths of the files in [folder] whose extension is one of [extensions], sorted by date
     * (newest first for SORT_TYPE_DECREASING, else oldest first); [withHidden] keeps files whose
     * name starts with a dot.
     */
    @JvmStatic
    fun getList(withHidden: Boolean, sortType: Int, folder: String, vararg extensions: String): ArrayList<String> {
        val files = File(folder).listFiles() ?: return ArrayList()
        val accepted = files.filter { file ->
            file.isFile && (withHidden || !file.name.startsWith(".")) && extensions.contains(file.extension)
        }
        val sorted = if (sortType == AppConst.SORT_TYPE_DECREASING) accepted.sortedByDescending { it.lastModified() }
        else accepted.sortedBy { it.lastModified() }
        return ArrayList(sorted.map { it.absolutePath })
    }
}
