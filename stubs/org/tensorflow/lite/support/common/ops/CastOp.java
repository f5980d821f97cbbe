/*
 * The values are always copied into a new buffer, even when the input already has the destination
 * type; the library returns the input unchanged in that case.
 */
package org.tensorflow.lite.support.common.ops;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Stand-in for tensorflow-lite-support's CastOp: to UINT8 rounds and clamps to 0-255; FLOAT32 keeps the values. */
public class CastOp implements TensorOperator {
    private final DataType destinationType;

    public CastOp(DataType destinationType) {
        this.destinationType = destinationType;
    }

    @Override
    public TensorBuffer apply(TensorBuffer input) {
        float[] v = input.getFloatArray();
        if (destinationType == DataType.UINT8) {
            for (int i = 0; i < v.length; i++) v[i] = Math.max(0f, Math.min(255f, Math.round(v[i])));
        }
        TensorBuffer out = TensorBuffer.createFixedSize(input.getShape(), destinationType);
        out.loadArray(v, input.getShape());
        return out;
    }
}
