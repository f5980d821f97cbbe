/*
 * The output keeps the input's data type, while the library's NormalizeOp produces FLOAT32 unless
 * it is an identity op.
 */
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Stand-in for tensorflow-lite-support's NormalizeOp: (x - mean) / stddev, per channel. */
public class NormalizeOp implements TensorOperator {
    private final float[] mean;
    private final float[] stddev;

    public NormalizeOp(float[] mean, float[] stddev) {
        this.mean = mean;
        this.stddev = stddev;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        float[] v = input.getFloatArray();
        int channels = mean.length;
        for (int i = 0; i < v.length; i++) {
            int c = i % channels;
            v[i] = (v[i] - mean[c]) / stddev[c];
        }
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), input.getDataType());
        out.loadArray(v, input.getShape());
        return out;
    }
}
