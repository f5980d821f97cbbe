package g3.module.dripphoto.data.local

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import g3.module.dripphoto.utils.UtilViewDrip

/**
 * Asks for the storage permissions the drip editor needs ([permissions], with [requestCode]) and
 * reports the answer to the listener.
 */
open class PermissionApp(
    private val activity: Activity,
    private val listener: PermissionListener,
    private val permissions: Array<String> = UtilViewDrip.PERMISSIONS,
    private val requestCode: Int = REQUEST_CODE
) {

    interface PermissionListener {
        fun permissionSuccess(pass: Boolean)
    }

    fun requestPermission(activity: Activity) {
        if (hasPermissions(activity, *permissions)) listener.permissionSuccess(true)
        else ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** Granted only when every asked permission was granted. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray, activity: Activity) {
        if (requestCode != this.requestCode) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) listener.permissionSuccess(true)
        else refused(activity)
    }

    protected open fun refused(activity: Activity) {
        listener.permissionSuccess(false)
    }

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Opens the app's page in the system settings. */
    fun gotoDetailSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
