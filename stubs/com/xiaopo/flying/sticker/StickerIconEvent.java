/* Stand-in for the StickerView library (com.xiaopo.flying.sticker, a fork of wuapnjie/StickerView; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What touching a corner icon does. */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
