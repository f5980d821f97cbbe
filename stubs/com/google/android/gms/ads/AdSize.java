/* Stand-in for the Google Mobile Ads SDK (v20 API): no ad network can be reached here, so every load ends in the no-fill failure callback. */
package com.google.android.gms.ads;

import android.content.Context;

/** An anchored adaptive banner: the given width and a height of about 15% of it, within 50..90 dp. */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
