/*
 * Works on the window of the activity passed in. setFlags changes only the bits in its mask, so
 * the window's other flags are kept.
 */
package mylibsutil.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class UtilActivity {
    /** Hides the status bar. */
    public static void requestFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
