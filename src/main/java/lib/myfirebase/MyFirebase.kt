package lib.myfirebase

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * The app's analytics events and remote config. No Firebase service can be reached here: an event
 * is written to the log under this tag, and the remote config answers from its defaults file
 * (the `<defaultsMap>` XML that Firebase Remote Config takes as its in-app defaults).
 */
object MyFirebase {
    const val TAG = "MyFirebase"

    @JvmStatic
    fun sendEvent(context: Context, event: String) {
        Log.i(TAG, "event $event from ${context.javaClass.simpleName}")
    }

    /**
     * Fetches the remote-config value of [key]. As Firebase does without a server, it answers (on
     * the main thread, after the call returns) with the value that the defaults file [xmlDefaults]
     * holds for the key, or OnFail when the file has none.
     */
    @JvmStatic
    fun initFirebaseRemote(context: Context, xmlDefaults: Int, key: String, isDebug: Boolean, onFetch: OnFetch) {
        val value = readDefault(context, xmlDefaults, key)
        if (isDebug) Log.d(TAG, "remote config $key = $value")
        Handler(Looper.getMainLooper()).post {
            if (value != null) onFetch.OnSuccess(value) else onFetch.OnFail()
        }
    }

    private fun readDefault(context: Context, xmlDefaults: Int, key: String): String? {
        val parser = context.resources.getXml(xmlDefaults)
        try {
            var tag: String? = null
            var entryKey: String? = null
            var entryValue: String? = null
            var event = parser.eventType
            while (event != XmlResourceParser.END_DOCUMENT) {
                when (event) {
                    XmlResourceParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            entryKey = null
                            entryValue = null
                        }
                    }
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> entryKey = parser.text.trim()
                        "value" -> entryValue = parser.text.trim()
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry" && entryKey == key) return entryValue
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return null
    }
}
