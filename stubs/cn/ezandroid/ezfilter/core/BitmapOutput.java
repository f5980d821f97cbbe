/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served). */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

/** Receives a frame read back from a pipeline. */
public interface BitmapOutput {
    void bitmapOutput(Bitmap bitmap);
}
