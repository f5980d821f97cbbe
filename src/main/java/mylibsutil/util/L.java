package mylibsutil.util;

import android.util.Log;

/** Logcat that writes only while DEBUG is on. */
public class L {
    private static boolean DEBUG = true;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String tag, String message) {
        if (DEBUG) Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (DEBUG) Log.e(tag, String.valueOf(message));
    }

    /** An error line under the tag "L". */
    public static void e(String message) {
        e("L", message);
    }
}
