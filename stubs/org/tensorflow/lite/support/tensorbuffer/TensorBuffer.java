/*
 * Keeps a shape and a native-order buffer of 4-byte floats for every data type; loadArray
 * reallocates when the shape differs and copies at most the flat size.
 */
package org.tensorflow.lite.support.tensorbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.tensorflow.lite.DataType;

/**
 * Stand-in for tensorflow-lite-support's TensorBuffer (its library needs TensorFlow Lite's native
 * code): a shape and its values, kept as floats in a direct buffer whatever the data type (UINT8
 * values are whole numbers 0-255).
 */
public class TensorBuffer {
    private int[] shape;
    private final DataType dataType;
    private ByteBuffer buffer;

    protected TensorBuffer(int[] shape, DataType dataType) {
        this.dataType = dataType;
        resize(shape);
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        return new TensorBuffer(shape, dataType);
    }

    private void resize(int[] shape) {
        this.shape = shape.clone();
        buffer = ByteBuffer.allocateDirect(4 * flatSize(shape)).order(ByteOrder.nativeOrder());
    }

    public static int flatSize(int[] shape) {
        int n = 1;
        for (int s : shape) n *= s;
        return n;
    }

    public ByteBuffer getBuffer() {
        buffer.rewind();
        return buffer;
    }

    public int[] getShape() {
        return shape.clone();
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getFlatSize() {
        return flatSize(shape);
    }

    public float[] getFloatArray() {
        float[] out = new float[getFlatSize()];
        buffer.rewind();
        buffer.asFloatBuffer().get(out);
        return out;
    }

    public void loadArray(float[] values, int[] shape) {
        if (!Arrays.equals(this.shape, shape)) resize(shape);
        buffer.rewind();
        buffer.asFloatBuffer().put(values, 0, Math.min(values.length, getFlatSize()));
    }
}
