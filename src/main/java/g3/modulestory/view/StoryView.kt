/*
 * Composes a story collage: each slot has a mask layer bitmap and a start/end rectangle, the
 * user's photo is placed in a slot through a per-slot matrix and cut by the mask, and the frame
 * bitmaps are drawn over everything. setData must run first, because it scales frames, masks and
 * slot points to the target size and sizes the per-slot lists that every other method indexes.
 * setStoryViewTouch installs the gesture handling. A down event hit-tests mask pixels to select a
 * slot and checks the add, filter and change buttons. Drags and pinches then rewrite the selected
 * slot's matrix from a snapshot taken at gesture start. onDraw caches each slot's masked composite
 * and rebuilds it every frame only while that slot is selected.
 */
package g3.modulestory.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import g3.modulestory.activity.StoryMainActivity
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.utils.StoryZoomImageUtil
import kotlin.math.roundToInt

class StoryView : View {
    /**
     * Touch position at ACTION_DOWN; onActionMove measures the drag as the offset from this point.
     */
    private var mTouchStartX: Float = 0.toFloat()
    private var mTouchStartY: Float = 0.toFloat()
    private lateinit var mStoryMainActivity: StoryMainActivity
    private var mBmAdd: Bitmap? = null
    private var mBmFilter: Bitmap? = null
    private var mBmChangePhoto: Bitmap? = null
    private var mHeightBitmapFrame = 0f
    private var mWidthBitmapFrame = 0f
    private var mShowBtnAdd = true
    /**
     * Per-slot press-animation flag and current scale for the add button; these are filled in step
     * with mArrayLayerPhoto by setData.
     */
    private var mArrayCanScaleBtnAdd = ArrayList<Boolean>()
    private var mArrayScaleAddValue = ArrayList<Float>()
    private var mAddMatrix = Matrix()

    private var mCanScaleBtnFilter = false
    private var mScaleFilterValue = 1.0f
    private val mFilterMatrix = Matrix()

    private var mCanScaleBtnChangePhoto = false
    private var mScaleChangePhotoValue = 1.0f
    private val mChangePhotoMatrix = Matrix()

    /**
     * mArrayPhoto, mArrayCalculateBitmap, mArrayMatrixOfPhoto and mArrayCanManipulation run
     * parallel to mArrayLayerPhoto and are indexed by slot position, so they must keep the same
     * size.
     */
    private var mArrayBmFrame = ArrayList<Bitmap?>()
    private var mArrayLayerPhoto = ArrayList<StoryLayerPhotoData>()
    private var mArrayPhoto = ArrayList<Bitmap?>()
    /**
     * Cached masked composite per slot, written by drawPhotoWithLayer; null until the slot's photo
     * has been drawn once.
     */
    private var mArrayCalculateBitmap = ArrayList<Bitmap?>()
    private var mArrayMatrixOfPhoto = ArrayList<Matrix>()
    private var mArrayCanManipulation = ArrayList<Boolean>()
    /**
     * Index of the selected slot, or -1 when none is selected; gestures, buttons and the selection
     * outline all act only on this slot.
     */
    private var mCurrentPosPhotoCanManipulation = -1
    /**
     * Ratio of the target width to the first frame's width, used to map slot points and button
     * bitmaps from frame pixels to view pixels.
     */
    private var mScaleBitmap = 0f
    private var mMatrixOrigin = Matrix()
    private val mPaintDefault = Paint()
    private val mStrokeRec = Paint()
    private val mPaintCutImage = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Snapshot of the selected slot's matrix, taken at ACTION_DOWN and at the second finger's
     * down; each move event restarts from it, so changes do not pile up across events.
     */
    private val mDummyMatrix = Matrix()
    /**
     * Gesture mode, one of NONE, DRAG or ZOOM from the companion object.
     */
    private var mModeView: Int = 0
    private var mOldDist = 1f
    private val mMidPoint = PointF()
    private var mNewRotate: Float = 0.toFloat()
    private var mDeviantRotate: Float = 0.toFloat()
    /**
     * Both pointers' coordinates as stored at pointer down (x0, x1, y0, y1); a non-null value
     * together with two pointers enables rotation during a move.
     */
    private var mLastEvent: FloatArray? = null
    lateinit var rectF: Rect
    private var mColor1 = "#FF83C4"
    private var mColor2 = "#8FB8FF"
    private val mPadding1 = 25
    private val mPadding2 = 50
    private val mPaddingClick = 10
    private var mRotateOld: Float = 0.toFloat()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mMatrixOrigin.setTranslate(0f, 0f)
        mDummyMatrix.setTranslate(0f, 0f)
        mStrokeRec.style = Paint.Style.STROKE
        mStrokeRec.color = Color.parseColor(mColor1)
        mStrokeRec.strokeWidth = 5f
        // The selection outline gets a diagonal pink-to-blue gradient across 400 px; MIRROR
        // reflects it back and forth beyond that, so larger slots still show the colours.
        mStrokeRec.shader = LinearGradient(0f, 0f, 400f, 400f, intArrayOf(Color.parseColor(mColor1), Color.parseColor(mColor2)), null, Shader.TileMode.MIRROR)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Forces a redraw after each layout pass, including the one that setData triggers with
        // requestLayout.
        invalidate()
    }

    fun setMainActivity(act: StoryMainActivity) {
        mStoryMainActivity = act
    }

    /**
     * Every frame and mask is stretched to width x height, and every slot point is multiplied by
     * mScaleBitmap. For example, with a width of 1080 and a first frame 540 px wide the scale is
     * 2.0, so a pointStart of (100, 50) becomes (200, 100). The filter and change-photo icons use
     * the same ratio, while the add icon is fixed at 120x120. Every slot starts empty, with an
     * identity matrix and no selection.
     */
    fun setData(width: Int, height: Int, bmAdd: Bitmap?, bmFilter: Bitmap?, bmChangePhoto: Bitmap?, arrayBmFrame: ArrayList<Bitmap?>, arrayLayerPhoto: ArrayList<StoryLayerPhotoData>) {
        mWidthBitmapFrame = width.toFloat()
        mHeightBitmapFrame = height.toFloat()
        mArrayBmFrame.clear()
        for (i in arrayBmFrame.indices) {
            if (i == 0) {
                mScaleBitmap = mWidthBitmapFrame / arrayBmFrame[i]!!.width
            }
            mArrayBmFrame.add(if (arrayBmFrame[i] != null)
                Bitmap.createScaledBitmap(arrayBmFrame[i]!!, mWidthBitmapFrame.toInt(), mHeightBitmapFrame.toInt(), false)
            else
                null)
        }
        mBmAdd = if (bmAdd != null) Bitmap.createScaledBitmap(bmAdd, 120, 120, false) else null
        mBmFilter = if (bmFilter != null) Bitmap.createScaledBitmap(bmFilter, (bmFilter.width * mScaleBitmap).toInt(), (bmFilter.height * mScaleBitmap).toInt(), false) else null
        mBmChangePhoto = if (bmChangePhoto != null) Bitmap.createScaledBitmap(bmChangePhoto, (bmChangePhoto.width * mScaleBitmap).toInt(), (bmChangePhoto.height * mScaleBitmap).toInt(), false) else null
        mArrayLayerPhoto.clear()
        mArrayLayerPhoto.addAll(arrayLayerPhoto)
        mArrayPhoto.clear()
        mArrayCalculateBitmap.clear()
        for (i in arrayLayerPhoto.indices) {
            val scaleMask = if (arrayLayerPhoto[i].bmLayer != null)
                Bitmap.createScaledBitmap(arrayLayerPhoto[i].bmLayer!!, mWidthBitmapFrame.toInt(), mHeightBitmapFrame.toInt(), false)
            else
                null
            // The scaled mask replaces the one in the caller's StoryLayerPhotoData object, because
            // addAll copies references rather than the objects.
            mArrayLayerPhoto[i].bmLayer = scaleMask
            mArrayLayerPhoto[i].pointStart = Point((mArrayLayerPhoto[i].pointStart!!.x * mScaleBitmap).toInt(), (mArrayLayerPhoto[i].pointStart!!.y * mScaleBitmap).toInt())
            mArrayLayerPhoto[i].pointEnd = Point((mArrayLayerPhoto[i].pointEnd!!.x * mScaleBitmap).toInt(), (mArrayLayerPhoto[i].pointEnd!!.y * mScaleBitmap).toInt())
            mArrayPhoto.add(null)
            mArrayCanScaleBtnAdd.add(false)
            mArrayScaleAddValue.add(1.0f)
            mArrayCalculateBitmap.add(null)
        }
        mArrayMatrixOfPhoto.clear()
        mArrayCanManipulation.clear()
        for (i in mArrayLayerPhoto.indices) {
            val matrixD = Matrix()
            matrixD.setTranslate(0f, 0f)
            mArrayMatrixOfPhoto.add(matrixD)
            mArrayCanManipulation.add(false)
        }
        requestLayout()
    }

    /**
     * Fits the photo so that it covers the whole slot, then centres it; the part that overflows is
     * later clipped by the mask. For example, with a slot from (100, 100) to (500, 400) (400x300)
     * and an 800x400 photo, ratioWidth is 0.5 and would give a height of 200, which is less than
     * 300. The scale is therefore 300/400 = 0.75, giving a 600x300 image placed at (100 + (400 -
     * 600) / 2, 100) = (0, 100).
     */
    fun setPhotoWithPosition(bmPhoto: Bitmap, position: Int) {
        mArrayPhoto[position] = bmPhoto
        val pointS = mArrayLayerPhoto[position].pointStart!!
        val pointE = mArrayLayerPhoto[position].pointEnd!!
        val w = pointS.x.toFloat()
        val h = pointS.y.toFloat()
        val wNew = pointE.x.toFloat()
        val hNew = pointE.y.toFloat()
        val wSub = wNew - w
        val hSub = hNew - h
        val wImage = bmPhoto.width
        val hImage = bmPhoto.height
        val ratioWidth = wSub / wImage
        // Fitting the width is used only if it already covers the slot's height; otherwise the
        // height ratio is used, which makes the width overflow instead.
        val scale = if (ratioWidth * hImage > hSub) {
            ratioWidth
        } else {
            hSub / hImage
        }

        // Center the scaled photo inside the slot
        val newW = w + (wSub - wImage * scale) / 2f
        val newH = h + (hSub - hImage * scale) / 2f
        mArrayMatrixOfPhoto[position].setTranslate(newW, newH)
        // Scaling about (newW, newH), the point where the photo's origin already sits, keeps the
        // top-left corner fixed while the image grows or shrinks.
        mArrayMatrixOfPhoto[position].postScale(scale, scale, newW, newH)
        invalidate()
    }

    /**
     * The new bitmap replaces the slot's photo but the slot's matrix is kept, so the filtered
     * image keeps its position, scale and rotation.
     */
    fun setPhotoFilterWithPosition(bmFilter: Bitmap, position: Int) {
        val bitmapOld = mArrayPhoto[position]
        mArrayPhoto[position] = bmFilter
        invalidate()
    }

    /**
     * Returns [translateX, translateY, scale, angle in degrees] read from the matrix. For a scale
     * of 2 rotated by 30°, values[0] ≈ 1.732 and values[3] = 1, so the scale is sqrt(3 + 1) = 2.
     * values[1] is -1, so atan2 gives -30, which is negated to 30.
     */
    private fun calculatorScaleAndAngle(matrixP: Matrix): FloatArray {
        val arrReturn = FloatArray(4)
        val values = FloatArray(9)
        matrixP.getValues(values)

        val x = values[2]
        val y = values[5]

        arrReturn[0] = x
        arrReturn[1] = y

        val scaleX = values[0]
        val skewY = values[3]

        val scale = Math.sqrt((scaleX * scaleX + skewY * skewY).toDouble()).toFloat()

        val rAngle = Math.atan2(values[1].toDouble(), values[0].toDouble())
        val angle = Math.toDegrees(rAngle).roundToInt().toFloat() * -1
        arrReturn[2] = scale
        arrReturn[3] = angle
        return arrReturn
    }

    /**
     * Clears the selection and every press animation; the flags list is rebuilt to match the
     * current number of slots.
     */
    fun resetAllCanManipulation() {
        mArrayCanManipulation.clear()
        for (i in mArrayLayerPhoto.indices) {
            mArrayCanManipulation.add(false)
        }
        mCurrentPosPhotoCanManipulation = -1

        resetScaleFilter()
        resetScaleChangePhoto()
        resetScaleAdd()
        invalidate()
    }

    fun goneBtnAdd() {
        mShowBtnAdd = false
        invalidate()
    }

    fun resetScaleAdd() {
        for (i in mArrayCanScaleBtnAdd.indices) {
            mArrayCanScaleBtnAdd[i] = false
            mArrayScaleAddValue[i] = 1.0f
        }
    }

    fun resetScaleFilter() {
        mCanScaleBtnFilter = false
        mScaleFilterValue = 1.0f
    }

    fun resetScaleChangePhoto() {
        mCanScaleBtnChangePhoto = false
        mScaleChangePhotoValue = 1.0f
    }

    /**
     * Drawing runs in layers. First each slot's photo or add button, then the frames on top, then
     * the selected slot's buttons and outline, which stay above the frames.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!mArrayLayerPhoto.isEmpty() && !mArrayPhoto.isEmpty()) {
            for (i in mArrayPhoto.indices) {
                if (mArrayPhoto[i] == null) {
                    // Empty slots show the add icon centred in the slot rectangle, scaled about
                    // its own centre by that slot's press-animation value.
                    if (mShowBtnAdd) {
                        val pointS = mArrayLayerPhoto[i].pointStart!!
                        val pointE = mArrayLayerPhoto[i].pointEnd!!
                        val w = pointS.x.toFloat()
                        val h = pointS.y.toFloat()
                        val wNew = pointE.x.toFloat()
                        val hNew = pointE.y.toFloat()
                        var wBtnAdd = mBmAdd!!.width
                        var hBtnAdd = mBmAdd!!.height
                        val newW = w + (wNew - w - wBtnAdd) / 2f
                        val newH = h + (hNew - h - hBtnAdd) / 2f
                        if (mBmAdd != null) {
                            mAddMatrix.setTranslate(newW, newH)
                            mAddMatrix.postScale(mArrayScaleAddValue[i], mArrayScaleAddValue[i], newW + wBtnAdd / 2f, newH + hBtnAdd / 2f)
                            canvas?.drawBitmap(mBmAdd!!, mAddMatrix, mPaintDefault)

                            // Press animation: shrink step by step, then restore
                            if (mArrayCanScaleBtnAdd[i]) {
                                if (mArrayScaleAddValue[i] < 0.80f) {
                                    mArrayCanScaleBtnAdd[i] = false
                                    mArrayScaleAddValue[i] = 1.0f
                                } else {
                                    mArrayScaleAddValue[i] = mArrayScaleAddValue[i] - 0.04f
                                }
                                invalidate()
                            }
                        }
                    }
                } else if (mArrayCalculateBitmap[i] == null) {
                    val bitmapLayer = mArrayLayerPhoto[i].bmLayer
                    val bitmapPhoto = mArrayPhoto[i]
                    drawPhotoWithLayer(canvas, bitmapLayer!!, bitmapPhoto!!, mArrayMatrixOfPhoto[i], i)
                } else {
                    // While a slot is selected its matrix may change on every move, so its
                    // composite is rebuilt each frame instead of reusing the cache.
                    if (mArrayCanManipulation[i]) {
                        val bitmapLayer = mArrayLayerPhoto[i].bmLayer
                        val bitmapPhoto = mArrayPhoto[i]
                        drawPhotoWithLayer(canvas, bitmapLayer!!, bitmapPhoto!!, mArrayMatrixOfPhoto[i], i)
                    } else {
                        val bmDraw = mArrayCalculateBitmap[i]
                        if (bmDraw != null) {
                            canvas?.drawBitmap(bmDraw, mMatrixOrigin, mPaintDefault)
                        }
                    }
                }
            }
        }
        for (i in mArrayBmFrame.indices) {
            val bmFrame = mArrayBmFrame[i]
            if (bmFrame != null) {
                canvas?.drawBitmap(bmFrame, 0f, 0f, mPaintDefault)
            }
        }

        // The buttons and outline appear only when the selected slot already has a cached
        // composite, that is, after its photo has been drawn at least once.
        if (mCurrentPosPhotoCanManipulation != -1 && mArrayCalculateBitmap[mCurrentPosPhotoCanManipulation] != null) {
            val pointS = mArrayLayerPhoto[mCurrentPosPhotoCanManipulation].pointStart!!
            val pointE = mArrayLayerPhoto[mCurrentPosPhotoCanManipulation].pointEnd!!
            val wImage = mBmFilter!!.width
            val w = pointS.x.toFloat()
            val h = pointS.y.toFloat()
            val wNew = pointE.x.toFloat()
            val hNew = pointE.y.toFloat()

            if (mBmFilter != null) {
                // The filter icon sits mPadding1 (25 px) in from the slot's top-right corner. Its
                // press scale pivots on the icon's centre, using the icon width for both offsets.
                mFilterMatrix.setTranslate(wNew - wImage - mPadding1, h + mPadding1)
                mFilterMatrix.postScale(mScaleFilterValue, mScaleFilterValue, wNew - wImage / 2f - mPadding1, h + mPadding1 + wImage / 2f)
                canvas?.drawBitmap(mBmFilter!!, mFilterMatrix, mPaintDefault)
                if (mCanScaleBtnFilter) {
                    if (mScaleFilterValue < 0.80f) {
                        mCanScaleBtnFilter = false
                        mScaleFilterValue = 1.0f
                    } else {
                        mScaleFilterValue = mScaleFilterValue - 0.04f
                    }
                    invalidate()
                }
            }

            if (mBmChangePhoto != null) {
                // The change-photo icon sits one icon width plus mPadding2 (50 px) to the left of
                // the filter icon, on the same row.
                mChangePhotoMatrix.setTranslate(wNew - wImage * 2 - mPadding1 - mPadding2, h + mPadding1)
                mChangePhotoMatrix.postScale(mScaleChangePhotoValue, mScaleChangePhotoValue, wNew - wImage * 2 - mPadding1 - mPadding2 + wImage / 2f, h + mPadding1 + wImage / 2f)
                canvas?.drawBitmap(mBmChangePhoto!!, mChangePhotoMatrix, mPaintDefault)
                if (mCanScaleBtnChangePhoto) {
                    if (mScaleChangePhotoValue < 0.80f) {
                        mCanScaleBtnChangePhoto = false
                        mScaleChangePhotoValue = 1.0f
                    } else {
                        mScaleChangePhotoValue = mScaleChangePhotoValue - 0.04f
                    }
                    invalidate()
                }
            }

            val rectF = RectF(w, h, wNew, hNew)
            canvas!!.drawRect(rectF, mStrokeRec)

        }
    }

    /**
     * Builds a full-size transparent bitmap, draws the photo into it through the slot matrix, then
     * applies the mask. The result is stored as the slot's cache and also drawn at once.
     */
    private fun drawPhotoWithLayer(canvas: Canvas?, bmLayer: Bitmap, bmPhoto: Bitmap, matrixDraw: Matrix, position: Int) {
        val bitmap = Bitmap.createBitmap(bmLayer.width, bmLayer.height, Bitmap.Config.ARGB_8888)
        val bmCanvas = Canvas(bitmap)
        // DST_IN keeps the photo only where the layer mask is opaque
        mPaintCutImage.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        bmCanvas.drawBitmap(bmPhoto, matrixDraw, mPaintDefault)
        bmCanvas.drawBitmap(bmLayer, mMatrixOrigin, mPaintCutImage)
        // The xfermode is cleared because mPaintCutImage is shared and reused for the next slot.
        mPaintCutImage.xfermode = null
        mArrayCalculateBitmap[position] = bitmap
        canvas!!.drawBitmap(bitmap, mMatrixOrigin, mPaintDefault)
    }

    /**
     * Returns true when the touch lands on a white mask pixel of any slot. Selecting a different
     * slot first resets every other selection and animation; touching the already selected slot
     * leaves its state unchanged.
     */
    private fun checkDragPhotoOrClickButton(event: MotionEvent): Boolean {
        val posTouchX = event.x.toInt()
        val posTouchY = event.y.toInt()
        // Topmost layer first; a white pixel marks the touched photo slot
        for (i in mArrayLayerPhoto.size - 1 downTo 0) {
            Log.e("TAG", "checkDragPhotoOrClickButton pos =  " + i)
            val bmLayer = mArrayLayerPhoto[i].bmLayer
            // The match needs the exact colour Color.WHITE; anti-aliased or tinted mask edges
            // count as misses.
            if (bmLayer!!.getPixel(posTouchX, posTouchY) == Color.WHITE) {
                Log.e("TAG", "checkDragPhotoOrClickButton pos =  " + i + " == Color.WHITE")
                if (mCurrentPosPhotoCanManipulation != i) {
                    resetAllCanManipulation()
                    mArrayCanManipulation[i] = true
                    mCurrentPosPhotoCanManipulation = i
                }
                return true
            } else {
                Log.e("TAG", "checkDragPhotoOrClickButton pos =  " + i + " # Color.WHITE")

            }
        }
        return false
    }

    /**
     * Hit boxes are the icon bounds grown by mPaddingClick (10 px) on every side. For example,
     * with wNew = 500 and 60 px icons, the filter box spans x 405 to 485 and the change box spans
     * x 295 to 375, both from h + 15 to h + 95.
     */
    private fun checkBtnFilterOrChange(event: MotionEvent): Boolean {
        val posTouchX = event.x.toInt()
        val posTouchY = event.y.toInt()

        val pointS = mArrayLayerPhoto[mCurrentPosPhotoCanManipulation].pointStart!!
        val pointE = mArrayLayerPhoto[mCurrentPosPhotoCanManipulation].pointEnd!!
        val wImage = mBmFilter!!.width
        val hImage = mBmFilter!!.height
        val h = pointS.y.toFloat()
        val wNew = pointE.x.toFloat()

        val topBtn1 = h + mPadding1 - mPaddingClick
        val bottomBtn1 = h + hImage + mPadding1 + mPaddingClick
        val leftBtn1 = wNew - wImage - mPadding1 - mPaddingClick
        val rightBtn1 = wNew - mPadding1 + mPaddingClick

        val topBtn2 = h + mPadding1 - mPaddingClick
        val bottomBtn2 = h + hImage + mPadding1 + mPaddingClick
        val leftBtn2 = wNew - wImage * 2 - mPadding1 - mPadding2 - mPaddingClick
        val rightBtn2 = wNew - mPadding1 - mPadding2 - wImage + mPaddingClick

        if (posTouchX >= leftBtn1 && posTouchX <= rightBtn1 && posTouchY >= topBtn1 && posTouchY <= bottomBtn1) {
            // Starts the press animation, then waits 200 ms so it can be seen before the activity
            // opens the filter screen.
            mCanScaleBtnFilter = true
            invalidate()
            val posFilter = mCurrentPosPhotoCanManipulation
            Handler().postDelayed({
                // The selected position is read at tap time, so a later change of selection
                // does not affect it.
                mStoryMainActivity.clickFilter(mArrayPhoto[posFilter]!!, posFilter)
            }, 200)
            return true
        }

        if (posTouchX >= leftBtn2 && posTouchX <= rightBtn2 && posTouchY >= topBtn2 && posTouchY <= bottomBtn2) {
            mCanScaleBtnChangePhoto = true
            invalidate()
            // The change-photo request also waits 200 ms; the lambda reads
            // mCurrentPosPhotoCanManipulation when it runs.
            Handler().postDelayed({ changePhotoWithPosition(mCurrentPosPhotoCanManipulation) }, 200)
            return true
        }

        return false
    }

    private fun changePhotoWithPosition(position: Int) {
        mStoryMainActivity.choosePhoto(position)
    }

    /**
     * The listener is attached to the view passed in, not to this view, so that view must share
     * this view's coordinate space for the hit tests on mask pixels and buttons to line up.
     */
    fun setStoryViewTouch(view: View, onDown: () -> Unit) {
        view.setOnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val realTouch = checkDragPhotoOrClickButton(event)
                    var clickScale = false
                    // The buttons are checked even when the touch missed every mask, as long as
                    // the selected slot holds a photo; an empty selected slot reacts only to a
                    // direct hit.
                    if (mCurrentPosPhotoCanManipulation != -1 && (realTouch || mArrayPhoto[mCurrentPosPhotoCanManipulation] != null)) {
                        if (mArrayPhoto[mCurrentPosPhotoCanManipulation] == null) {
                            // An empty slot plays the add-button animation and then asks the
                            // activity to pick a photo for it.
                            mArrayCanScaleBtnAdd[mCurrentPosPhotoCanManipulation] = true
                            invalidate()
                            Handler().postDelayed({ changePhotoWithPosition(mCurrentPosPhotoCanManipulation) }, 200)
                        } else {
                            clickScale = checkBtnFilterOrChange(event)
                        }
                    }
                    // A touch that hit neither a slot nor a button clears the selection.
                    if (!realTouch && !clickScale) {
                        resetAllCanManipulation()
                    }
                    // A drag always starts on down; with no selection, onActionMove leaves every
                    // matrix unchanged.
                    onDown()
                    onActionDown(event)
                    true
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    actionPointerDown(event)
                    true
                }
                MotionEvent.ACTION_MOVE -> {

                    onActionMove(event)
                    invalidate()
                    true
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting one of two fingers ends the gesture, and later single-finger moves
                    // do nothing until the next ACTION_DOWN starts a new drag.
                    mModeView = NONE
                    mLastEvent = null
                    true
                }
                MotionEvent.ACTION_UP -> {
                    true
                }
                else -> false
            }
        }
    }

    /**
     * A second finger switches to ZOOM only if the spacing reported by StoryZoomImageUtil is above
     * 10, and it re-snapshots the selected matrix so that zoom starts from the current drag
     * result.
     */
    private fun actionPointerDown(event: MotionEvent) {
        try {
            mOldDist = StoryZoomImageUtil.spacing(event)
            if (mOldDist > 10f) {
                if (mCurrentPosPhotoCanManipulation != -1) {
                    mDummyMatrix.set(mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation])
                }
                StoryZoomImageUtil.midPoint(mMidPoint, event)
                mModeView = ZOOM
            }
        } catch (e: Exception) {
            System.out.print(e)
        }
        mLastEvent = FloatArray(4)
        mLastEvent!![0] = event.getX(0)
        mLastEvent!![1] = event.getX(1)
        mLastEvent!![2] = event.getY(0)
        mLastEvent!![3] = event.getY(1)
        // Baseline angle; each move rotates by the difference between the current angle and this
        // one.
        mDeviantRotate = StoryZoomImageUtil.rotation(event)
    }

    /**
     * rectF must be assigned before this is called. The event's local coordinates are shifted by
     * the rectangle's top-left corner and then tested against it. For example, with a rectangle of
     * (50, 100, 350, 400), an event at (20, 30) becomes (70, 130), which is inside.
     */
    fun isMotionEventInsideView(event: MotionEvent): Boolean {
        val rectInside = Rect(rectF.left, rectF.top, rectF.right, rectF.bottom)
        return rectInside.contains((rectF.left + event.x.toInt()), (rectF.top + event.y.toInt()))
    }

    /**
     * The offset is measured from the down point and applied to the snapshot each time. For
     * example, down at (100, 100) and a move to (130, 90) gives a translation of (30, -10) from
     * the start position.
     */
    private fun onActionMove(event: MotionEvent) {
        val x = event.x - mTouchStartX
        val y = event.y - mTouchStartY

        if (mModeView == DRAG) {
            if (mCurrentPosPhotoCanManipulation != -1) {
                mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].set(mDummyMatrix)
                mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].postTranslate(x, y)
            }
        }

        if (mModeView == ZOOM) {
            val newDist = StoryZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                if (mCurrentPosPhotoCanManipulation != -1) {
                    mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].set(mDummyMatrix)
                    // The scale is the ratio of the current spacing to the spacing at pointer
                    // down, floored at LIMIT_ZOOM_OUT. For example, 200 growing to 300 gives 1.5,
                    // applied about the midpoint of the two fingers.
                    var s = newDist / mOldDist
                    val limitMinZoomOutIv = LIMIT_ZOOM_OUT
                    if (s < limitMinZoomOutIv) {
                        s = limitMinZoomOutIv
                    }
                    mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].postScale(s, s, mMidPoint.x, mMidPoint.y)
                }
            }

            if (mLastEvent != null && event.pointerCount >= 2) {
                if (mCurrentPosPhotoCanManipulation != -1) {
                    mNewRotate = StoryZoomImageUtil.rotation(event)
                    val r = mNewRotate - mDeviantRotate
                    val values = FloatArray(9)
                    mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].getValues(values)
                    val tx = values[2]
                    val ty = values[5]
                    val sx = values[0]
                    // The rotation pivot is the matrix translation plus half the view's width and
                    // height, each multiplied by the X scale.
                    val xc = tx + width / 2 * sx
                    val yc = ty + height / 2 * sx
                    mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation].postRotate(r, xc, yc)
                    mRotateOld = r
                }
            }
        }
    }

    private var onDrawOverlayListener: OnDrawOverlayListener? = null

    /**
     * Receives onTouchDown at every ACTION_DOWN, before the drag state is set up.
     */
    interface OnDrawOverlayListener {
        fun onTouchDown()
    }

    /**
     * Records the drag origin, snapshots the selected matrix and enters DRAG; this must run before
     * any ACTION_MOVE.
     */
    private fun onActionDown(event: MotionEvent) {
        if (onDrawOverlayListener != null) {
            onDrawOverlayListener!!.onTouchDown()
        }
        mTouchStartX = event.x
        mTouchStartY = event.y
        if (mCurrentPosPhotoCanManipulation != -1) {
            mDummyMatrix.set(mArrayMatrixOfPhoto[mCurrentPosPhotoCanManipulation])
        }
        mModeView = DRAG
    }

    fun setOnDrawListener(callback: OnDrawOverlayListener) {
        this.onDrawOverlayListener = callback
    }

    private fun onActionUp(event: MotionEvent) {

    }

    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        /**
         * Lower bound on the pinch scale factor within one gesture, so one pinch cannot shrink a
         * photo below a tenth of its size at gesture start.
         */
        const val LIMIT_ZOOM_OUT = 0.1f
    }


}
