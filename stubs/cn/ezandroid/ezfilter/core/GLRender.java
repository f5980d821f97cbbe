/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served): no OpenGL here; a render works on plain Bitmaps. */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

/** One stage of a render pipeline. */
public class GLRender {
    /** The render that last drew a frame (the project's copy of the library keeps it; its size is read). */
    public static GLRender gLRender;
    /** Size of the last frame this render drew. */
    public int width;
    public int height;

    /** Draws one frame: records its size and passes it on. */
    public Bitmap draw(Bitmap frame) {
        width = frame.getWidth();
        height = frame.getHeight();
        gLRender = this;
        return frame;
    }
}
