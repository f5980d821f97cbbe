package lib.mylibutils

import android.util.Log

/**
 * Logcat with a switch: debug lines are written only while debug is on; errors always.
 */
object MyLog {
    private const val TAG = "MyLog"
    private var isDebug = true

    @JvmStatic
    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        if (isDebug) Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
