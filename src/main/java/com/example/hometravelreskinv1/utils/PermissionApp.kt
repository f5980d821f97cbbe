/*
 * Requests the permissions in UtilView.PERMISSIONS and runs permissionSuccessMenu once a result
 * comes back with none denied. The caller calls requestPermission, then forwards the activity's
 * onRequestPermissionsResult here; only results with code ConstantFilter.PERMISSION_ALL are
 * handled. Both methods take a context that must be an Activity, since each casts it to one.
 */
package com.example.hometravelreskinv1.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat

class PermissionApp(context: Context, private val permissionSuccessMenu: () -> Unit) {
    companion object {
        /**
         * Lives in the companion, so all instances share it; nothing here resets it. It becomes
         * true when a permission is denied and no rationale would be shown, which is typically the
         * case after the user chose not to be asked again.
         */
        var mIsDoNotShowClicked = false
    }

    private var mIsNotGranted = false

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        context: Context
    ) {
        if (requestCode == ConstantFilter.PERMISSION_ALL) {
            // Reset for each result, so a denial in an earlier result does not block a later
            // result where everything was granted.
            mIsNotGranted = false
            for (r in permissions.indices) {
                val permission = permissions[r]
                if (grantResults[r] == PackageManager.PERMISSION_DENIED) {
                    mIsNotGranted = true
                    val dNeverShow =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            context as Activity,
                            permission
                        )
                    if (!dNeverShow) {
                        mIsDoNotShowClicked = true
                    }
                } else {
                    Log.d("SSSSSSSSSSA","mIsNotGranted=$mIsNotGranted")
                }
            }
            if (!mIsNotGranted) {
                Log.d("SSSSSSSSSSA","mIsNotGranted=$mIsNotGranted")
                // Runs only when no permission in the result was denied.
                permissionSuccessMenu.invoke()
            }
        }
    }

    fun requestPermission(context: Context) {
        // If everything is already granted, no request is made, so neither
        // onRequestPermissionsResult nor permissionSuccessMenu runs; callers must handle that case
        // themselves.
        if (!hasPermissions(context, *UtilView.PERMISSIONS)) ActivityCompat.requestPermissions(
            context as Activity,
            UtilView.PERMISSIONS,
            ConstantFilter.PERMISSION_ALL
        )
    }

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // A null context counts as having every permission.
        if (context == null) return true
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
