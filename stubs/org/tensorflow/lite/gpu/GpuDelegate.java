package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;

/**
 * Stand-in for TensorFlow Lite's GPU delegate (org.tensorflow:tensorflow-lite-gpu): no device, so
 * it does nothing.
 */
public class GpuDelegate implements Delegate, AutoCloseable {
    @Override
    public void close() {
    }
}
