/*
 * Delivers a view's click together with the touch event behind it.
 */
package g3.movepic.module.openapp.appinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void onCustomClick(View v, MotionEvent event);
}
