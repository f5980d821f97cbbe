package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

/**
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite): the served AAR's
 * native library runs on Android only, so no model runs. runForMultipleInputsOutputs passes the
 * input through: the floats of the first ByteBuffer input fill each float output in order (as far
 * as both go), so an image-to-image model gives back its input image.
 */
public class Interpreter implements AutoCloseable {

    /** Stand-in for Interpreter.Options: the settings are kept and not used. */
    public static class Options {
        private int numThreads = 1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public Options addDelegate(Delegate delegate) {
            return this;
        }
    }

    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) throw new IllegalArgumentException("no model");
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) throw new IllegalStateException("interpreter closed");
        FloatBuffer source = null;
        for (Object input : inputs) {
            if (input instanceof ByteBuffer) {
                ByteBuffer b = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder());
                b.rewind();
                source = b.asFloatBuffer();
                break;
            }
        }
        if (source == null) return;
        for (Object output : outputs.values()) {
            fill(output, source);
        }
    }

    private static void fill(Object array, FloatBuffer source) {
        if (array instanceof float[]) {
            float[] f = (float[]) array;
            int n = Math.min(f.length, source.remaining());
            source.get(f, 0, n);
        } else if (array instanceof Object[]) {
            for (Object item : (Object[]) array) fill(item, source);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
