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

    /** The drawable drawn into a new bitmap (a bitmap drawable's own bitmap); null stays null. */
    public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() != null) {
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Whether the device language is Vietnamese (the same answer as UtilLib.isLocaleVn). */
    public static boolean isLocaleVn() {
        return UtilLib.isLocaleVn();
    }

    /** Writes the bitmap as a JPEG (quality 100) at path, making its folders; true when written. */
    public static boolean saveBitmapToJPG(android.graphics.Bitmap bitmap, String path) {
        java.io.File file = new java.io.File(path);
        java.io.File folder = file.getParentFile();
        if (folder != null) folder.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
