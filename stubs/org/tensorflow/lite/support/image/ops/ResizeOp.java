/*
 * Scales the bitmap to the target size, filtering only for BILINEAR, into a new TensorImage.
 */
package org.tensorflow.lite.support.image.ops;

import android.graphics.Bitmap;
import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;

/** Stand-in for tensorflow-lite-support's ResizeOp: scales the picture to the given size. */
public class ResizeOp implements ImageOperator {
    public enum ResizeMethod { BILINEAR, NEAREST_NEIGHBOR }

    private final int targetHeight;
    private final int targetWidth;
    private final boolean filter;

    public ResizeOp(int targetHeight, int targetWidth, ResizeMethod method) {
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.filter = method == ResizeMethod.BILINEAR;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        Bitmap scaled = Bitmap.createScaledBitmap(image.getBitmap(), targetWidth, targetHeight, filter);
        TensorImage out = new TensorImage(image.getDataType());
        out.load(scaled);
        return out;
    }
}
