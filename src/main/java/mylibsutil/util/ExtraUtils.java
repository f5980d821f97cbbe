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
}
