/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served): a still picture as the source. */
package cn.ezandroid.ezfilter.environment;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.core.GLRender;

public class BitmapInput extends GLRender {
    private final Bitmap mBitmap;

    public BitmapInput(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public Bitmap draw(Bitmap ignored) {
        if (mBitmap == null) return null;
        return super.draw(mBitmap.copy(Bitmap.Config.ARGB_8888, true));
    }
}
