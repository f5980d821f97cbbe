/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served): no OpenGL here; a filter works on plain Bitmaps. */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

/** A filter stage: the real one runs a fragment shader; here a subclass overrides {@link #onFilter}. */
public class FilterRender extends GLRender {
    /** Returns the filtered frame; the default passes it through. */
    public Bitmap onFilter(Bitmap frame) {
        return frame;
    }

    @Override
    public Bitmap draw(Bitmap frame) {
        return super.draw(onFilter(frame));
    }
}
