/*
 * Bitmaps of any config are read here, while the library's load accepts only ARGB_8888 and throws
 * for other configs.
 */
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.nio.ByteBuffer;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * Stand-in for tensorflow-lite-support's TensorImage: an RGB picture as a tensor of shape
 * [1, height, width, 3] (values 0-255 for a picture) and back.
 */
public class TensorImage {
    private final DataType dataType;
    private TensorBuffer buffer;

    public TensorImage(DataType dataType) {
        this.dataType = dataType;
    }

    public TensorImage() {
        this(DataType.UINT8);
    }

    public static TensorImage fromBitmap(Bitmap bitmap) {
        TensorImage image = new TensorImage(DataType.UINT8);
        image.load(bitmap);
        return image;
    }

    public void load(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[] v = new float[w * h * 3];
        for (int i = 0; i < px.length; i++) {
            v[3 * i] = Color.red(px[i]);
            v[3 * i + 1] = Color.green(px[i]);
            v[3 * i + 2] = Color.blue(px[i]);
        }
        int[] shape = {1, h, w, 3};
        buffer = TensorBuffer.createFixedSize(shape, dataType);
        buffer.loadArray(v, shape);
    }

    /**
     * Any buffer is kept as given, while the library checks that its shape is an RGB picture and
     * throws otherwise.
     */
    public void load(TensorBuffer tensorBuffer) {
        buffer = tensorBuffer;
    }

    public Bitmap getBitmap() {
        int[] shape = buffer.getShape();
        int h = shape[shape.length - 3], w = shape[shape.length - 2];
        float[] v = buffer.getFloatArray();
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            px[i] = Color.rgb(clamp(v[3 * i]), clamp(v[3 * i + 1]), clamp(v[3 * i + 2]));
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float f) {
        return Math.max(0, Math.min(255, Math.round(f)));
    }

    public ByteBuffer getBuffer() {
        return buffer.getBuffer();
    }

    public TensorBuffer getTensorBuffer() {
        return buffer;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getHeight() {
        int[] shape = buffer.getShape();
        return shape[shape.length - 3];
    }

    public int getWidth() {
        int[] shape = buffer.getShape();
        return shape[shape.length - 2];
    }
}
