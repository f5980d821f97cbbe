/*
 * Wraps a TensorFlow Lite image-to-image model loaded from whitebox_cartoon_gan_dr.tflite.
 * process(TensorImage) resizes the input to 512x512, scales its pixels into the -1..1 range as
 * float32, and runs the model. process(TensorBuffer) runs the model on a buffer that is already
 * prepared. Each run writes into a new Outputs, whose getters map the float result back to 0..255
 * and cast it to uint8. close releases the model and should follow the last process call.
 */
package g3s.photoeditting.ml;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class WhiteboxCartoonGanDr {
    private final ImageProcessor cartoonizedImagePostProcessor;
    private final Model model;
    private final ImageProcessor sourceImageProcessor;
    private int cartoonizedImageHeight;
    private int cartoonizedImageWidth;
    private int sourceImageHeight;
    private int sourceImageWidth;

    private WhiteboxCartoonGanDr(Context context, Model.Options options) throws IOException {
        this.model = Model.createModel(context, "whitebox_cartoon_gan_dr.tflite", options);
        new MetadataExtractor(this.model.getData());
        // NormalizeOp computes (x - 127.5) / 127.5, so pixel 0 becomes -1, 127.5 becomes 0 and 255
        // becomes 1.
        this.sourceImageProcessor = (new ImageProcessor.Builder()).add(new ResizeOp(512, 512, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR)).add(new NormalizeOp(new float[]{127.5F}, new float[]{127.5F})).add(new QuantizeOp(0.0F, 0.0F)).add(new CastOp(DataType.FLOAT32)).build();
        // This reverses the input scaling: NormalizeOp with mean -1 and stddev 0.00784313 (about
        // 1/127.5) computes (x + 1) * 127.5, so -1 becomes 0 and 1 becomes about 255 before the
        // uint8 cast.
        this.cartoonizedImagePostProcessor = (new ImageProcessor.Builder()).add(new DequantizeOp(0.0F, 0.0F)).add(new NormalizeOp(new float[]{-1.0F}, new float[]{0.00784313F})).add(new CastOp(DataType.UINT8)).build();
    }

    public static WhiteboxCartoonGanDr newInstance(Context context) throws IOException {
        // Uses default Model options.
        return new WhiteboxCartoonGanDr(context, (new Model.Options.Builder()).build());
    }

    public static WhiteboxCartoonGanDr newInstance(Context context, Model.Options options) throws IOException {
        return new WhiteboxCartoonGanDr(context, options);
    }

    /**
     * Records the source size, then preprocesses the image. The result keeps the model's output
     * shape and is not resized back to the source dimensions.
     */
    public WhiteboxCartoonGanDr.Outputs process(TensorImage image) {
        this.sourceImageHeight = image.getHeight();
        this.sourceImageWidth = image.getWidth();
        TensorImage processedImage = this.sourceImageProcessor.process(image);
        WhiteboxCartoonGanDr.Outputs outputs = new WhiteboxCartoonGanDr.Outputs(this.model);
        this.model.run(new Object[]{processedImage.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    public void close() {
        this.model.close();
    }

    /**
     * Skips sourceImageProcessor, so the buffer must already match the model's input shape and
     * float encoding.
     */
    public WhiteboxCartoonGanDr.Outputs process(TensorBuffer buffer) {
        WhiteboxCartoonGanDr.Outputs outputs = new WhiteboxCartoonGanDr.Outputs(this.model);
        this.model.run(new Object[]{buffer.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    public class Outputs {
        private TensorImage cartoonizedImage;

        /**
         * Allocates a float32 buffer shaped like output tensor 0. A new one is made for each
         * process call, so earlier Outputs are not overwritten.
         */
        private Outputs(Model model) {
            this.cartoonizedImage = new TensorImage(DataType.FLOAT32);
            this.cartoonizedImage.load(TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32));
        }

        /**
         * Each call reruns the post-processor on the raw float result.
         */
        public TensorImage getCartoonizedImageAsTensorImage() {
            return (TensorImage) WhiteboxCartoonGanDr.this.cartoonizedImagePostProcessor.process(this.cartoonizedImage);
        }

        public TensorBuffer getCartoonizedImageAsTensorBuffer() {
            return ((TensorImage) WhiteboxCartoonGanDr.this.cartoonizedImagePostProcessor.process(this.cartoonizedImage)).getTensorBuffer();
        }

        /**
         * Index 0 is the model's first output, so model.run writes its result into
         * cartoonizedImage.
         */
        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> buffers = new HashMap<>();
            buffers.put(0, this.cartoonizedImage.getBuffer());
            return buffers;
        }
    }
}
