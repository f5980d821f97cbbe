package org.tensorflow.lite.support.model;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Stand-in for tensorflow-lite-support's Model (TensorFlow Lite's native code runs on Android only):
 * no model runs. run() passes its first input through to every output buffer, as far as both go.
 * The one model the app runs this way (the whitebox cartoon GAN) maps a [1, 512, 512, 3] picture to
 * one of the same shape, which getOutputTensorShape reports. The model file is read from the assets
 * when it is there; the stand-in runs without it.
 */
public class Model {
    public enum Device { CPU, NNAPI, GPU }

    public static class Options {
        private Options() {
        }

        public static class Builder {
            public Builder setDevice(Device device) {
                return this;
            }

            public Builder setNumThreads(int numThreads) {
                return this;
            }

            public Options build() {
                return new Options();
            }
        }
    }

    private static final int[] IMAGE_SHAPE = {1, 512, 512, 3};
    private final ByteBuffer data;

    private Model(ByteBuffer data) {
        this.data = data;
    }

    public static Model createModel(Context context, String modelPath, Options options) throws IOException {
        byte[] bytes = new byte[0];
        try (InputStream in = context.getAssets().open(modelPath)) {
            bytes = readAll(in);
        } catch (IOException e) {
            // no model file: nothing runs anyway
        }
        return new Model(ByteBuffer.wrap(bytes));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        return out.toByteArray();
    }

    public ByteBuffer getData() {
        return data;
    }

    public int[] getOutputTensorShape(int index) {
        return IMAGE_SHAPE.clone();
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer in = ((ByteBuffer) inputs[0]).duplicate();
        for (Object o : outputs.values()) {
            ByteBuffer out = ((ByteBuffer) o).duplicate();
            in.rewind();
            out.rewind();
            int n = Math.min(in.remaining(), out.remaining());
            for (int i = 0; i < n; i++) out.put(in.get());
        }
    }

    public void close() {
    }
}
