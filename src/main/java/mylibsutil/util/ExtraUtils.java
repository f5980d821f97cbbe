package mylibsutil.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ExtraUtils {
    /** The display's size and density. */
    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** dp to pixels on the context's display. */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The bitmap as a drawable of these resources. */
    public static android.graphics.drawable.Drawable bitmapToDrawable(Resources resources, android.graphics.Bitmap bitmap) {
        return new android.graphics.drawable.BitmapDrawable(resources, bitmap);
    }

    /** The running Android API level. */
    public static int getCurrentSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Removes a global layout listener from the view's tree observer. */
    public static void removeGlobalOnLayoutListener(android.view.View view, android.view.ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
