/*
 * Click callback that receives both the view and the touch event.
 */
package g3.module.moduletraveledit.appinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void onCustomClick(View v, MotionEvent event);
}
