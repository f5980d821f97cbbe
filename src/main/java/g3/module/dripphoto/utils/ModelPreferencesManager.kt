package g3.module.dripphoto.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** Keeps objects in the preferences as JSON. */
object ModelPreferencesManager {
    private const val NAME = "ModelPreferencesManager"
    lateinit var preferences: SharedPreferences

    fun with(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun <T> put(model: T, key: String) {
        preferences.edit().putString(key, Gson().toJson(model)).apply()
    }
}
