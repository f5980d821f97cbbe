/*
 * Lets the user lay cut-out bitmaps ("stickers") over a resized background, then move,
 * pinch-scale, rotate, flip, copy and delete them. Each sticker is blended with a blurred copy of
 * that background through a chosen PorterDuff mode and alpha. setSizeView must run before
 * setBitmap, which resizes the background and builds the blurred copy in bitmapBlur;
 * setBitmapPeople then needs both of these to add and scale a sticker. onDraw paints the
 * background, the other stickers with their stored mode and alpha, and then the focused sticker,
 * which setFocusSticker keeps last in the list, with its border and corner handles.
 * saveBitmapTravel repaints the same scene at the original background resolution.
 */
package g3.module.moduletraveledit.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import g3.module.moduletraveledit.R
import g3.module.moduletraveledit.utils.BaseRx

import io.reactivex.ObservableEmitter

class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * modeView values. With DRAG, each move offsets the focused sticker from where the finger went
     * down. With ZOOM, each move scales and rotates the sticker about mid.
     */
    val DRAG = 1
    private val ZOOM = 2
    /**
     * Lowest scale factor a pinch may apply relative to savedMatrix. Fingers going from 200 px
     * apart to 10 px give 0.05, which is raised to 0.1.
     */
    private val LIMIT_ZOOM_OUT = 0.1f

    /**
     * Pointer spacing when the second finger went down; each move divides the new spacing by it to
     * get the scale.
     */
    private var oldDist: Float = 1f
    /**
     * Pointer angle when the second finger went down; each move rotates the sticker by newRot
     * minus this.
     */
    private var oldRot: Float = 0.toFloat()
    private var newRot: Float = 0.toFloat()
    private var mHeightScreen: Int = 0
    private var widthBitmap: Int = 0
    private var heightBitmap: Int = 0
    private val paint = Paint()

    /**
     * Holds the bitmap of whichever unfocused sticker onDraw is currently painting.
     */
    var mBitmapSelect: Bitmap? = null
    /**
     * Last bitmap given to setBitmapPeople. While it is null, onTouchEvent ignores every event.
     * copyBitmap also builds its overlay from this bitmap.
     */
    private var mBitmapPeople: Bitmap? = null
    /**
     * Bitmap of the sticker hit by the last ACTION_DOWN; copyBitmap duplicates it, and a down that
     * misses every sticker clears it.
     */
    private var mBitmapCopy: Bitmap? = null
    /**
     * Background at screen size. mBitmapDefaultBackground keeps the first such bitmap and is the
     * source drawBackground blurs. mBitmapBackgroundOrigin keeps the unscaled input for saving.
     */
    private var mBitmapBackground: Bitmap? = null
    private var mBitmapDefaultBackground: Bitmap? = null
    private var mWidthScreen: Int = 0
    private var newHeight: Int = 0
    private var mBitmapBackgroundOrigin: Bitmap? = null
    private val mMatrixBackground = Matrix()
    private var matrixPeople = Matrix()

    /**
     * Size of the handle bitmap, recorded by drawLine and used by isInDelete as the hit box around
     * corner 0.
     */
    private var mDeleteWidth: Float = 0.toFloat()
    private var mDeleteHeight: Float = 0.toFloat()

    /**
     * Translations that centre the handle bitmap on each of the focused sticker's four mapped
     * corners.
     */
    private var mMatrixRectTopLeft = Matrix()
    private var mMatrixRectTopRight = Matrix()
    private var mMatrixRectBottomLeft = Matrix()
    private var mMatrixRectBottomRight = Matrix()

    private var mLastPointX: Float = 0.toFloat()
    private var mLastPointY: Float = 0.toFloat()
    /**
     * True while a gesture started on a sticker; ACTION_MOVE changes nothing unless it is set.
     */
    private var mInController: Boolean = false
    private var mInMove: Boolean = false
    /**
     * Set when a down lands on the delete handle; the sticker is removed only if the matching up
     * also lands there.
     */
    private var mInDelete: Boolean = false

    private var mViewRect: RectF? = null
    private var deviation: Float = 0.toFloat()

    val NONE = 0
    private var mode = NONE
    /**
     * Midpoint of the two pointers, used as the pivot for pinch scaling and rotation.
     */
    private val mid = PointF()

    /**
     * Scratch corners that isInContent overwrites for every sticker it tests.
     */
    private val mContentDstLeftTopPoint = PointF()
    private val mContentDstRightTopPoint = PointF()

    private val mContentDstLeftBottomPoint = PointF()
    private val mContentDstRigintBottomPoint = PointF()
    private var mDegreeMatrix: Float = 0.toFloat()

    /**
     * Position of the first ACTION_DOWN. Moves take their offset from here and apply it to
     * savedMatrix, so the offsets do not add up over frames.
     */
    private var startX: Float = 0.toFloat()
    private var startY: Float = 0.toFloat()
    private var dx: Float = 0.toFloat()
    private var dy: Float = 0.toFloat()
    /**
     * Paint order, bottom to top. After setFocusSticker, the focused sticker is the last element.
     */
    var stickers: MutableList<Sticker> = arrayListOf()
    private var lastEvent: FloatArray? = null
    /**
     * Index of the focused sticker in stickers, -1 until the first sticker is added;
     * setFocusSticker sets it to the last index.
     */
    var focusStickerPosition = -1
    /**
     * Copy of the focused sticker's matrix taken at ACTION_DOWN and at ACTION_POINTER_DOWN; every
     * move starts again from this copy.
     */
    private val savedMatrix = Matrix()
    private var mBitMapDrawable: Bitmap? = null
    private var modeView = NONE
    private var callback: ImageListener? = null
    /**
     * Set to 1 by setTypeBlur and to 0 by setCallBackAction.
     */
    var mAction = 0
    /**
     * Raw value from setProgress when isAction is true. A quarter of it is the blur radius for the
     * background, so 100 gives 25.
     */
    private var progressBlur: Int = 0
    /**
     * Result of the ten blur passes in setBitmap. Its size matches the resized background, and
     * both overlay builders require it to be non-null.
     */
    private var bitmapBlur: Bitmap? = null
    /**
     * isCutBlur lets the blur run only once, and isBlur lets the listener callback and redraw fire
     * only once.
     */
    private var isBlur = false
    private var isCutBlur = false
    var mActionSelect = mActionBlur
    /**
     * Blend mode for the focused sticker's overlay. It is read back from a sticker when that
     * sticker is touched.
     */
    private var modeBg = PorterDuff.Mode.OVERLAY
    /**
     * Alpha from 0 to 255 for the focused overlay. setProgress turns a percentage into this range,
     * so 50 becomes 127.
     */
    var mProgress = 80
    /**
     * When true, onDraw skips the border and the handles.
     */
    private var isSave = false

    init {
        mMatrixBackground.setTranslate(0f, 0f)
        matrixPeople.setTranslate(0f, 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Paint order matters: background first, then every unfocused sticker followed by its overlay,
     * then the focused sticker and its overlay, then the border on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Reloads the handle bitmap before drawLine reads mBitMapDrawable.
        getImageJpgToBitmap()
        drawBackground(canvas)
        if (stickers.size <= 0) return
        for (i in stickers.indices) {
            // Maps each sticker's source points through its matrix into mapPointsDst. drawLine,
            // isInDelete and caculateLength read these screen positions.
            stickers[i].mMatrix.mapPoints(stickers[i].mapPointsDst, stickers[i].mapPointsSrc)
            if (i != focusStickerPosition) {
                mBitmapSelect = stickers[i].bitmap
                paint.alpha = 255
                paint.xfermode = null
                canvas?.let {
                    canvas.drawBitmap(mBitmapSelect!!, stickers[i].mMatrix, paint)
                }

                // An overlay is as large as the background and already placed, so it is drawn at
                // the origin rather than through the sticker's matrix.
                if (stickers[i].mBitmapOverlay != null) {
                    paint.xfermode = PorterDuffXfermode(stickers[i].mode)
                    paint.alpha = stickers[i].progressMode.toInt()
                    canvas?.let {
                        canvas.drawBitmap(stickers[i].mBitmapOverlay!!, 0f, 0f, paint)
                    }
                }
            }
        }
        // Resets the shared paint so the focused sticker itself draws opaque and unblended.
        paint.alpha = 255
        paint.xfermode = null

        // focus sticker
        val focusSticker = stickers[focusStickerPosition]
        // Rebuilds the focused overlay every frame so it follows the sticker's current matrix.
        getBitmapOverlay(focusSticker)
        canvas?.let {
            canvas.drawBitmap(stickers[focusStickerPosition].bitmap, stickers[focusStickerPosition].mMatrix, paint)
        }

        // Writes the current mode and alpha into the focused sticker. That sticker keeps these
        // values when focus moves elsewhere, and the unfocused pass reuses them.
        paint.xfermode = PorterDuffXfermode(modeBg)
        paint.alpha = mProgress
        stickers[focusStickerPosition].progressMode = mProgress
        stickers[focusStickerPosition].mode = modeBg
        canvas?.let {
            canvas.drawBitmap(stickers[focusStickerPosition].mBitmapOverlay!!, 0f, 0f, paint)
        }
        paint.alpha = 255
        paint.xfermode = null
        if (!isSave) {
            drawLine(canvas, focusStickerPosition)
        }
    }

    /**
     * Stores on the sticker an overlay cut from the blurred background in the sticker's on-screen
     * shape.
     */
    private fun getBitmapOverlay(stickers: Sticker) {
        val bitmap = stickers.bitmap
        val mMatrix = stickers.mMatrix

        stickers.mBitmapOverlay = bitmapMaskFilterOrigin(bitmap, mMatrix)
    }

    fun setIsSave(isSave: Boolean) {
        this.isSave = isSave
        invalidate()
    }

    /**
     * Draws the sticker's silhouette and then the blurred background with SRC_IN. Blurred pixels
     * survive only where the sticker is opaque, weighted by its alpha.
     */
    private fun bitmapMaskFilterOrigin(bitmapPeople: Bitmap, mMatrix: Matrix): Bitmap {
        val paint = Paint()
        val bitmapMaskDefault = bitmapMaskDefault(bitmapPeople, mMatrix)
        val maskDefaulBitmap = bitmapMaskDefault.copy(bitmapMaskDefault.config, true)
        val canvas = Canvas(maskDefaulBitmap)
        canvas.drawBitmap(bitmapMaskDefault, 0F, 0F, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapBlur!!, 0F, 0F, paint)
        return maskDefaulBitmap
    }

    /**
     * Copies bitmapBlur only to get a mutable canvas of the same size, then draws the sticker
     * through its matrix, so the mask lines up with screen coordinates.
     */
    private fun bitmapMaskDefault(bitmapPeople: Bitmap, mMatrix: Matrix): Bitmap {
        val paint = Paint()
        val overlayBitmap = bitmapBlur!!.copy(bitmapBlur!!.config, true)
        val canvas = Canvas(overlayBitmap)
        // The copy still holds blurred pixels, so it is cleared first; without this the SRC_IN
        // step would keep the whole background.
        overlayBitmap.eraseColor(Color.TRANSPARENT)
        canvas.drawBitmap(bitmapPeople, mMatrix, paint)
        return overlayBitmap
    }

    /**
     * Draws the closed outline corner 0 to 1 to 2 to 3 and back, from the point pairs in
     * mapPointsDst, then a handle centred on each corner. Only a focusable sticker gets these.
     */
    private fun drawLine(canvas: Canvas?, i: Int) {
        val sticker = stickers[i]
        if (sticker.isFocusable) {
            canvas?.drawLine(
                    stickers[i].mapPointsDst[0],
                    stickers[i].mapPointsDst[1], stickers[i].mapPointsDst[2], stickers[i].mapPointsDst[3], stickers[i].mBorderPaint)

            canvas?.drawLine(
                    stickers[i].mapPointsDst[2],
                    stickers[i].mapPointsDst[3], stickers[i].mapPointsDst[4], stickers[i].mapPointsDst[5], stickers[i].mBorderPaint)

            canvas?.drawLine(
                    stickers[i].mapPointsDst[4],
                    stickers[i].mapPointsDst[5], stickers[i].mapPointsDst[6], stickers[i].mapPointsDst[7], stickers[i].mBorderPaint)

            canvas?.drawLine(
                    stickers[i].mapPointsDst[6],
                    stickers[i].mapPointsDst[7], stickers[i].mapPointsDst[0], stickers[i].mapPointsDst[1], stickers[i].mBorderPaint)

            val radiusX = mBitMapDrawable!!.width
            mDeleteWidth = mBitMapDrawable!!.width.toFloat()
            mDeleteHeight = mBitMapDrawable!!.height.toFloat()

            // radiusX is an Int, so radiusX / 2 truncates. A 50 px handle shifts by 25, and a 51
            // px one also shifts by 25.
            mMatrixRectTopLeft.setTranslate((stickers[i].mapPointsDst[0] - radiusX / 2), ((stickers[i].mapPointsDst[1] - radiusX / 2).toFloat()))
            mMatrixRectTopRight.setTranslate(stickers[i].mapPointsDst[2] - radiusX / 2, (stickers[i].mapPointsDst[3] - radiusX / 2).toFloat())
            mMatrixRectBottomLeft.setTranslate((stickers[i].mapPointsDst[4] - radiusX / 2).toFloat(), (stickers[i].mapPointsDst[5] - radiusX / 2).toFloat())
            mMatrixRectBottomRight.setTranslate((stickers[i].mapPointsDst[6] - radiusX / 2).toFloat(), (stickers[i].mapPointsDst[7] - radiusX / 2).toFloat())
            canvas!!.drawBitmap(mBitMapDrawable!!, mMatrixRectTopLeft, paint)
            canvas.drawBitmap(mBitMapDrawable!!, mMatrixRectTopRight, paint)
            canvas.drawBitmap(mBitMapDrawable!!, mMatrixRectBottomLeft, paint)
            canvas.drawBitmap(mBitMapDrawable!!, mMatrixRectBottomRight, paint)
        }
    }

    /**
     * Draws only after setBitmap has set a background. It re-blurs the first resized background
     * with radius progressBlur / 4 on every draw.
     */
    private fun drawBackground(canvas: Canvas?) {
        if (mBitmapBackground != null) {
            mBitmapBackground = Utils.blurBitmapBg(context, mBitmapDefaultBackground!!, progressBlur / 4)
            canvas?.drawBitmap(mBitmapBackground!!, mMatrixBackground, Paint())
        }
    }

    /**
     * Loads ic_circle_sticker as a bitmap into mBitMapDrawable; the handles and the delete hit box
     * both take their size from it.
     */
    private fun getImageJpgToBitmap(): Bitmap {
        val d = resources.getDrawable(R.drawable.ic_circle_sticker)
        mBitMapDrawable = (d as BitmapDrawable).bitmap
        getResizedBitmap(mBitMapDrawable, 50, 50)
        return mBitMapDrawable!!
    }

    /**
     * Box the background is fitted into; setBitmap reads both values.
     */
    fun setSizeView(width: Int, height: Int) {
        mWidthScreen = width
        newHeight = height
    }

    /**
     * Fits the bitmap to the box set by setSizeView. A 4000x3000 bitmap in a 1080x1920 box has
     * ratio 1.333, so it fits the width as 1080x810. A 3000x4000 bitmap in a 1920x1080 box has
     * ratio 0.75, so it fits the height as 810x1080.
     */
    fun setBitmap(bitmap: Bitmap) {
        mBitmapBackground = bitmap
        mBitmapBackgroundOrigin = bitmap
        if (mWidthScreen < newHeight) {
            val aspectRatio = bitmap.width.toFloat() / mBitmapBackground!!.height.toFloat()
            widthBitmap = mWidthScreen
            heightBitmap = (mWidthScreen / aspectRatio).toInt()
            mBitmapBackground = getResizedBitmap(mBitmapBackground!!, heightBitmap, widthBitmap)
        } else {
            val aspectRatio = bitmap.width.toFloat() / mBitmapBackground!!.height.toFloat()
            heightBitmap = newHeight
            widthBitmap = (newHeight * aspectRatio).toInt()
            mBitmapBackground = getResizedBitmap(mBitmapBackground!!, heightBitmap, widthBitmap)
        }
        // Only the first call sets the default background, so the source for the live blur never
        // changes after that.
        if (mBitmapDefaultBackground == null) {
            mBitmapDefaultBackground = mBitmapBackground
        }
        // A mutable copy of the resized background is the input to the first blur pass.
        val bitmap = if (mBitmapBackground != null) {
            mBitmapBackground!!.copy(mBitmapBackground!!.config, true)
        } else {
            null
        }
        val rx = BaseRx()
        // blur the background ten times in a row off the main thread
        rx.observableCreate({ emitter: ObservableEmitter<Bitmap> ->
            if (!isCutBlur) {
                // Starts from an existing blur if there is one, otherwise from the fresh copy.
                val bitmaps = bitmapBlur ?: bitmap
                val list: ArrayList<Bitmap> = arrayListOf()
                // Each pass uses radius 25, the largest ScriptIntrinsicBlur accepts; repeating the
                // pass deepens the blur past that limit.
                bitmapBlur = bitmaps?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)
                bitmapBlur = bitmapBlur?.let { blurBitmap(context, it, 25) }
                list.add(bitmapBlur!!)

                // Emits the final bitmap once all ten passes are stored, and sets the flag so
                // later calls skip the work.
                if (list.size == 10) {
                    emitter.onNext(bitmapBlur!!)
                    Log.d("LOCVP", "bm=" + list.size)
                    isCutBlur = true
                }
            }
        }, {
            // Reports the fitted height and width to the listener and redraws once the blur
            // exists.
            if (!isBlur) {
                Log.d("LOCVP", "bm=" + it)
                callback?.getHeight(heightBitmap, widthBitmap)
                isBlur = true
                invalidate()
            }
        }, {}, {})
    }

    /**
     * Sizes the new sticker to a third of the background width and scales it about the
     * background's centre. It then makes the sticker focused and top-most, builds its overlay and
     * tells the listener its mode.
     */
    fun setBitmapPeople(mBitmap: Bitmap) {
        scale(mBitmap) { scaleX, scaleY, width, height ->
            mBitmapPeople = mBitmap
            val displayWidthPixels = Utils.getDisplayWidthPixels(context)
            stickers.add(Sticker(mBitmapPeople!!, displayWidthPixels!!.x, displayWidthPixels.x,
                    null, PorterDuff.Mode.OVERLAY, true))
            focusStickerPosition = stickers.size - 1
            stickers[focusStickerPosition].mMatrix.postScale(scaleX, scaleY, mBitmapBackground!!.width / 2f, mBitmapBackground!!.height / 2f)
            setFocusSticker(focusStickerPosition)
            getBitmapOverlay(stickers[focusStickerPosition])
            callback?.isSelectStickerView(checkMode(modeBg))
            invalidate()
        }
    }

    /**
     * Draws the unblurred background and then the sticker through its matrix with DST_IN, keeping
     * background pixels only where the sticker covers them. The canvas is only as large as the
     * sticker bitmap.
     */
    private fun getBitmapOverlay(bitmapPeople: Bitmap, bitmapBg: Bitmap, position: Int): Bitmap {
        val overlayBitmap = Bitmap.createBitmap(bitmapPeople.width, bitmapPeople.height, Bitmap.Config.ARGB_8888)
        val holdcanvas = Canvas(overlayBitmap)
        val paint = Paint()
        holdcanvas.drawBitmap(bitmapBg, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        holdcanvas.drawBitmap(bitmapPeople, stickers[position].mMatrix, paint)
        return overlayBitmap
    }


    /**
     * Runs one RenderScript Gaussian pass; U8_4 matches the ARGB_8888 output. A radius outside 1
     * to 25 throws, and the catch then returns the input. For example, progressBlur 3 gives radius
     * 0. The finally block destroys the RenderScript context on both paths.
     */
    private fun blurBitmap(mContext: Context, input: Bitmap, radius: Int): Bitmap {
        var rsContext: RenderScript? = null
        try {
            rsContext = RenderScript.create(mContext)
            val inAlloc = Allocation.createFromBitmap(rsContext, input)
            val blurScript = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext))
            blurScript.setRadius(radius.toFloat())
            blurScript.setInput(inAlloc)

            val outputBitmap = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            val outAlloc = Allocation.createFromBitmap(rsContext, outputBitmap)
            blurScript.forEach(outAlloc)
            outAlloc.copyTo(outputBitmap)
            return outputBitmap
        } catch (e: Exception) {
            // fall back to the unblurred input
        } finally {
            rsContext?.destroy()
        }
        return input
    }

    /**
     * Gives the lambda equal x and y factors that make the bitmap one third of the background
     * width while keeping its aspect ratio. With a 1080 px background and a 540x720 sticker, the
     * target is 360x480 and both factors are about 0.667.
     */
    private fun scale(bitmap: Bitmap, ratioScale: (Float, Float, Float, Float) -> Unit) {
        val targetWidth: Float = mBitmapBackground!!.width.toFloat() / 3
        val aspectRatio: Float = bitmap.width.toFloat() / bitmap.height.toFloat()
        val scaleX: Float = targetWidth / bitmap.width
        val targetHeight: Float = targetWidth / aspectRatio
        val scaleY: Float = targetHeight / bitmap.height
        val width: Int = mBitmapBackground!!.width
        val height: Int = mBitmapBackground!!.height

        ratioScale.invoke(scaleX, scaleY, targetWidth, targetHeight)
    }

    /**
     * Returns null when there is no original background or when the original is wider than tall.
     * Otherwise it blurs the full-resolution original when progressBlur is above 0, and repaints
     * every sticker at that resolution.
     */
    fun saveBitmapTravel(): Bitmap? {
        if (mBitmapBackgroundOrigin == null) {
            return mBitmapBackgroundOrigin
        }
        if (mBitmapBackgroundOrigin!!.width > mBitmapBackgroundOrigin!!.height) {
            return null
        }
        val paint = Paint()
        val overlayBitmap =
                Bitmap.createBitmap(mBitmapBackgroundOrigin!!.width, mBitmapBackgroundOrigin!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(overlayBitmap)
        var backgroundSave: Bitmap = mBitmapBackgroundOrigin!!
        if (progressBlur > 0) {
            backgroundSave = blurBitmap(context, mBitmapBackgroundOrigin!!, progressBlur / 4)
        }
        canvas.drawBitmap(backgroundSave, 0f, 0f, paint)
        // Screen size over original size, so a 1080 px background from a 3000 px original gives
        // 0.36.
        val scaleW: Float = mBitmapBackground!!.width.toFloat() / mBitmapBackgroundOrigin!!.width.toFloat()
        val scaleH: Float = mBitmapBackground!!.height.toFloat() / mBitmapBackgroundOrigin!!.height.toFloat()
        updateSizeSticker(scaleW, scaleH, paint, canvas)
        return overlayBitmap
    }

    /**
     * Each sticker's bitmap is divided by the ratio, so with 0.5 a 300-wide sticker becomes 600.
     * The overlay is stretched to the original's size and replaces the sticker's stored overlay.
     */
    private fun updateSizeSticker(ratioWidth: Float, ratioHeight: Float, paint: Paint, canvas: Canvas) {
        for (i in stickers.indices) {
            val scaleStickerW: Float = stickers[i].bitmap.width.toFloat() / ratioWidth
            val scaleStickerH: Float = stickers[i].bitmap.height.toFloat() / ratioHeight
            val bitmapSticker = getResizedBitmap(stickers[i].bitmap, scaleStickerH.toInt(), scaleStickerW.toInt())!!
            val matrixSave = Matrix()
            // The matrix shrinks the enlarged bitmap back to the sticker's own size and applies
            // the sticker's screen matrix, then maps screen coordinates to original ones by 1 /
            // ratio. With ratio 0.36, a 300 px sticker is enlarged to 833, shrunk by 0.36, placed,
            // then grown by about 2.78.
            matrixSave.setScale(stickers[i].bitmap.width.toFloat() / bitmapSticker.width, stickers[i].bitmap.height.toFloat() / bitmapSticker.height)
            matrixSave.postConcat(stickers[i].mMatrix)
            matrixSave.postScale(1f / ratioWidth, 1f / ratioHeight)
            stickers[i].mBitmapOverlay = getResizedBitmap(stickers[i].mBitmapOverlay, mBitmapBackgroundOrigin!!.height, mBitmapBackgroundOrigin!!.width)
            paint.alpha = 255
            paint.xfermode = null
            canvas.drawBitmap(bitmapSticker, matrixSave, paint)
            // Each overlay is blended with that sticker's own stored mode and alpha, as in the
            // unfocused pass of onDraw.
            paint.xfermode = PorterDuffXfermode(stickers[i].mode)
            paint.alpha = stickers[i].progressMode.toInt()
            canvas.drawBitmap(stickers[i].mBitmapOverlay, 0F, 0F, paint)
        }
    }

    /**
     * Marks only the sticker at position as focusable and moves it to the end, so it draws on top.
     * With three stickers and position 0, the order becomes 1, 2, 0. If position matches none, for
     * example -1, every sticker is unfocused and the last one stays where it is.
     */
    fun setFocusSticker(position: Int) {
        var index = stickers.size - 1
        for (i in stickers.indices) {
            if (i == position) {
                stickers[i].isFocusable = true
                index = i
            } else {
                stickers[i].isFocusable = false
            }
        }
        val mSticker: Sticker = stickers.removeAt(index)
        stickers.add(mSticker)
        focusStickerPosition = stickers.size - 1
    }

    /**
     * Parameters come height first, then width. A null bitmap or a non-positive size returns the
     * input unchanged; otherwise the bitmap is scaled with filtering to exactly that size.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (newWidth <= 0 || newHeight <= 0) {
            return bm
        }
        if (bm == null) {
            return bm
        }
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * Always returns true so the view keeps getting the rest of the gesture, even when nothing
     * changes.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mBitmapPeople == null) {
            return true
        }
        if (mViewRect == null) {
            mViewRect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        }
        if (stickers.size > 0 && focusStickerPosition >= 0) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    val tX = event.x
                    val tY = event.y
                    // The hit test also refocuses and reorders stickers, so focusStickerPosition
                    // now points at the sticker under the finger.
                    if (isFocusSticker(tX, tY)) {
                        startX = event.x
                        startY = event.y
                        mInController = true

                        mLastPointX = tX
                        mLastPointY = tY

                        // Snapshot of the matrix that later ACTION_MOVE events start again from.
                        savedMatrix.set(stickers[focusStickerPosition].mMatrix)
                        val length: Float = caculateLength(stickers[focusStickerPosition].mapPointsDst[0], stickers[focusStickerPosition].mapPointsDst[1])

                        deviation = caculateLength(tX, tY) - length

                        modeView = DRAG
                        // Takes the touched sticker's stored mode as the current one, so the next
                        // onDraw keeps blending it the same way.
                        modeBg = stickers[focusStickerPosition].mode
                        callback?.isSelectStickerView(checkMode(modeBg))
                        mBitmapCopy = stickers[focusStickerPosition].bitmap
                        Log.d("FOCUS", "p=" + focusStickerPosition)
                    } else {
                        callback?.isUnSelectStickerView()
                        mBitmapCopy = null
                    }
                    // Runs against the sticker just focused, checking its corner-0 handle.
                    if (isInDelete(tX, tY)) {
                        mInDelete = true
                    }
                    if (isFocusSticker(tX, tY)) {
                        mLastPointY = tY
                        mLastPointX = tX
                        mInMove = true
                        invalidate()
                    } else {
                        invalidate()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Deletes only when both the down and this up land on the handle.
                    if (isInDelete(event.x, event.y) && mInDelete) {
                        doDeleteSticker()
                    }
                    mLastPointX = 0f
                    mLastPointY = 0f
                    mInController = false
                    mInMove = false
                    mInDelete = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    mLastPointX = 0f
                    mLastPointY = 0f
                    mInController = false
                    mInMove = false
                    mInDelete = false
                }
                // event.x and event.y belong to the first pointer, so this checks that the first
                // finger is still on a sticker.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    if (isFocusSticker(event.x, event.y)) {
                        actionPointerDown(event)
                        mInController = true
                    }
                }
                // Setting modeView to NONE stops both dragging and zooming until the next
                // ACTION_DOWN, even though mInController stays true.
                MotionEvent.ACTION_POINTER_UP -> {
                    modeView = NONE
                    lastEvent = null
                }
                MotionEvent.ACTION_MOVE -> if (mInController) {
                    dx = event.x - startX
                    dy = event.y - startY

                    if (modeView == DRAG) {
                        stickers[focusStickerPosition].mMatrix.set(savedMatrix)
                        stickers[focusStickerPosition].mMatrix.postTranslate(dx, dy)
                    }

                    if (modeView == ZOOM) {
                        val newDist = ZoomImageUtil.spacing(event)
                        // Scales only when the fingers are more than 10 px apart. The scale is the
                        // whole ratio since the second finger went down, applied to savedMatrix.
                        if (newDist > 10f) {
                            stickers[focusStickerPosition].mMatrix.set(savedMatrix)
                            var scale = newDist / oldDist
                            if (scale < LIMIT_ZOOM_OUT) {
                                scale = LIMIT_ZOOM_OUT
                            }
                            stickers[focusStickerPosition].mMatrix.postScale(scale, scale, mid.x, mid.y)

                        }
                        // Adds the full angle change since the second finger went down, about the
                        // same midpoint as the scale.
                        if (lastEvent != null && event.pointerCount >= 2) {
                            newRot = ZoomImageUtil.rotation(event)
                            mDegreeMatrix = newRot - oldRot
                            stickers[focusStickerPosition].mMatrix.postRotate(mDegreeMatrix, mid.x, mid.y)
                        }
                    }
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * Turns a blend mode into its action code; OVERLAY and any mode not listed give
     * mActionOverlay.
     */
    private fun checkMode(modeBg: PorterDuff.Mode): Int {
        return when (modeBg) {
            PorterDuff.Mode.MULTIPLY -> {
                mActionMultiple
            }
            PorterDuff.Mode.LIGHTEN -> {
                mActionLighten
            }
            PorterDuff.Mode.SCREEN -> {
                mActionScreen
            }
            PorterDuff.Mode.DARKEN -> {
                mActionDarken
            }
            PorterDuff.Mode.ADD -> {
                mActionAdd
            }
            else -> {
                mActionOverlay
            }
        }
    }

    /**
     * Mirrors about the bitmap's centre; createBitmap shifts the result back to the origin, so the
     * size stays the same.
     */
    private fun createFlippedBitmap(source: Bitmap, xFlip: Boolean, yFlip: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.postScale(if (xFlip) -1F else 1F, if (yFlip) -1F else 1F, source.width / 2f, source.height / 2f)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Replaces only the bitmap and leaves the matrix unchanged; the next onDraw rebuilds the
     * overlay from the flipped bitmap.
     */
    fun flipX() {
        if (stickers[focusStickerPosition].isFocusable) {
            stickers[focusStickerPosition].bitmap = createFlippedBitmap(stickers[focusStickerPosition].bitmap, true, false)
            invalidate()
        }
    }

    /**
     * Enters ZOOM only when the two pointers are more than 10 px apart. It also records both
     * pointers and their starting angle for the rotation.
     */
    private fun actionPointerDown(event: MotionEvent) {
        try {
            oldDist = ZoomImageUtil.spacing(event)
            if (oldDist > 10f) {
                savedMatrix.set(stickers[focusStickerPosition].mMatrix)
                ZoomImageUtil.midPoint(mid, event)
                modeView = ZOOM
            }
        } catch (e: Exception) {
            print(e)
        }

        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        oldRot = ZoomImageUtil.rotation(event)
    }

    /**
     * Tests from the top of the paint order down, so the visible sticker wins where stickers
     * overlap. A miss calls setFocusSticker(-1), which unfocuses every sticker.
     */
    fun isFocusSticker(x: Float, y: Float): Boolean {
        for (i in stickers.indices.reversed()) {
            val mSticker = stickers[i]
            if (isInContent(x, y, mSticker)) {
                setFocusSticker(i)
                return true
            }
        }
        setFocusSticker(-1)
        return false
    }

    /**
     * Maps the bitmap's four corners through the affine part of the matrix, then counts how often
     * a ray from the touch point toward +x crosses the quadrilateral's edges.
     */
    private fun isInContent(touchX: Float, touchY: Float, currentSticker: Sticker): Boolean {
        val matrix = FloatArray(9)
        currentSticker.mMatrix.getValues(matrix)
        mContentDstLeftTopPoint.x = matrix[0] * 0f + matrix[1] * 0f + matrix[2]
        mContentDstLeftTopPoint.y = matrix[3] * 0f + matrix[4] * 0f + matrix[5]
        mContentDstRightTopPoint.x = matrix[0] * currentSticker.bitmap.width + matrix[1] * 0f + matrix[2]
        mContentDstRightTopPoint.y = matrix[3] * currentSticker.bitmap.width + matrix[4] * 0f + matrix[5]

        mContentDstLeftBottomPoint.x = matrix[0] * 0f + matrix[1] * currentSticker.bitmap.height + matrix[2]
        mContentDstLeftBottomPoint.y = matrix[3] * 0f + matrix[4] * currentSticker.bitmap.height + matrix[5]
        mContentDstRigintBottomPoint.x = matrix[0] * currentSticker.bitmap.width + matrix[1] * currentSticker.bitmap.height + matrix[2]
        mContentDstRigintBottomPoint.y = matrix[3] * currentSticker.bitmap.width + matrix[4] * currentSticker.bitmap.height + matrix[5]

        // ray-casting point-in-polygon test
        val touchPointF = PointF(touchX, touchY)
        // Corners are listed in perimeter order. For the square 0..100 and a touch at (50,50), the
        // two horizontal edges are skipped, only the right edge crosses at x=100, and the count of
        // 1 is odd, so the touch is inside.
        val pointFList = arrayOf(mContentDstLeftTopPoint, mContentDstRightTopPoint, mContentDstRigintBottomPoint, mContentDstLeftBottomPoint)
        var intersectionCount = 0
        for (i in pointFList.indices) {
            val p1 = pointFList[i]
            val p2 = pointFList[(i + 1) % pointFList.size]
            // The y range is half-open, so a ray passing through a shared vertex counts one edge,
            // not two.
            if (p1.y != p2.y && !(touchPointF.y < Math.min(p1.y, p2.y))
                    && !(touchPointF.y >= Math.max(p1.y, p2.y))) {
                val x = (touchPointF.y - p1.y).toDouble() * (p2.x - p1.x) / (p2.y - p1.y) + p1.x
                if (x > touchPointF.x) {
                    intersectionCount++
                }
            }
        }
        return intersectionCount % 2 == 1
    }


    /**
     * Uses a box the size of the handle centred on corner 0. A 50x50 handle at (200,300) covers
     * 175..225 by 275..325. Before drawLine first runs, the size is 0 and nothing matches.
     */
    private fun isInDelete(x: Float, y: Float): Boolean {
        val cuX = stickers[focusStickerPosition].mapPointsDst[0]
        val cuY = stickers[focusStickerPosition].mapPointsDst[1]
        val rect = RectF(
                cuX - mDeleteWidth / 2f,
                cuY - mDeleteHeight / 2f,
                cuX + mDeleteWidth / 2f,
                cuY + mDeleteHeight / 2f
        )
        return rect.contains(x, y)
    }

    /**
     * Removes the focused sticker, focuses the new last one, and tells the listener when none are
     * left.
     */
    fun doDeleteSticker() {
        if (stickers[focusStickerPosition].isFocusable) {
            stickers.removeAt(focusStickerPosition)
            focusStickerPosition = stickers.size - 1
            if (stickers.size > 0) {
                stickers[focusStickerPosition].isFocusable = true
            }
            if (stickers.size == 0) {
                callback?.checkSizeSticker()
            }
            invalidate()
        }
    }

    /**
     * Adds a copy of the last touched sticker's bitmap on top. Its overlay is cut from the
     * unblurred background with DST_IN instead of from bitmapBlur. postInvalidate may be called
     * from any thread.
     */
    fun copyBitmap() {
        if (stickers.size > 0 && stickers[focusStickerPosition].isFocusable) {
            val displayWidthPixels = Utils.getDisplayWidthPixels(context)
            stickers.add(Sticker(mBitmapCopy!!, displayWidthPixels!!.x, displayWidthPixels.x,
                    null, PorterDuff.Mode.OVERLAY, true))
            focusStickerPosition = stickers.size - 1
            setFocusSticker(focusStickerPosition)
            stickers[focusStickerPosition].mBitmapOverlay = getBitmapOverlay(mBitmapPeople!!, mBitmapBackground!!, focusStickerPosition)
            postInvalidate()
        }
    }

    /**
     * Passes the point and mapPointsDst entries 8 and 9 of the focused sticker to Utils.lineSpace.
     */
    private fun caculateLength(x: Float, y: Float): Float {
        return Utils.lineSpace(x, y, stickers[focusStickerPosition].mapPointsDst[8].toDouble(), stickers[focusStickerPosition].mapPointsDst[9]).toFloat()
    }

    fun setCallbackImageManager(callback: ImageListener) {
        this.callback = callback
    }

    /**
     * With isAction set, the value is stored raw as the blur input; otherwise a percentage becomes
     * an alpha, so 50 gives 127. A string that is not an integer throws NumberFormatException.
     */
    fun setProgress(progress: String, isAction: Boolean) {
        if (isAction) {
            progressBlur = progress.toInt()
        } else {
            mProgress = progress.toInt() * 255 / 100
        }
        invalidate()
    }

    fun setTypeBlur() {
        this.mAction = 1
    }

    /**
     * Codes 2 to 7 match the companion constants and choose the blend mode used for the focused
     * sticker on the next draw. Any other code leaves the mode unchanged.
     */
    fun setCallBackAction(action: Int) {
        this.mAction = 0
        when (action) {
            2 -> {
                mActionSelect = mActionOverlay
                modeBg = PorterDuff.Mode.OVERLAY
            }
            3 -> {
                mActionSelect = mActionMultiple
                modeBg = PorterDuff.Mode.MULTIPLY
            }
            4 -> {
                mActionSelect = mActionLighten
                modeBg = PorterDuff.Mode.LIGHTEN
            }
            5 -> {
                mActionSelect = mActionScreen
                modeBg = PorterDuff.Mode.SCREEN
            }
            6 -> {
                mActionSelect = mActionDarken
                modeBg = PorterDuff.Mode.DARKEN
            }
            7 -> {
                mActionSelect = mActionAdd
                modeBg = PorterDuff.Mode.ADD
            }
        }
    }

    /**
     * Events sent to the host: no stickers left, a touch that missed or hit a sticker together
     * with its mode code, and the fitted background size once blurring is done.
     */
    interface ImageListener {
        fun checkSizeSticker()
        fun isUnSelectStickerView()
        fun isSelectStickerView(checkMode: Int)
        fun getHeight(mHeightNew: Int, widthBitmap: Int)
    }

    /**
     * Action codes that setCallBackAction accepts and checkMode returns; mActionBlur is also the
     * starting value of mActionSelect.
     */
    companion object {
        const val mActionBlur = 1
        const val mActionOverlay = 2
        const val mActionMultiple = 3
        const val mActionLighten = 4
        const val mActionScreen = 5
        const val mActionDarken = 6
        const val mActionAdd = 7
    }
}
