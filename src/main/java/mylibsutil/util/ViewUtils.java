package mylibsutil.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** View helpers of the shared library. */
public class ViewUtils {
    /**
     * Called when an activity is destroyed: detaches the drawables of its views from them, so
     * that they no longer hold the views (and the activity) through their callbacks.
     */
    public static void clearActivity(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        clearView(activity.getWindow().peekDecorView());
    }

    private static void clearView(View view) {
        if (view == null) return;
        Drawable background = view.getBackground();
        if (background != null) background.setCallback(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clearView(group.getChildAt(i));
        }
    }

    /** dp to pixels on the context's display. */
    public static float convertDpToPixel(float dp, android.content.Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    /**
     * Lets go of a view tree that is being destroyed: its listeners, drawables and, for groups,
     * its children, so that nothing keeps the old screen alive.
     */
    public static void clearRootView(android.view.View view) {
        if (view == null) return;
        if (!(view instanceof android.widget.AdapterView)) view.setOnClickListener(null);
        view.setOnTouchListener(null);
        view.setBackground(null);
        if (view instanceof android.widget.ImageView) ((android.widget.ImageView) view).setImageDrawable(null);
        if (view instanceof android.view.ViewGroup && !(view instanceof android.widget.AdapterView)) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clearRootView(group.getChildAt(i));
            group.removeAllViews();
        }
    }
}
