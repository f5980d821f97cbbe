package g3.module.dripphoto.utils

import android.content.Context
import android.content.SharedPreferences

/** The drip module's preferences, opened once by with. */
object PreferencesManager {
    private const val NAME = "PreferencesManager"
    lateinit var preferences: SharedPreferences

    fun with(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}
