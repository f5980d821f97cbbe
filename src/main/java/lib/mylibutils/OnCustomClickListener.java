/*
 * Tap callback of UtilLibAnimKotlin, given the view and its ACTION_UP event.
 */
package lib.mylibutils;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
