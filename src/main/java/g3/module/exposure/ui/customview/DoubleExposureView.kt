/*
 * A custom view that blends a movable overlay bitmap over a base image and lets the user drag,
 * pinch and rotate the overlay. Setters replace the base image (bitmapOrigin) or the overlay
 * (bitmapBackground), or change the blend mode, alpha and overlay mode, and each one triggers a
 * redraw. onDraw composes the layers afresh on every frame. Gestures arrive through a listener
 * attached with setOunTouch and change only matrixDraw, the overlay's transform. getBitmap renders
 * the current result.
 */
package g3.module.exposure.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import g3.module.exposure.utils.Constant
import g3.module.moduletraveledit.stickerview.ZoomImageUtil

class DoubleExposureView : View {
    private var onDrawOverlayListener: OnDrawOverlayListener? = null
    /**
     * Overlay drawn over bitmapOrigin with matrixDraw. When it is null, bitmapOrigin is drawn
     * alone.
     */
    private var bitmapBackground: Bitmap? = null
    private var bitmapDefaultBg: Bitmap? = null
    /**
     * The base image. setBitmapCut, setFilterOrigin and the other setters replace it, while
     * bitmapDefaultOr keeps the image given to setBitmapOrigin.
     */
    private var bitmapOrigin: Bitmap? = null
    private var bitmapDefaultOr: Bitmap? = null
    private var heightDraw = 0
    private var withDraw = 0
    /**
     * Transform of the overlay, changed only by the touch handlers.
     */
    private val matrixDraw = Matrix()
    private val paint = Paint()
    private var touchStartX = 0f
    private var touchStartY = 0f
    private val mid = PointF()
    private var oldDist = 1f
    /**
     * Snapshot of matrixDraw taken when a gesture starts. Each move rebuilds the transform from
     * it, so offsets are not applied twice.
     */
    private val savedMatrix = Matrix()
    private var startRotation = 0f
    /**
     * Current gesture: NONE, DRAG or ZOOM.
     */
    private var modeView = NONE
    /**
     * Finger positions recorded at pointer down. Only whether it is non-null is read, and that
     * decides whether rotation is allowed.
     */
    private var lastEvent: FloatArray? = null
    private var newRot = 0f
    /**
     * Transform for drawing the composed result. It stays at identity in this class.
     */
    private var matrixOrigin = Matrix()
    private var isReSize = false
    private var rotateOld = 0f
    private var modeDraw: PorterDuff.Mode = Constant.SCREEN
    /**
     * Paint alpha (0 to 255) of the overlay layer.
     */
    private var size: Int = 200

    /**
     * MODE_DEFAULT draws the blend as it is. Any other value also clips the blend to the alpha of
     * bitmapOrigin.
     */
    private var modeOverlay: String = "MODE_DEFAULT"
    private var modeBackground: String = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        matrixOrigin.setTranslate(0f, 0f)
        matrixDraw.setTranslate(0f, 0f)
    }


    /**
     * Set origin bitmap
     *
     * @param bitmap
     */
    fun setBitmapOrigin(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        bitmapDefaultOr = bitmap
        isReSize = false
        requestLayout()
    }

    fun setBitmapCut(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        requestLayout()
    }

    /**
     * Set mode draw
     * <br></br>
     * PorterDuff.Mode.ADD
     *
     * @param mode blend mode used to draw the background over the origin bitmap
     */
    fun setModeDraw(mode: PorterDuff.Mode) {
        this.modeDraw = mode
        invalidate()
    }

    fun setModeOverlay(mode: String) {
        modeOverlay = mode
        invalidate()
    }

    fun setAlpha(alpha: Int) {
        size = alpha
        invalidate()
    }

    /**
     * Replaces the base image and drops the overlay, so the next frame shows the new bitmap alone.
     */
    fun setBackgroundPath(bitmap: Bitmap, mode: String) {
        this.bitmapOrigin = bitmap
        this.modeBackground = mode
        bitmapBackground = null
        bitmapDefaultBg = null
        invalidate()
    }


    /**
     * Scales the overlay to a square whose side is the larger view dimension, so it can still
     * cover the view after being moved or rotated; a 1080x1920 view gives a 1920x1920 overlay.
     * Before layout, width and height are 0, and getResizedBitmap then keeps the original size.
     */
    fun setBitmapBackground(bitmapA: Bitmap) {
        bitmapBackground = if (height > width) {
            BitmapUtils.getResizedBitmap(bitmapA, height, height)
        } else {
            BitmapUtils.getResizedBitmap(bitmapA, width, width)
        }
        bitmapDefaultBg = bitmapBackground

        requestLayout()
    }

    fun bitmapBackgroundDefault() {
        bitmapBackground = null
        bitmapDefaultBg = null
        requestLayout()
    }

    /**
     * Marks the view as sized once a base image exists, and redraws after every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (bitmapOrigin != null) {
            if (!isReSize) {
                isReSize = true
            }
        }
        invalidate()
    }

    /**
     * Throws NullPointerException if no base image has been set.
     */
    fun getBitmapOrigin(): Bitmap {
        return bitmapOrigin!!
    }

    /**
     * Stretches bm to the base image's size and keeps it only where the base image has alpha, so
     * bm's colours take on the base image's shape. A base image must already be set.
     */
    fun setFilterOrigin(bm: Bitmap){
        val resizedBitmap = BitmapUtils.getResizedBitmap(bm, bitmapOrigin!!.height, bitmapOrigin!!.width)
        bitmapOrigin = BitmapUtils.applyFilter(resizedBitmap!!, bitmapOrigin!!)
        invalidate()
    }


    fun setBitmapFilterSeekBar(bitmap: Bitmap) {
        this.bitmapOrigin = bitmap
        invalidate()
    }

    fun setBitmapMask(bitmap: Bitmap) {
        this.bitmapBackground = bitmap
        invalidate()
    }

    /**
     * Recomputes the blend on each frame. With no overlay, the base image is drawn as it is. With
     * both layers, maskBitmapDefault blends the overlay onto a copy of the base. An overlay
     * without a base draws nothing.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val bitmap: Bitmap? = if (bitmapBackground == null) {
            bitmapOrigin
        } else {
            if (bitmapOrigin != null) {
                BitmapUtils.maskBitmapDefault(bitmapOrigin!!,
                    bitmapBackground!!,
                    matrixDraw,
                    modeDraw,
                    size)
            } else {
                null
            }
        }

        if (modeOverlay == "MODE_DEFAULT") {
            Log.d("AAAAAAAAAAA", "VVVVVVVVVV=" + modeOverlay)
            if (bitmap != null) {
                canvas?.drawBitmap(bitmap, matrixOrigin, paint)
            }
        } else {
            Log.d("AAAAAAAAAAA", "modeOverlay=" + modeOverlay)
            var bitmapMerge: Bitmap? = null
            if (bitmap != null) {
                // DST_IN with bitmapOrigin as the mask trims the blend back to the base image's
                // alpha, removing it wherever the base is transparent.
                bitmapMerge = BitmapUtils.applyMode(bitmap, bitmapOrigin!!)
            }

            if (bitmapMerge != null) {
                canvas?.drawBitmap(bitmapMerge, matrixOrigin, paint)
            }
        }
    }

    private fun drawMode() {
        if (modeOverlay == "MODE_DEFAULT") {
        } else {
        }
    }

    /**
     * Renders the view, including any background drawable, into a new ARGB_8888 bitmap of the
     * view's size. The view must be laid out first, because createBitmap rejects a width or height
     * of zero.
     */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bImage = Canvas(bitmap)
        background?.draw(bImage) ?: bImage.drawColor(Color.TRANSPARENT)
        draw(bImage)
        return bitmap
    }

    /**
     * Attaches the gestures to another view, so touches on that view move this view's overlay. The
     * handler redraws this view on each move.
     */
    fun setOunTouch(view: View) {
        view.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val action = event!!.action
                when (action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        onActionDown(event)
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        return true
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        actionPointerDown(event)
                        return true
                    }
                    // Lifting any finger during a multi-touch ends the gesture. Movement resumes
                    // only after a new ACTION_DOWN.
                    MotionEvent.ACTION_POINTER_UP -> {
                        modeView = NONE;
                        lastEvent = null
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        onActionMove(event)
                        invalidate()
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Zoom starts only if the two fingers are more than 10 pixels apart. The rotation baseline is
     * recorded either way.
     */
    private fun actionPointerDown(event: MotionEvent) {
        try {
            oldDist = ZoomImageUtil.spacing(event)
            if (oldDist > 10f) {
                savedMatrix.set(matrixDraw)
                ZoomImageUtil.midPoint(mid, event)
                modeView = ZOOM
            }
        } catch (e: Exception) {
            System.out.print(e)
        }
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        startRotation = ZoomImageUtil.rotation(event)
    }

    /**
     * Each drag move rebuilds the transform from savedMatrix plus the total offset since the
     * gesture began.
     */
    private fun onActionMove(event: MotionEvent) {
        val fx = event.x - touchStartX
        val fy = event.y - touchStartY
        if (modeView == DRAG) {
            matrixDraw.set(savedMatrix)
            matrixDraw.postTranslate(fx, fy)
        }
        if (modeView == ZOOM) {
            var newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrixDraw.set(savedMatrix)
                // The scale is the current finger distance over the starting distance, with
                // LIMIT_ZOOM_OUT as its floor: fingers going from 200 to 15 pixels apart give
                // 0.075, which is raised to 0.1.
                var scale = newDist / oldDist
                if (scale < LIMIT_ZOOM_OUT) {
                    scale = LIMIT_ZOOM_OUT
                }
                matrixDraw.postScale(scale, scale, mid.x, mid.y)
            }
            // Rotates by the change in angle since pointer down, on top of the zoom. The pivot is
            // the matrix translation plus half the view size times the x scale value, and width /
            // 2 uses integer division.
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                val r = newRot - startRotation
                val values = FloatArray(9)
                matrixDraw.getValues(values)
                val stx = values[2]
                val sty = values[5]
                newDist = values[0]
                matrixDraw.postRotate(r, stx + width / 2 * newDist, sty + height / 2 * newDist)
                rotateOld = r
            }
        }
    }

    private fun onActionUp(event: MotionEvent) {
    }

    /**
     * Notifies the listener, then snapshots the overlay transform so that drag offsets are
     * measured from this point.
     */
    private fun onActionDown(event: MotionEvent) {
        onDrawOverlayListener?.onTouchDown()
        touchStartX = event.x
        touchStartY = event.y
        savedMatrix.set(matrixDraw)
        modeView = DRAG
    }

    fun setOnDrawListener(callback: OnDrawOverlayListener) {
        onDrawOverlayListener = callback
    }

    interface OnDrawOverlayListener {
        fun onTouchDown()
    }

    /**
     * The gesture states stored in modeView. LIMIT_ZOOM_OUT is the smallest scale a single pinch
     * can reach, relative to the transform at its start.
     */
    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        const val LIMIT_ZOOM_OUT = 0.1f
    }
}
