/* Stand-in for Huawei ML Kit image segmentation (not served): no model; the foreground is a plain mask computed from the picture's size (see MLImageSegmentationAnalyzer). */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The picture with everything but the person transparent. */
    public Bitmap getForeground() {
        return foreground;
    }

    private byte[] masks;

    public MLImageSegmentation(Bitmap foreground, byte[] masks) {
        this.foreground = foreground;
        this.masks = masks;
    }

    /** One class a pixel, row by row (see MLImageSegmentationClassification); null from the body analyzer. */
    public byte[] getMasks() {
        return masks;
    }
}
