/*
 * Reads and writes one private preferences file by key. init must run before any get or put.
 */
package lib.mylibutils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences, opened once by init.
 */
object UtilLibSharePrefKotlin {
    private const val NAME = "UtilLibSharePrefKotlin"
    /**
     * Using it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String?) {
        // apply writes to disk in the background, while getString sees the new value at once.
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }
}
