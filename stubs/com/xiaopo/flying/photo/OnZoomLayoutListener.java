/* Stand-in for the zoom views of the StickerView library (com.xiaopo.flying.photo; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.photo;

public interface OnZoomLayoutListener {
    void onZoom(float scale);
}
