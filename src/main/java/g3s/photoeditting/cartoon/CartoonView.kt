/*
 * Custom FrameLayout that cartoonizes a bitmap with an on-device TensorFlow Lite model and shows
 * the result. setBitmap pads the input into a transparent square and records what fraction of the
 * square the original fills. It then starts a coroutine that runs the model on Dispatchers.IO and,
 * back on the main thread, crops the output to the original's proportions and displays it. The
 * tick button hands the cropped result to the registered CartoonListener, and detaching from the
 * window cancels the running job so reattaching can restart it.
 */
package g3s.photoeditting.cartoon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import g3s.photoeditting.R
import g3s.photoeditting.ml.WhiteboxCartoonGanDr
import kotlinx.android.synthetic.main.layout_cartoon.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.model.Model

class CartoonView  : FrameLayout  {


  /**
   * Both constructors inflate layout_cartoon into this view before calling listener(), because
   * listener() uses the inflated child views.
   */
  constructor(context: Context, attrs: AttributeSet):super(context, attrs) {

    LayoutInflater.from(context)
        .inflate(R.layout.layout_cartoon, this, true)

      listener()
    }

  constructor(
      context: Context,
      attrs: AttributeSet,
      defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
      LayoutInflater.from(context).inflate(R.layout.layout_cartoon, this, true)


      listener()

    }
  private var cartoonListener: CartoonListener? = null
  /**
   * These hold the original width and height divided by the side of the padded square, from 0 to
   * 1, and cropBitmapOut scales the model output by them.
   */
  private var ratioWidthDefault = 0f
  private var ratioHeightDefault = 0f
  /**
   * bitmapSuccess holds the cropped result sent on tick, and bitmapCartoon holds the padded square
   * fed to the model, which stays null until setBitmap runs.
   */
  private var bitmapSuccess : Bitmap? = null
  private var bitmapCartoon : Bitmap? = null

  /**
   * Every job is launched in this scope, so cancelling parentJob's children on detach stops
   * inference, and continuations resume on the main thread.
   */
  private val parentJob = Job()
  private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
  private var cartoonJob: Job? = null

  //  Cartoon model type; every value currently runs the Dr model
  internal var modelType = 0

  private fun listener() {
    // Nothing is sent until a result exists, so a tick before inference finishes does nothing.
    imgTickCartoon.setOnClickListener {
        bitmapSuccess?.let { cartoonListener?.onLoadDataSuccess(it) }
    }
    imgBackCartoon.setOnClickListener {
        cartoonListener?.onBackCartoon()
    }
    frame_output.setOnClickListener {
      print(false)
    }
    imgCartoonSuccess.setOnClickListener {
      print(false)
    }

}
  fun setBitmap(bitmap: Bitmap) {
    // Clears any previous result and shows frame_output, which updateUI hides again once the new
    // output arrives.
    imgCartoonSuccess.setImageBitmap(null)
    frame_output.visibility = View.VISIBLE
    mapBitmapToSquare(bitmap)
  }

  override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // Restarts only when the last job was cancelled, as onDetachedFromWindow does, and a padded
      // bitmap is still held; a job that completed normally is not rerun.
      if (cartoonJob?.isCancelled == true && bitmapCartoon != null) createView()
  }

  override fun onDetachedFromWindow() {
      parentJob.cancelChildren()
      super.onDetachedFromWindow()
  }

  private fun createView() {
      // Cancelling the previous job means only the latest bitmap's output reaches updateUI.
      cartoonJob?.cancel()
      cartoonJob = coroutineScope.launch(Dispatchers.Main) {

          // Requires bitmapCartoon to be set, and await suspends this main-thread coroutine until
          // the IO work completes.
          val (outputBitmap, inferenceTime) = getOutputAsync(bitmapCartoon!!).await()
          // Show the cartoonized image and inference time.
          updateUI(outputBitmap, inferenceTime)

      }
  }



  /**
   * The square's side is the larger of width and height. For a 400×300 bitmap the side is 400, and
   * the translation (0, 50) centres the image, leaving transparent bands above and below.
   */
  private fun mapBitmapToSquare(bitmap: Bitmap){

    val shortEdge: Int

      val newBitmap: Bitmap

    if (bitmap.width > bitmap.height){
      shortEdge = bitmap.width
        newBitmap = Bitmap.createBitmap(
            shortEdge, shortEdge, Bitmap.Config.ARGB_8888)
    }
    else {
      shortEdge = bitmap.height
        newBitmap = Bitmap.createBitmap(
            shortEdge, shortEdge, Bitmap.Config.ARGB_8888)
    }

    newBitmap.eraseColor(Color.TRANSPARENT)

    val matrix = Matrix()


      matrix.setTranslate(
          newBitmap.width / 2f - bitmap.width / 2f,
          newBitmap.height / 2f - bitmap.height / 2f
      )

      val canvas = Canvas(newBitmap)
    canvas.drawBitmap(bitmap!!, matrix!!, Paint())
      bitmapCartoon = newBitmap
      getRatioBitmap(bitmap)
      createView()
  }

  private fun getRatioBitmap(bitmap: Bitmap){
      // For a 400×300 bitmap in a 400 square, these ratios come out as 1.0 and 0.75.
      ratioWidthDefault = bitmap.width.toFloat() / (bitmapCartoon?.width)!!
      ratioHeightDefault = bitmap.height.toFloat() /  (bitmapCartoon?.height!!)
  }

  private fun cropBitmapOut(outputBitmap: Bitmap): Bitmap {
      // Takes the centred region of the output matching the original's share of the square. With
      // ratios 1.0 and 0.75 and a 512×512 output, it crops 512×384 starting at (0, 64), dropping
      // the padding bands.
      val widthRatio = outputBitmap.width * ratioWidthDefault
      val heightRatio: Float = outputBitmap.height * ratioHeightDefault
      return Bitmap.createBitmap(
          outputBitmap, ( outputBitmap.width / 2f - widthRatio/2).toInt() , (outputBitmap.height / 2f - heightRatio / 2).toInt(),
          widthRatio.toInt(), heightRatio.toInt()
      )
  }

  // Show the cartoonized image.
  private fun updateUI(outputBitmap: Bitmap, inferenceTime: Long) {
      bitmapSuccess =  cropBitmapOut(outputBitmap)!!
      frame_output.visibility = View.GONE
      imgCartoonSuccess.setImageBitmap(bitmapSuccess)
  }

  /**
   * Draws the mask, scaled to the square's size, over bitmapCartoon itself at alpha 204 of 255, so
   * the stored square is changed in place and then returned.
   */
  private fun maskOutToOrigin(bitmapMask: Bitmap): Bitmap {

      val paint: Paint = Paint()
      val canvas = Canvas(bitmapCartoon!!)
      val resizeBitmap = getResizedBitmap(bitmapMask, bitmapCartoon!!.height, bitmapCartoon!!.width)
      paint.alpha = 204 // 80% opacity
      canvas.drawBitmap(resizeBitmap!!, 0f, 0f, paint)

      return bitmapCartoon!!
  }

  /**
   * Returns null for null input. Otherwise it scales each axis by its own factor, so the aspect
   * ratio is not kept, and filtering is enabled.
   */
  fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
      if (bm == null) return bm
      val width: Int = bm.width
      val height: Int = bm.height
      val scaleWidth: Float = newWidth.toFloat() / width
      val scaleHeight: Float = newHeight.toFloat() / height
      // CREATE A MATRIX FOR THE MANIPULATION
      val matrix = Matrix()
      // RESIZE THE BIT MAP
      matrix.postScale(scaleWidth, scaleHeight)

      // "RECREATE" THE NEW BITMAP
      val resizedBitmap = Bitmap.createBitmap(
          bm, 0, 0, width, height, matrix, true
      )
      return resizedBitmap
  }



  /**
   * Run cartoonization model with input image, and return cartoonized image with execution time.
   * The calculation is done on Dispatchers.IO, which is a backend thread.
   *
   * @param bitmap input bitmap that need to be cartoonized
   * @return output bitmap with cartoonized image and execution time.
   */
  private fun getOutputAsync(bitmap: Bitmap): Deferred<Pair<Bitmap, Long>> {
      return coroutineScope.async(Dispatchers.IO) {
          // Create model options if use GPU.
        val options =
            Model.Options.Builder().setDevice(Model.Device.GPU).setNumThreads(4).build()

        // Convert Bitmap to TensorImage to run ML.
        val image = TensorImage.fromBitmap(bitmap)

        // Run model with input then extract output.
        val startTime = SystemClock.uptimeMillis()
        val cartoonizedImage = when (modelType) {
            1 -> {
                inferenceWithDrModel(image)
            }
            else -> {
                inferenceWithDrModel(image)
            }
        }

        val finishTime = SystemClock.uptimeMillis()
        // The measured time includes creating and closing the model, because inferenceWithDrModel
        // builds a fresh instance on every call.
        val inferenceTime = finishTime - startTime

        // Extract bitmap from TensorImage.
        val cartoonizedBitmap = cartoonizedImage.bitmap
        // Return Pair of output bitmap and execution time.
          Pair(cartoonizedBitmap, inferenceTime)
      }
  }

  /**
   * Use cartoon_dr model to generate cartoonized image from origin pixel.
   *
   * @see WhiteboxCartoonGanDr
   */
    internal fun inferenceWithDrModel(sourceImage: TensorImage): TensorImage {
      // A new model instance is made for each call and is closed only after its output has been
      // read into result.
      val model = WhiteboxCartoonGanDr.newInstance(context)
      // Run inference with sourceImage and return the result as TensorImage.
      val outputs = model.process(sourceImage)
      val result = outputs.cartoonizedImageAsTensorImage
      model.close()
      return result
  }





    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setCartoonListener(callback: CartoonListener){
      cartoonListener = callback
  }

      interface CartoonListener{
          fun onLoadDataSuccess(bitmapSuccess: Bitmap)
          fun onBackCartoon()
    }
}
