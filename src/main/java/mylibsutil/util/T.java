/*
 * Shows short toasts from a static context. Until init runs, or when the message is null, show
 * does nothing, and storing only the application context keeps an activity out of the static
 * field.
 */
package mylibsutil.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts on the application context that init gives. */
public class T {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String message) {
        if (context != null && message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        if (context != null) show(context.getString(resId));
    }
}
