package org.tensorflow.lite.support.image;

/** Stand-in for tensorflow-lite-support's ImageOperator: a step on a picture. */
public interface ImageOperator {
    TensorImage apply(TensorImage image);
}
