package g3.modulepip.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import g3.modulepip.dialog.PIPNotifyDialog

/** Asks for the storage permissions the PIP editor needs and reports the answer to the listener. */
class PIPPermissionApp(private val activity: Activity, private val listener: PermissionListener) {

    interface PermissionListener {
        fun permissionSuccess(isSuccess: Boolean)
    }

    fun requestPermission(activity: Activity) {
        if (hasPermissions(activity, *PIPUtilsView.PERMISSIONS)) listener.permissionSuccess(true)
        else ActivityCompat.requestPermissions(activity, PIPUtilsView.PERMISSIONS, REQUEST_CODE)
    }

    /**
     * Granted only when every asked permission was granted. A refusal shows the permission notice,
     * whose buttons answer through EventBus (PIPPermissionSetting: settings or close).
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: Activity) {
        if (requestCode != REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) listener.permissionSuccess(true)
        else PIPNotifyDialog(activity).containerNotify("notify_permission").show()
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
        const val REQUEST_CODE = 1112
    }
}
