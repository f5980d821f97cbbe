/*
 * The result keeps the input's data type, while the library's QuantizeOp always produces FLOAT32.
 */
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Stand-in for tensorflow-lite-support's QuantizeOp: x / scale + zeroPoint; a scale of 0 leaves x. */
public class QuantizeOp implements TensorOperator {
    private final float zeroPoint;
    private final float scale;

    public QuantizeOp(float zeroPoint, float scale) {
        this.zeroPoint = zeroPoint;
        this.scale = scale;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        if (scale == 0f) return input;
        float[] v = input.getFloatArray();
        for (int i = 0; i < v.length; i++) v[i] = v[i] / scale + zeroPoint;
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), input.getDataType());
        out.loadArray(v, input.getShape());
        return out;
    }
}
