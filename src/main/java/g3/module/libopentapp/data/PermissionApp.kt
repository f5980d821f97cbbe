/*
 * Requests the permissions in UtilViewOpenApp.PERMISSIONS and routes the outcome to one of two
 * callbacks. requestPermission asks the system with request code 1000 or, if every permission is
 * already granted, calls permissionAccept directly. The Activity must forward its result to
 * onRequestPermissionsResult, which ignores other request codes. A denial or an empty result calls
 * permissionAccept, and a full grant calls permissionSuccessMenu.
 */
package g3.module.libopentapp.data

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import g3.module.libopentapp.utils.UtilViewOpenApp

class PermissionApp(
    context: Context,
    private val permissionSuccessMenu: () -> Unit,
    private val permissionAccept: () -> Unit
) {
    companion object {
        /**
         * Shared by all instances and never reset here; it is set when a denied permission no
         * longer warrants a rationale.
         */
        var mIsDoNotShowClicked = false
    }

    private var mIsNotGranted = false

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
        context: Context
    ) {
        // Must match the request code passed in requestPermission.
        if (requestCode == 1000) {
            mIsNotGranted = false
            for ((index, value) in permissions.withIndex()) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    mIsNotGranted = true
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            value!!
                        )
                    ) {
                        mIsDoNotShowClicked = true
                    }
                }
            }
            // The denial handler runs once per result, however many permissions were denied. An
            // empty (interrupted) result counts as not granted.
            if (mIsNotGranted || grantResults.isEmpty()) {
                permissionAccept()
            }
            // This runs only when no permission was denied and the result is not empty.
            if (!mIsNotGranted && grantResults.isNotEmpty()) {
                permissionSuccessMenu()
            }
        }
    }

    fun requestPermission(context: Context) {
        if (!hasPermissions(context, *UtilViewOpenApp.PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                context as Activity,
                UtilViewOpenApp.PERMISSIONS,
                1000
            )
        } else {
            permissionAccept()
        }
    }

    /**
     * Returns true for a null context or an empty list; otherwise it returns false at the first
     * permission not granted.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (context != null)
            for (permission in permissions) if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        return true
    }
}
