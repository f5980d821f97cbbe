/*
 * Keeps one static handle on a private preferences file named NAME, opened by init, and routes
 * every typed get and put method through it. Since those methods use the handle without a null
 * check, init has to run before any of them. Each put opens its own editor and calls apply, which
 * updates the in-memory values at once and writes to disk later, so a get straight after a put
 * already sees the new value.
 */
package mylibsutil.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared preferences, opened once by init. */
public class SharePrefUtils {
    private static final String NAME = "SharePrefUtils";
    private static SharedPreferences mSharePref;

    public static void init(Context context) {
        // Opening the same name again gives the same stored data, so calling init more than once
        // is harmless.
        mSharePref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getmSharePref() {
        return mSharePref;
    }

    public static String getString(String key, String defaultValue) {
        return mSharePref.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        mSharePref.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return mSharePref.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        mSharePref.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mSharePref.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        mSharePref.edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        mSharePref.edit().putLong(key, value).apply();
    }
}
