package org.tensorflow.lite.support.common;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Stand-in for tensorflow-lite-support's TensorOperator: a step on a tensor's values. */
public interface TensorOperator {
    TensorBuffer apply(TensorBuffer input);
}
