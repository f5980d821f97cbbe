/*
 * Draws a photo with a second bitmap blended over it at adjustable opacity, and can export the
 * result as a bitmap. Callers give the available size and an aspect ratio; onMeasure fits a box of
 * that ratio inside the size, rescales the photo to it once, and rebuilds the stored overlay to
 * match the new photo size. The overlay is scaled to a square on the photo's longer edge and
 * centred by matrixFilter. onDraw paints the photo first, then the overlay with the PorterDuff
 * mode from UtilsFilterNew and the current alpha. setBitmapOrigin must be called before
 * setFilterBitmap, which dereferences the photo.
 */
package g3.module.modulefilter_new.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.View
import g3.module.modulefilter_new.utils.UtilsFilterNew
import kotlin.math.roundToInt

class FilterView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bitmapOrigin: Bitmap? = null
    private var bitmapFilter: Bitmap? = null
    private val matrixOrigin = Matrix()
    private val matrixFilter = Matrix()
    private val paintDraw: Paint
    private var heightView = 0f
    private var withView = 0f
    private var ratio = 0f
    private var newWidth = 0
    private var newHeight = 0
    private var progressFilter: Int = 77
    private var modeDraw: PorterDuff.Mode? = null
    private var isReSize = false
    private var filterMode: String = ""
    private var bitmapFilterSource: Bitmap? = null
    fun setSizeView(with: Float, height: Float) {
        withView = with
        heightView = height
        requestLayout()
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    fun setBitmapOrigin(bitmap: Bitmap) {
        isReSize = false
        bitmapOrigin = bitmap
        invalidate()
        requestLayout()
    }


    fun setOpacityFilterBitmap(progress:Int){
        // Turns a 0–100 percentage into a 0–255 alpha with integer division, e.g. 50 gives 127;
        // the default of 77 is already an alpha value.
        progressFilter = progress * 255 / 100
        invalidate()
    }

    fun setFilterBitmap(mode:String,bitmap: Bitmap?) {
        filterMode = mode
        bitmapFilterSource = bitmap
        modeDraw = UtilsFilterNew.getMode(mode)
        if (bitmap != null) {
            // The overlay becomes a square whose side is the photo's longer edge, e.g. an 800×600
            // photo gives an 800×800 overlay, so it covers the photo whatever the overlay's own
            // shape.
            bitmapFilter =
                if (bitmapOrigin!!.width > bitmapOrigin!!.height) getResizedBitmap(bitmap,bitmapOrigin!!.width,bitmapOrigin!!.width) else getResizedBitmap(bitmap,bitmapOrigin!!.height,bitmapOrigin!!.height)
            // Centres the square on the photo; in the 800×600 case the offset is (0, -100), so 100
            // pixels of the overlay fall outside the top and the bottom.
            matrixFilter.setTranslate((bitmapOrigin!!.width - bitmapFilter!!.width) / 2f, (bitmapOrigin!!.height - bitmapFilter!!.height) / 2f)
        } else {
            bitmapFilter = null
        }
        invalidate()
    }

    fun saveCanvasToBitmap(): Bitmap{
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        val background = background
        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)
        // Uses the normal draw pass at the current laid-out size, so the bitmap matches the
        // screen; the view needs a positive width and height, which createBitmap requires.
        draw(canvas)
        return newBitmap
    }

    init {
        matrixOrigin.setTranslate(0f, 0f)
        paintDraw = Paint()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            Log.e("onMeasureFilter", "ratio = $ratio")
            val width = withView.toInt()
            val height = heightView.toInt()
            // Fits the ratio inside the given size: for 1080×1600 with ratio 0.75, 1080 / 0.75 =
            // 1440 < 1600, so the box is 1080×1440; otherwise the height is kept and the width is
            // derived from it.
            if (width / ratio < height) {
                newWidth = width
                newHeight = (width / ratio).roundToInt()
            } else {
                newHeight = height
                newWidth = (height * ratio).roundToInt()
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )
            // isReSize limits the rescale to once per photo, because onMeasure can run many times;
            // setBitmapOrigin clears it. The overlay is rebuilt afterwards because its size and
            // offset depend on the photo's new size.
            if (bitmapOrigin != null && !isReSize) {
                bitmapOrigin = getResizedBitmap(bitmapOrigin!!, newHeight, newWidth)
                isReSize = true
                if (bitmapFilterSource != null) setFilterBitmap(filterMode, bitmapFilterSource)
                Log.e("onMeasureFilter", "isReSize = $isReSize")
                Log.e("onMeasureFilter", "newWidth = $newWidth")
                Log.e("onMeasureFilter", "newHeight = $newHeight")
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The photo is drawn first with a plain paint, so the overlay's transfer mode blends
        // against it.
        if (bitmapOrigin != null && canvas != null) canvas.drawBitmap(bitmapOrigin!!, matrixOrigin, Paint())
        if (bitmapFilter != null) {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(bitmapFilter!!, matrixFilter, paintDraw)
        }
    }

    /**
     * Stretches bm to exactly newWidth×newHeight with filtering and ignores its aspect ratio. Note
     * that height comes before width in the parameters. Returns the input unchanged when it is
     * null or when either target size is zero or negative.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        var bm = bm
        if (bm != null && newHeight > 0 && newWidth > 0) {
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
            return bm
        }
        return bm
    }
}
