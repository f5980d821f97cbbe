/*
 * Blends the styles of two images and applies the blend to a content image, using two TensorFlow
 * Lite models loaded from assets. selectStyle runs the prediction model on the style and origin
 * images, each scaled to 256x256, and mixes their bottleneck vectors into styleBottleneckBlended.
 * execute then feeds the origin, scaled to 384x384, plus that blended vector to the transfer model
 * and turns its output into a bitmap with timing figures. The blended vector is shared state, so
 * selectStyle must run before execute, and close releases the interpreters and any GPU delegates.
 */
package g3.module.cartoonmodule.module

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log

import g3.module.cartoonmodule.`object`.CartoonObjectMixed
import g3.module.cartoonmodule.utils.ImageUtils

import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.GpuDelegate

class CartoonMixStyleModule(
    context: Context,
    private val useGPU: Boolean = false
) {
    /**
     * Both interpreters are created in init and reused by every selectStyle and execute call until
     * close.
     */
    private val interpreterPredict: Interpreter
    private val interpreterTransform: Interpreter
    private var gpuDelegate: GpuDelegate? = null
    /**
     * Holds every delegate that getInterpreter creates so close can release each one, while
     * gpuDelegate keeps only the latest.
     */
    private val gpuDelegates = ArrayList<GpuDelegate>()
    private var numberThreads = 4

    /** Input for style prediction. Contains the style image. */
    private lateinit var inputsStyleForPredict: Array<Any>

    /** Input for style prediction. Contains the content image. */
    private lateinit var inputsContentForPredict: Array<Any>

    /** Output for style prediction. A bottleneck vector of the style image. */
    private var styleBottleneck = Array(1) {
        Array(1) {
            Array(1) {
                FloatArray(BOTTLENECK_SIZE)
            }
        }
    }

    /** Output for style prediction. A bottleneck vector of the content image. */
    private var contentBottleneck = Array(1) {
        Array(1) {
            Array(1) {
                FloatArray(BOTTLENECK_SIZE)
            }
        }
    }

    /** Bottleneck result of blending input style and content bottleneck. */
    private var styleBottleneckBlended = Array(1) {
        Array(1) {
            Array(1) {
                FloatArray(BOTTLENECK_SIZE)
            }
        }
    }

    /**
     * Output index 0 maps to the bottleneck arrays, so the prediction model writes its results
     * straight into them.
     */
    private lateinit var outputsForPredictContent: HashMap<Int, Any>
    private lateinit var outputsForPredictStyle: HashMap<Int, Any>

    companion object {
        /** Name of the style prediction model. */
        private const val STYLE_PREDICT_FLOAT16_MODEL = "style_predict_f16_256.tflite"

        /** Name of the style transfer model. */
        private const val STYLE_TRANSFER_FLOAT16_MODEL = "style_transfer_f16_384.tflite"

        /** Dimension of input style image. */
        const val STYLE_IMAGE_SIZE = 256

        /** Dimension of input content image. */
        const val CONTENT_IMAGE_SIZE = 384

        /** Dimension of style bottleneck vector. */
        private const val BOTTLENECK_SIZE = 100

        private const val TAG = "StyleTransferMExec"
    }

    /**
     * Each timing field first holds an uptimeMillis start stamp and is then replaced by the
     * elapsed milliseconds.
     */
    private var preProcessTime: Long = 0
    private var stylePredictTime: Long = 0
    private var styleTransferTime: Long = 0
    private var postProcessTime: Long = 0
    private var fullExecutionTime: Long = 0

    /**
     * Both models load with the same GPU choice, passed straight through as the useGpu flag.
     */
    init {
        if (useGPU) {
            interpreterPredict = getInterpreter(context, STYLE_PREDICT_FLOAT16_MODEL, true)
            interpreterTransform = getInterpreter(context, STYLE_TRANSFER_FLOAT16_MODEL, true)
        } else {
            interpreterPredict = getInterpreter(context, STYLE_PREDICT_FLOAT16_MODEL, false)
            interpreterTransform = getInterpreter(context, STYLE_TRANSFER_FLOAT16_MODEL, false)
        }

    }

    /**
     * Sets the blended style vector that every later execute call uses. styleInheritance weights
     * the origin image's bottleneck against the style image's, so each blended value is content*s
     * + style*(1-s). For example, s = 0.25 with content 2.0 and style 4.0 gives 0.5 + 3.0 = 3.5. s
     * = 0 keeps only the style and s = 1 only the origin.
     */
    fun selectStyle(
        styleInheritance: Float,
        bitmapOrigin: Bitmap,
        bitmapStyle: Bitmap,
    ) {
        // Pre-process the images.
        stylePredictTime = SystemClock.uptimeMillis()
        // Both images go through the prediction model at STYLE_IMAGE_SIZE, so the origin is scaled
        // to 256x256 here, unlike in execute.
        val styleByteBuffer = ImageUtils.bitmapToByteBuffer(bitmapStyle, STYLE_IMAGE_SIZE, STYLE_IMAGE_SIZE)
        val originByteBuffer = ImageUtils.bitmapToByteBuffer(
            bitmapOrigin,
            STYLE_IMAGE_SIZE,
            STYLE_IMAGE_SIZE
        )

        // These inputs are for style prediction only
        inputsStyleForPredict = arrayOf<Any>(styleByteBuffer)
        inputsContentForPredict = arrayOf<Any>(originByteBuffer)

        /**
         * The results of style prediction is used for style transfer
         */
        outputsForPredictStyle = java.util.HashMap()
        outputsForPredictContent = java.util.HashMap()
        outputsForPredictStyle[0] = styleBottleneck
        outputsForPredictContent[0] = contentBottleneck

        preProcessTime = SystemClock.uptimeMillis() - preProcessTime

        // Two separate runs of the same model, one per image, fill styleBottleneck and
        // contentBottleneck in place.
        interpreterPredict.runForMultipleInputsOutputs(inputsStyleForPredict, outputsForPredictStyle)
        interpreterPredict.runForMultipleInputsOutputs(inputsContentForPredict, outputsForPredictContent)

        val con = contentBottleneck[0][0][0].size
        // The scaling happens in place, and the next prediction run overwrites both arrays, so
        // repeated calls don't compound the weights.
        for (i in 0 until con) {
            contentBottleneck[0][0][0][i] = contentBottleneck[0][0][0][i].times(styleInheritance)
        }

        val sty = styleBottleneck[0][0][0].size
        for (i in 0 until sty) {
            styleBottleneck[0][0][0][i] = styleBottleneck[0][0][0][i].times((1 - styleInheritance))
        }

        val blendedSize = styleBottleneckBlended[0][0][0].size
        for (i in 0 until blendedSize) {
            styleBottleneckBlended[0][0][0][i] =
                contentBottleneck[0][0][0][i].plus(styleBottleneck[0][0][0][i])
        }

        stylePredictTime = SystemClock.uptimeMillis() - stylePredictTime
    }

    /**
     * Runs the transfer model on the origin image with the vector left by the last selectStyle; if
     * selectStyle never ran, that vector is still all zeros. Any exception is logged and yields an
     * empty 384x384 bitmap with zero timings.
     */
    fun execute(
        bitmapOrigin: Bitmap,
        bitmapStyle: Bitmap
    ): CartoonObjectMixed {
        try {
            fullExecutionTime = SystemClock.uptimeMillis()
            preProcessTime = SystemClock.uptimeMillis()

            val originByteBuffer = ImageUtils.bitmapToByteBuffer(bitmapOrigin, CONTENT_IMAGE_SIZE, CONTENT_IMAGE_SIZE)
            val styleByteBuffer = ImageUtils.bitmapToByteBuffer(bitmapStyle, STYLE_IMAGE_SIZE, STYLE_IMAGE_SIZE)
            preProcessTime = SystemClock.uptimeMillis() - preProcessTime

            // Run style transfer model.

            val inputs = arrayOf<Any>(originByteBuffer, styleBottleneckBlended)

            // The inputs are positional: index 0 is the 384x384 origin and index 1 is the blended
            // bottleneck.
            val outputs = HashMap<Int, Any>()
            // The transfer model writes a 1x384x384 image with three floats per pixel into this
            // array through output index 0.
            val outputImageBuffer = Array(1) {
                Array(CONTENT_IMAGE_SIZE) {
                    Array(CONTENT_IMAGE_SIZE) {
                        FloatArray(3)
                    }
                }
            }
            outputs[0] = outputImageBuffer

            styleTransferTime = SystemClock.uptimeMillis()
            interpreterTransform.runForMultipleInputsOutputs(inputs, outputs)
            styleTransferTime = SystemClock.uptimeMillis() - styleTransferTime

            // Post-processing: convert raw output to Bitmap.
            postProcessTime = SystemClock.uptimeMillis()
            // The bitmap is built at CONTENT_IMAGE_SIZE, so the result is 384x384 whatever the
            // origin's size.
            val styledImage = ImageUtils.convertArrayToBitmap(
                outputImageBuffer,
                CONTENT_IMAGE_SIZE,
                CONTENT_IMAGE_SIZE
            )
            postProcessTime = SystemClock.uptimeMillis() - postProcessTime

            fullExecutionTime = SystemClock.uptimeMillis() - fullExecutionTime
            val log = formatExecutionLog()
            return CartoonObjectMixed(
                styledImage,
                preProcessTime,
                stylePredictTime,
                styleTransferTime,
                postProcessTime,
                fullExecutionTime,
                log
            )
        } catch (e: Exception) {
            Log.d(TAG, "something went wrong: ${e.message}")
            val styledImage = ImageUtils.createEmptyBitmap(CONTENT_IMAGE_SIZE, CONTENT_IMAGE_SIZE)
            return CartoonObjectMixed(
                styledImage,
                0L,
                0L,
                0L,
                0L,
                0L,
                null,
                e.message.toString()
            )
        }


    }

    /** Load TF Lite model. */
    private fun loadModelFile(context: Context, modelFile: String): MappedByteBuffer {
        // openFd needs the model stored uncompressed in the APK, and the read-only mapping covers
        // just the asset's region, from startOffset for declaredLength bytes.
        val fileDescriptor = context.assets.openFd(modelFile)
        val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
        val fileChannel = inputStream.channel
        val startOffset = fileDescriptor.startOffset
        val declaredLength = fileDescriptor.declaredLength
        val retFile = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        // A mapped buffer stays valid after its source is closed, so the interpreter can keep
        // using it.
        fileDescriptor.close()
        return retFile
    }

    /*
     * Returns a interpreter for the provided model.
     */
    @Throws(IOException::class)
    private fun getInterpreter(
        context: Context,
        modelName: String,
        useGpu: Boolean = false
    ): Interpreter {

        val options = Interpreter.Options()
        options.setNumThreads(numberThreads)

        gpuDelegate = null

        if (useGpu) {
            gpuDelegate = GpuDelegate()
            options.addDelegate(gpuDelegate!!)
            gpuDelegates.add(gpuDelegate!!)
        }

        options.setNumThreads(numberThreads)
        // Throws if the asset can't be opened, which propagates out of init and fails
        // construction.
        return Interpreter(loadModelFile(context, modelName), options)
    }

    /** Formatting the log */
    private fun formatExecutionLog(): String {
        // Reads the timing fields as the latest selectStyle and execute calls left them.
        val log = StringBuilder()
        log.append("Input Image Size: $CONTENT_IMAGE_SIZE x $CONTENT_IMAGE_SIZE\n")
        log.append("GPU enabled: $useGPU\n")
        log.append("Number of threads: $numberThreads\n")
        log.append("Pre-process execution time: $preProcessTime ms\n")
        log.append("Predicting style execution time: $stylePredictTime ms\n")
        log.append("Transferring style execution time: $styleTransferTime ms\n")
        log.append("Post-process execution time: $postProcessTime ms\n")
        log.append("Full execution time: $fullExecutionTime ms\n")
        return log.toString()
    }

    // Clean up interpreter resources
    fun close() {
        // The interpreters close before their delegates, and neither model can be used after this.
        interpreterPredict.close()
        interpreterTransform.close()
        gpuDelegates.forEach { it.close() }
    }
}
