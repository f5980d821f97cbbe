/*
 * Composites a photo in layers: a background fitted to the view, a movable element blended with a
 * blurred copy of the background, the background again with the mask's opaque area cut out, and an
 * overlay on top. setSizeView must run before setBitmap, and setBitmap before setBitmapPeople,
 * since each sizes its bitmaps from the stored view size, the background or its blur. onDraw and
 * saveCanvasToBitmap rebuild the same stack from these fields on every call. Touch gestures change
 * only matrixElement, which places the element in background coordinates, and each move ends with
 * a redraw.
 */
package g3s.photoeditting.creativeframe.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g3.module.modulesky.ui.customview.BitmapUtils
import g3.module.moduletraveledit.stickerview.ZoomImageUtil
import g3s.photoeditting.R
import kotlin.math.roundToInt

class CreativeFrameView : View {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        bitmapMaksDefault = BitmapFactory.decodeResource(context.resources, R.drawable.layer_2_mask)

    }

    private val paintMode = Paint()
    /**
     * Fallback mask decoded from resources, used when the supplied mask is opaque at all four
     * corners.
     */
    private val bitmapMaksDefault: Bitmap?

    private var bitmapBackground: Bitmap? = null
    private var bitmapBackgroundOrigin: Bitmap? = null

    private var bitmapOverlay: Bitmap? = null

    private var bitmapMask: Bitmap? = null

    private var bitmapPeople: Bitmap? = null

    /**
     * Transparent bitmap the size of the resized element, built in setBitmapPeople and copied by
     * peopleMaskBackground.
     */
    private var bitmapTranPeople: Bitmap? = null

    /**
     * Background blurred four times at radius 25; it sets the size of the per-draw layers, so the
     * element composites fail until setBitmap has run.
     */
    private var bitmapBlurSky: Bitmap? = null

    private var isShowDefault = false

    /**
     * Used directly as the layer alpha until setProgressModeSky rescales a percentage.
     */
    private var progressModeSky: Int = 30


    private var modeSky: PorterDuff.Mode = PorterDuff.Mode.OVERLAY


    /**
     * Maps 0..100 to an alpha of 0..255 with integer division, e.g. 50 gives 12750 / 100 = 127.
     */
    fun setProgressModeSky(progress: Int) {
        this.progressModeSky = progress * 255 / 100
        invalidate()
    }

    fun setModeSky(mode: PorterDuff.Mode) {
        this.modeSky = mode
        invalidate()
    }

    private var paintBlurMask = Paint()


    fun setBitmap(bmBackground: Bitmap, bmMask: Bitmap, bmOverlay: Bitmap, onResizeSuccess: (newWidth: Int, newHeight: Int, background: Bitmap) -> Unit) {
        bitmapBackgroundOrigin = bmBackground
        bitmapOverlay = bmOverlay
        bitmapMask = bmMask
        bitmapBackground = bmBackground

        // newHeight starts from the view width and newWidth from the view height, and
        // getResizedBitmap takes height first, so the bitmap's width comes from newHeight.
        var ratioBg = bitmapBackground!!.width.toFloat() / bitmapBackground!!.height
        var newHeight = withView.toInt()
        var newWidth = heightView.toInt()

        // Fits the image inside the view: for a 1080x1440 view and a 2000x1000 image (ratio 2),
        // 1080 / 2 = 540 fits, giving a 1080 wide by 540 tall result.
        if (newHeight / ratioBg <= newWidth) {
            newWidth = (newHeight / ratioBg).roundToInt()
        } else {
            newHeight = (newWidth * ratioBg).roundToInt()
        }
        bitmapBackground = bitmapBackground.getResizedBitmap(newWidth, newHeight)

        if (bitmapMask!!.isMaskFull()) {
            bitmapMask = bitmapMaksDefault
        }
        // Passes width then height, as the callback's parameters are named, before the slow blur
        // passes run.
        onResizeSuccess.invoke(newHeight, newWidth, bitmapBackground!!)
        // Each pass blurs a mutable copy of the previous result, so the background itself stays
        // unblurred.
        bitmapBlurSky = BitmapUtils().blurBitmap(context, bitmapBackground!!.copy(bitmapBackground!!.config, true), 25)
        bitmapBlurSky = BitmapUtils().blurBitmap(context, bitmapBlurSky!!.copy(bitmapBlurSky!!.config, true), 25)
        bitmapBlurSky = BitmapUtils().blurBitmap(context, bitmapBlurSky!!.copy(bitmapBlurSky!!.config, true), 25)
        bitmapBlurSky = BitmapUtils().blurBitmap(context, bitmapBlurSky!!.copy(bitmapBlurSky!!.config, true), 25)
        // Mask and overlay are scaled to the background's exact size, since the layers are drawn
        // at the same origin.
        bitmapMask = bitmapMask?.getResizedBitmap(newWidth, newHeight)
        bitmapOverlay = bmOverlay.getResizedBitmap(newWidth, newHeight)
        invalidate()
    }

    // A mask counts as full when none of its four corners is transparent.
    private fun Bitmap.isMaskFull(): Boolean {
        return this.getPixel(0, 0) != 0 && this.getPixel(this.width - 1, 0) != 0 && this.getPixel(0, this.height - 1) != 0 && this.getPixel(this.width - 1, this.height - 1) != 0
    }

    private fun bitmapTran(): Bitmap {
        // Draws the mask one pixel higher onto a fixed 1080x1440 transparent bitmap.
        val bitmapTran = Bitmap.createBitmap(1080, 1440, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapTran)
        if (bitmapMask != null) {
            canvas.drawBitmap(bitmapMask!!, 0f, -1f, Paint())
        }
        return bitmapTran
    }

    /**
     * Needs a mask: with none, canvas is null and the !! throws; afterwards bitmapMask is replaced
     * by a copy taken before the draw.
     */
    fun saveBitmap() {
        val bitmapCopy = bitmapMask?.copy(bitmapMask!!.config, true)
        val canvas = if (bitmapMask != null) {
            Canvas(bitmapMask!!)
        } else {
            null
        }

        canvas!!.drawColor(Color.TRANSPARENT)
        bitmapMask = bitmapCopy
        invalidate()
    }

    /**
     * Builds the same layer stack as onDraw at the origin with no centering offset, sized to the
     * resized background, which must already exist.
     */
    fun saveCanvasToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(bitmapBackground!!.width, bitmapBackground!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (bitmapBackground != null) {
            canvas.drawBitmap(bitmapBackground!!, 0f, 0f, paintMode)
        }
        if (bitmapPeople != null) {
            maskBlurPeople()?.let { canvas.drawBitmap(it, 0f, 0f, paintMode) }
        }
        getBitmapBackground()?.let { canvas.drawBitmap(it, 0f, 0f, paintMode) }

        if (bitmapOverlay != null) canvas.drawBitmap(bitmapOverlay!!, 0f, 0f, paintMode)

        return bitmap
    }

    fun getBitmapPeople(): Bitmap? {
        return bitmapPeople
    }

    fun setBitmapPeople(bitmap: Bitmap) {
        bitmapPeople = bitmap
        // A new element starts from identity matrices, dropping any earlier gesture.
        savedElement = Matrix()
        matrixElement = Matrix()

        var ratioBg = bitmapPeople!!.width.toFloat() / bitmapPeople!!.height
        var newWidth = withView.toInt()
        var newHeight = heightView.toInt()

        // Fits inside the view: a 1000x2000 element in 1080x1440 needs 2160 height at full width,
        // so it becomes 720 wide and 1440 tall.
        if (newWidth / ratioBg <= newHeight) {
            newHeight = (newWidth / ratioBg).roundToInt()
        } else {
            newWidth = (newHeight * ratioBg).roundToInt()
        }
        bitmapPeople = bitmapPeople.getResizedBitmap(newHeight, newWidth)

        // After resizing, the element's width equals newWidth, so x is 0; y centers it vertically
        // within the background.
        matrixElement.setTranslate(
                bitmapPeople!!.width.toFloat() / 2.0f - newWidth / 2.0f,
                bitmapBackground!!.height / 2.0f - bitmapPeople!!.height / 2.0f
        )
        bitmapTranPeople = Bitmap.createBitmap(bitmapPeople!!.width, bitmapPeople!!.height, Bitmap.Config.ARGB_8888)
        invalidate()
    }

    private var withView = 0f
    private var heightView = 0f

    fun setSizeView(with: Float, height: Float) {
        withView = with
        heightView = height
        requestLayout()
    }

    private var ratio = 0f

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    private var newWidth = 0
    private var newHeight = 0
    /**
     * With a ratio set, the view takes the largest rectangle of that ratio inside the stored size,
     * e.g. ratio 0.75 in 1080x1440 gives 1080x1440; otherwise the parent's specs apply.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0f) {

            val ParentWidth = withView.toInt()
            val ParentHeight = heightView.toInt()

            if (ParentWidth / ratio < ParentHeight) {
                newWidth = ParentWidth
                newHeight = (ParentWidth / ratio).roundToInt()
            } else {
                newWidth = (ratio * ParentHeight).roundToInt()
                newHeight = ParentHeight
            }

            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Each layer is centered in the stored view size, so layers of equal size line up exactly.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        bitmapBackground?.let {
            canvas?.run {
                drawBitmap(it, (withView - it.width) / 2.0f, (heightView - it.height) / 2.0f, paintMode)
            }
        }

        // The element is drawn only after setBitmapPeople; its composite is rebuilt, with new
        // bitmaps, on every draw.
        bitmapPeople?.let {
            val people = maskBlurPeople()
            people?.let {
                canvas?.run {
                    drawBitmap(it, (withView - it.width) / 2.0f, (heightView - it.height) / 2.0f, paintMode)
                }
            }
        }
        // The cut-out background goes over the element, so the element shows only where the mask
        // is opaque.
        getBitmapBackground()?.let {
            canvas?.run {
                drawBitmap(it, (withView - it.width) / 2.0f, (heightView - it.height) / 2.0f, paintMode)
            }
        }
        bitmapOverlay?.let {
            canvas?.run {
                drawBitmap(it, (withView - it.width) / 2.0f, (heightView - it.height) / 2.0f, paintMode)
            }
        }
    }

    /**
     * Draws the element over itself, then lays the blur clipped to the element's shape on top
     * using modeSky at alpha progressModeSky, tinting the element with the blurred background.
     */
    private fun maskBlurPeople(): Bitmap? {
        val bitmapDefaultMask = bitmapMaskDefault()
        val bitmapOriginFilter = bitmapMaskFilterOrigin()
        val paintItem = Paint()
        val canvasItem = Canvas(bitmapDefaultMask)
        canvasItem.drawBitmap(bitmapDefaultMask, 0f, 0f, paintItem)
        paintItem.xfermode = PorterDuffXfermode(modeSky)

        paintItem.alpha = progressModeSky
        canvasItem.drawBitmap(bitmapOriginFilter, 0f, 0f, paintItem)
        return bitmapDefaultMask

    }

    /**
     * Maps the element into the blur bitmap's coordinates; gestures rebuild it from savedElement.
     */
    private var matrixElement: Matrix = Matrix().apply {
        setTranslate(0f, 0f)
    }

    /**
     * Returns null before setBitmapPeople; otherwise draws the blur, then keeps the element only
     * where that blur lies (SRC_IN).
     */
    private fun peopleMaskBackground(): Bitmap? {
        val newBitmap = bitmapTranPeople?.copy(bitmapTranPeople!!.config, true)
        val paint = Paint()
        val canvas = if (newBitmap != null) {
            Canvas(newBitmap)
        } else
            null

        bitmapBlurSky?.let { canvas?.drawBitmap(bitmapBlurSky!!, 0f, 0f, paint) }
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        bitmapPeople?.let { canvas?.drawBitmap(it, matrixElement, paint) }

        return newBitmap
    }

    /**
     * SRC_IN keeps the blur only where the element's pixels are, giving the blur cut to the
     * element's shape.
     */
    private fun bitmapMaskFilterOrigin(): Bitmap {
        val canvasMaskDefault: Canvas
        val bitmapMaskDefault: Bitmap
        val paint = Paint()

        bitmapMaskDefault = bitmapMaskDefault()

        val newBitmap = bitmapMaskDefault.copy(bitmapMaskDefault.config, true)
        canvasMaskDefault = Canvas(newBitmap)
        canvasMaskDefault.drawBitmap(bitmapMaskDefault, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvasMaskDefault.drawBitmap(bitmapBlurSky!!, 0f, 0f, paint)
        return newBitmap

    }

    /**
     * A transparent canvas the size of the blur, holding only the element placed by matrixElement.
     */
    private fun bitmapMaskDefault(): Bitmap {
        val paint = Paint()
        val newBitmap = bitmapBlurSky!!.copy(bitmapBlurSky!!.config, true)
        val canvasMaskDefault = Canvas(newBitmap)

        newBitmap.eraseColor(Color.TRANSPARENT)

        bitmapPeople?.let { canvasMaskDefault.drawBitmap(it, matrixElement, paint) }
        return newBitmap
    }

    /**
     * SRC_OUT keeps background pixels only where the mask copy is transparent, scaled by one minus
     * the mask's alpha; with no mask it returns null.
     */
    private fun getBitmapBackground(): Bitmap? {
        val paint = Paint()
        val newBitmap = bitmapMask?.copy(bitmapMask!!.config, true)
        val canvas = newBitmap?.let { Canvas(it) }

        canvas?.drawBitmap(newBitmap!!, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        bitmapBackground?.let { canvas?.drawBitmap(it, 0f, 0f, paint) }
        return newBitmap
    }

    /**
     * Scales with filtering; a null receiver or a size of zero or less, as before setSizeView,
     * returns the receiver unchanged.
     */
    private fun Bitmap?.getResizedBitmap(newHeight: Int, newWidth: Int): Bitmap? {
        if (this != null && newHeight > 0 && newWidth > 0) {
            val width = this.width
            val height = this.height
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
        } else {
            return this
        }
    }

    /**
     * Gesture state: oldDist and startRotation come from the second finger's down event, and
     * lastEvent is cleared when a pointer lifts.
     */
    private var oldDist = 1f
    private var lastEvent: FloatArray? = null

    private var startRotation = 0f

    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * Consumes down, up, move and pointer events; any other action, such as cancel, returns false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> onActionDown(event)

            MotionEvent.ACTION_POINTER_DOWN -> actionPointerDown(event)

            MotionEvent.ACTION_MOVE -> onActionMove(event)

            MotionEvent.ACTION_UP -> return true

            // Lifting either finger ends the gesture, so no drag follows until a new first touch.
            MotionEvent.ACTION_POINTER_UP -> {
                modeView = NONE
                lastEvent = null
            }

            else -> return false
        }

        return true
    }

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var savedElement: Matrix = Matrix()
    private var modeView = NONE

    /**
     * Saves the matrix so each move can be applied from the gesture's start rather than
     * cumulatively.
     */
    private fun onActionDown(event: MotionEvent) {
        touchStartX = event.x
        touchStartY = event.y
        savedElement.set(matrixElement)
        modeView = DRAG
    }

    private val mid: PointF = PointF()


    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        // Below 10 the mode stays unchanged, though the rotation baseline is still recorded.
        if (oldDist > 10f) {
            savedElement.set(matrixElement)
            ZoomImageUtil.midPoint(mid, event)
            // Shifts the midpoint by the centering offset into bitmap coordinates, where
            // matrixElement applies; the blur has the background's size.
            bitmapBlurSky?.let { mid.offset(-(withView - it.width) / 2.0f, -(heightView - it.height) / 2.0f) }
            modeView = ZOOM
        }
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        startRotation = ZoomImageUtil.rotation(event)
    }

    private var newRot = 0f

    /**
     * Drag offsets are measured from the first touch and applied to the saved matrix, so a move
     * never accumulates error.
     */
    private fun onActionMove(event: MotionEvent) {
        deltaX = event.x - touchStartX
        deltaY = event.y - touchStartY
        if (modeView == DRAG) {
            matrixElement.set(savedElement)
            matrixElement.postTranslate(deltaX, deltaY)
        }
        if (modeView == ZOOM) {

            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrixElement.set(savedElement)
                // The ratio of current to starting spacing, clamped at 0.1, so the element can
                // shrink to a tenth but grow without limit.
                var scale = newDist / oldDist
                if (scale < LIMIT_ZOOM_OUT) {
                    scale = LIMIT_ZOOM_OUT
                }
                matrixElement.postScale(scale, scale, mid.x, mid.y)
            }

            // The angle change since the second finger went down rotates about the same midpoint
            // as the zoom.
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                val r = newRot - startRotation
                matrixElement.postRotate(r, mid.x, mid.y)
            }
        }
        invalidate()

    }


    /**
     * Modes for modeView, and the smallest scale factor allowed per zoom gesture.
     */
    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        const val LIMIT_ZOOM_OUT = 0.1f
    }
}
