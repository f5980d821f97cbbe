package g3.module.exposure.data

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the storage permissions the editor needs to read the photo and save the result; the
 * editor closes when they are refused.
 */
class PermissionApp(private val activity: Activity) {
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun requestPermission(activity: Activity) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_PERMISSION)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: Activity) {
        if (requestCode == REQUEST_PERMISSION && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            activity.finish()
        }
    }

    companion object {
        const val REQUEST_PERMISSION = 1011
    }
}
