package g3.module.cartoonmodule.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/** Asks for the storage permissions and runs onGranted once all are granted. */
class ListPermissionApp(private val context: Context, private val onGranted: () -> Unit) {
    companion object {
        const val REQUEST_CODE = 2021
    }

    fun requestPermission(context: Context) {
        ActivityCompat.requestPermissions(context as Activity, PermissionUtils.PERMISSIONS, REQUEST_CODE)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: Activity) {
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            onGranted()
        }
    }
}
