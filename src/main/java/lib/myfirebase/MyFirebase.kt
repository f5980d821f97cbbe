package lib.myfirebase

import android.content.Context
import android.util.Log

/**
 * The app's analytics events. No analytics service can be reached here, so an event is written to
 * the log under this tag.
 */
object MyFirebase {
    const val TAG = "MyFirebase"

    @JvmStatic
    fun sendEvent(context: Context, event: String) {
        Log.i(TAG, "event $event from ${context.javaClass.simpleName}")
    }
}
