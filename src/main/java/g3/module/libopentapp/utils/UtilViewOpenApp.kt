package g3.module.libopentapp.utils

import android.Manifest
import com.orhanobut.hawk.Hawk

object UtilViewOpenApp {
    /** The pictures (read and write). */
    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Remembers the choice under key. */
    fun pushFolder(value: Boolean, key: String) {
        Hawk.put(key, value)
    }
}
