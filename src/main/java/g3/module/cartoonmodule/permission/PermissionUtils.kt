package g3.module.cartoonmodule.permission

import android.Manifest

object PermissionUtils {
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
