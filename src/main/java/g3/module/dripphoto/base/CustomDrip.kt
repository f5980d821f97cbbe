/*
 * Overlays a photo decoded from a file on a drip bitmap with Porter-Duff compositing, and turns
 * one- and two-finger gestures on another view into pan, zoom and rotate of the drip layer or,
 * through a callback, of the background. setBitmap decodes the photo and the drip artwork on a
 * worker thread, then requests a layout. The first onLayout with a photo builds a base bitmap,
 * fits the photo into the view and reports that size. makeMaskImage cuts the base by a progress
 * bitmap and the result becomes the drip layer. onDraw draws that layer through matrixDraw and
 * then the photo over it with SRC_OUT; touch state is captured on down events and read on move
 * events.
 */
package g3.module.dripphoto.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.Display
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import g3.module.dripphoto.R
import g3.module.moduletraveledit.stickerview.ZoomImageUtil

open class CustomDrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0,defStyleRes: Int = 0):View(context, attrs,defStyleAttr,defStyleRes) {

    /**
     * Sized to the view on first read; onLayout then resets it to the fitted photo size, and
     * onDraw stretches the photo into it from the top-left corner.
     */
    private val fullRect: Rect by lazy {
        Rect(0, 0, this.width, this.height)
    }
    private var resourceImageDst = R.drawable.custom_tran
    private var paint: Paint = Paint()
    private var bitmapSource: Bitmap? = null
    /**
     * Drawn through matrixDraw: first the raw drip resource, later the masked result from
     * makeMaskImage; actionMove does nothing while it is null.
     */
    private var bitmapDestination: Bitmap? = null
    private var resourcesWhile = R.drawable.bitmap_dection
    /**
     * Drip resource scaled to three times the view width and twice its height; source for the
     * mask.
     */
    private var bitmapDefault: Bitmap? = null
    private var result: Bitmap? = null
    /**
     * Progress bitmap that arrived before onLayout created bitmapDefault and result; onLayout
     * consumes and clears it.
     */
    private var pendingProgress: Bitmap? = null
    /**
     * Set after the first layout that had a photo, so the base bitmap and fitted size are computed
     * once.
     */
    private var isDraw = false
    private val matrixDraw = Matrix()
    /**
     * Photo size after checkSizeImage fits it into the view; also reported through onUpdateSize.
     */
    private var withDraw = 0
    private var heightDraw = 0
    private var dripDrawCallback: DripDrawCallback? = null
    private var widthSize=0f

    private var startX = 0f
    private var startY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * NONE, DRAG or ZOOM; set by down events, reset to NONE when a second pointer lifts.
     */
    private var modeView = NONE
    // For Zooming
    private val mid = PointF()
    /**
     * Finger spacing at the second pointer's down event; the denominator of the pinch scale.
     */
    private var oldDist = 1f
    /**
     * Copy of matrixDraw taken at each down event; every move restarts from it.
     */
    private val savedMatrix = Matrix()
    /**
     * Selects the gesture target: DRIP_VIEW transforms matrixDraw, any other value is forwarded to
     * the callback.
     */
    private var drawView = ""
    /**
     * This view's translation at touch start, added to the finger delta for background drags.
     */
    private var xStart=0f
    private var yStart=0f
    private var endX=0f
    private var endY=0f
    private var sCaleX=0f
    private var sCaleY=0f
    private var rotateOld=0f
    /**
     * Non-null between a second finger going down and a finger lifting; actionMove uses it only as
     * the signal that rotation may run.
     */
    private var lastEvent: FloatArray? = null
    private var newRot = 0f
    private var lastRotation = 0f
    /**
     * Attaches the listener to the given view, so gestures are measured in that view's
     * coordinates; every event goes to the scale detector first so mScaleFactor stays current.
     */
    fun setOnTouchView(view: View) {
        view.setOnTouchListener { v, event ->
            mScaleDetector.onTouchEvent(event)
            try {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        actionDown(event)
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        actionPointerDown(event)
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        // Lifting one of two fingers ends zoom and rotation; a DRAG does not
                        // resume until a new ACTION_DOWN.
                        modeView = NONE
                        lastEvent = null
                    }
                    MotionEvent.ACTION_MOVE -> {
                        actionMove(event)
                        invalidate()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        if (drawView == DRIP_VIEW) {
                            dripDrawCallback?.onTouchDrip(false)
                        } else {
                            dripDrawCallback?.onTouchBackground(false)
                        }
                        return@setOnTouchListener true
                    }
                    else -> {
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Reached for pointer-up, unhandled actions and caught exceptions.
            false
        }
    }
    private fun actionMove(event: MotionEvent) {
        deltaX = event.x - startX
        deltaY = event.y - startY
        if (bitmapDestination != null) {
            ///////////////////Pan View//////////////
            if (modeView == DRAG) {

                if (drawView == DRIP_VIEW) {
                    // Restarting from the saved matrix keeps the translation relative to the
                    // gesture start instead of adding each move's delta again.
                    matrixDraw.set(savedMatrix)
                    matrixDraw.postTranslate(deltaX, deltaY)
                    endX = deltaX
                    endY = deltaY
                }
                else {
                    dripDrawCallback?.onBackgroundDrag(deltaX + xStart, deltaY + yStart)
                }
            }
            ///////////////////Zoom View//////////////
            if (modeView == ZOOM) {
                val newDist = ZoomImageUtil.spacing(event)
                // Spacing of 10 px or less is skipped, which keeps the ratio away from a near-zero
                // denominator.
                if (newDist > 10f)
                {
                    matrixDraw.set(savedMatrix)
                    // Example: fingers 200 px apart at pointer-down and 100 px now give 0.5; 15 px
                    // now gives 0.075, raised to LIMIT_ZOOM_OUT.
                    var scale = newDist / oldDist
                    if(scale<LIMIT_ZOOM_OUT)
                        scale= LIMIT_ZOOM_OUT
                    if (drawView == DRIP_VIEW) {
                        matrixDraw.postScale(scale, scale, mid.x, mid.y)
                    }
                    else {
                        // The background receives the detector's cumulative factor, clamped to
                        // 0.1..5, not this pinch ratio.
                        dripDrawCallback?.onScaleBackground(mScaleFactor,
                            mScaleFactor)
                    }
                }
                if (lastEvent != null) {
                    if (event.pointerCount >= 2) {
                        newRot = ZoomImageUtil.rotation(event)
                        // Angle change since the second finger went down: starting at 30° and now
                        // at 75° rotates the saved matrix by 45° about the pinch midpoint.
                        val rotNew = newRot - lastRotation
                        val point = FloatArray(9)
                        matrixDraw.getValues(point)
                        val xrotate = point[Matrix.MTRANS_X]
                        val yrotate = point[Matrix.MTRANS_Y]
                        val scaleC = point[Matrix.MSCALE_X]
                        val centerX: Int = width / 2
                        val centerY: Int = height / 2

                        if (drawView == DRIP_VIEW) {
                            matrixDraw.postRotate(rotNew, mid.x, mid.y)
                        }
                        rotateOld = rotNew
                    }
                }
            }
        }
    }
    private fun actionPointerDown(event: MotionEvent) {
        try {
            oldDist = ZoomImageUtil.spacing(event)
            // ZOOM is entered only when the fingers start more than 10 px apart; otherwise the
            // mode from ACTION_DOWN stays.
            if (oldDist > 10f)
            {
                savedMatrix.set(matrixDraw)
                ZoomImageUtil.midPoint(mid, event)
                modeView = ZOOM
            }
        } catch (e: Exception) {
            System.out.print(e)
        }
        // Recorded even when the spacing check fails; its presence is what lets actionMove rotate,
        // which it does only in ZOOM mode.
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        lastRotation = ZoomImageUtil.rotation(event)
    }
    private fun actionDown(event: MotionEvent) {

        startX = event.x
        startY = event.y
        xStart=translationX
        yStart=translationY
        sCaleX=scaleX
        sCaleY=scaleY
        // Snapshot that actionMove resets matrixDraw to on every move.
        savedMatrix.set(matrixDraw)
        modeView = DRAG
        if (drawView == DRIP_VIEW) {
            dripDrawCallback?.onTouchDrip(true)
        }
        else {
            dripDrawCallback?.onTouchBackground(true)
        }
    }
    fun setOnDripListener(callback: DripDrawCallback) {
        this.dripDrawCallback = callback
    }
    @SuppressLint("WrongConstant")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs only on the first layout that comes after bitmapSource is decoded (setBitmap asks
        // for a layout then); the callback must already be set.
        if (!isDraw && bitmapSource != null) {
            this.bitmapDefault = BitmapFactory.decodeResource(this.resources, R.drawable.bitmap_dection)
            // getResizedBitmap takes height before width: a 1080x1500 view gives a 3240x3000 base
            // bitmap.
            this.bitmapDefault = this.getResizedBitmap(this.bitmapDefault, this.height * 2, this.width * 3)
            // Blank canvas of the same size into which makeMaskImage composes the drip layer.
            result = Bitmap.createBitmap(bitmapDefault!!.width, bitmapDefault!!.height, Bitmap.Config.ARGB_8888)
            pendingProgress?.let {
                pendingProgress = null
                makeMaskImage(bitmapDefault, it)
            }

            // Fits by the decoded photo's pixel size, so a different photo needs a new layout pass
            // with isDraw still false.
            checkSizeImage(bitmapSource!!.width, bitmapSource!!.height)

            this.fullRect.set(0, 0, withDraw, heightDraw)
            Log.d("checkSizeImage","ratioWitha="+withDraw + ",heightDraw="+heightDraw)
            dripDrawCallback!!.onUpdateSize(withDraw.toFloat(),heightDraw.toFloat())
            isDraw = true
        }
    }

    /**
     * Fits a with x height image inside the view keeping its aspect ratio; the result lands in
     * withDraw and heightDraw.
     */
    private fun checkSizeImage(with: Int, height: Int) {
        // The view's context must be an Activity, or this cast throws.
        var display: Display =(context as Activity).getWindowManager().getDefaultDisplay()
        var size =Point()
        display.getSize(size)
        val width = this@CustomDrip.width

        var ratioWith: Float
        var ratioHeight = 0f
        // Non-square image: ratioHeight starts as the width scale and is compared with the height
        // scale, and the smaller wins.
        if (with!=height) {
            ratioHeight = width.toFloat() / with
            // Example: view 1080x1920, image 2000x1000: 0.54 < 1.92, so 1080x540; image 1000x3000:
            // 1.08 > 0.64, so 640x1920.
            if (ratioHeight < this@CustomDrip.height.toFloat() / height) {
                this.withDraw = width
                this.heightDraw = (ratioHeight * height).toInt()
                Log.d("checkSizeImage","ratioWitha="+withDraw + ",heightDraw="+heightDraw)
            } else if(ratioHeight > this@CustomDrip.height.toFloat() / height) {
                ratioHeight = this@CustomDrip.height.toFloat() / height
                ratioWith = (with * ratioHeight)
                this.withDraw = ratioWith.toInt()
                this.heightDraw = this@CustomDrip.height
                Log.d("checkSizeImage","ratioWithb="+withDraw)
            }
            else{
                ratioHeight = width.toFloat() / with
                this.withDraw = width
                this.heightDraw = (ratioHeight * height).toInt()
                Log.d("checkSizeImage","ratioWithc="+withDraw)
            }
        }
        else
        {
            // Square image: side is the smaller of the view's width and height.
            if (width < this@CustomDrip.height) {
                withDraw = width
                heightDraw = width
                Log.d("checkSizeImage","ratioWithd="+withDraw)
            } else {
                withDraw = this@CustomDrip.height
                heightDraw = this@CustomDrip.height
                Log.d("checkSizeImage","ratioWithe="+withDraw)
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    fun setBitmap(pathImage: String,progress: Bitmap?, view: View,viewDripTouch: View) {
        viewTouchDrip = viewDripTouch
        viewProgress = view
        val thread = Thread {
            try {

            this@CustomDrip.bitmapSource = BitmapFactory.decodeFile(pathImage)
                // A failed decode leaves bitmapSource null, so onLayout skips its setup;
                // errorAddFile is called on the worker thread.
                if(bitmapSource==null){
                    dripDrawCallback?.errorAddFile()
                }
            }
            catch (e:Exception){
                dripDrawCallback?.errorAddFile()
            }

            this@CustomDrip.bitmapDestination = BitmapFactory.decodeResource(resources, resourceImageDst)

            // The mask is built from bitmapDefault, which only exists after onLayout has run;
            // until then the progress is kept and onLayout builds the mask.
            if (progress != null) {
                this@CustomDrip.post {
                    if (this@CustomDrip.bitmapDefault != null && this@CustomDrip.result != null) {
                        this@CustomDrip.makeMaskImage(this@CustomDrip.bitmapDefault, progress)
                    } else {
                        pendingProgress = progress
                    }
                }
            }
            else {
                (context as Activity).runOnUiThread {
                    viewProgress?.visibility =
                        View.GONE
                    viewTouchDrip?.visibility= View.GONE
                }
            }

            // Posted so the layout pass, and with it onLayout's first-time setup, runs on the UI
            // thread after the photo is assigned.
            this@CustomDrip.post {
                this@CustomDrip.requestLayout()
                this@CustomDrip.invalidate()
            }
        }
        thread.start()
    }

    private fun makeMaskImage(mBitmap: Bitmap?, mProgress: Bitmap) {

        val thread = Thread {
            // Centres the progress bitmap horizontally on the base: base 3240 wide, progress 1080
            // wide gives 1080.
            var leftSet= (bitmapDefault!!.width/2) -(mProgress.width/2)

            val canvas = Canvas(result!!)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isAntiAlias = true
            paint.alpha = 255
            // DST_IN keeps the base's pixels inside the progress bitmap's rectangle only where the
            // progress is opaque; outside that rectangle the base stays as drawn.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(mBitmap!!, 0f, 0f, null)
            canvas.drawBitmap(mProgress, leftSet.toFloat(), 0F, paint)
            paint.xfermode = null
            this@CustomDrip.bitmapDestination = result

            (context as Activity).runOnUiThread {
                widthSize=width.toFloat()
                viewProgress?.visibility = View.GONE
                viewTouchDrip?.visibility= View.GONE
                // Shifts the masked column to the view's left edge and half the view height down:
                // with widths 3240 and 1080 and height 1500, translate(-1080, 750).
                matrixDraw.setTranslate(-(((mBitmap.width - mProgress.width) / 2f).toFloat()),height / 2f)
                invalidate()}
        }
        thread.start()
    }


    /**
     * Needs the software layer set in init so the xfermode blends against this view's own pixels.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.bitmapDestination?.let { canvas.drawBitmap(it,matrixDraw, paint) }
        // SRC_OUT shows the photo only where the drip layer is transparent and clears drip pixels
        // beneath the photo's rectangle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        this.bitmapSource?.let { canvas.drawBitmap(it, null, this.fullRect, paint) }
    }

    /**
     * Returns null for null input; otherwise scales with filtering to newWidth x newHeight.
     */
    private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {

        if (bm == null) return bm
        val width = bm.width
        val height = bm.height

        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()

        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /** Callback for touch, drag, scale and size events of the drip view*/
    interface DripDrawCallback
    {
        // true on down and false on up while the tab is not DRIP_VIEW.
        fun onTouchBackground(b: Boolean)
        fun onScaleBackground(scaleX: Float, scaleY: Float)
        // Receives the target position, start translation plus finger delta, not an increment.
        fun onBackgroundDrag(x: Float, y: Float)
        // true on down and false on up while the tab is DRIP_VIEW.
        fun onTouchDrip(event:Boolean)
        // Called once, from the first layout with a photo, with the fitted photo size.
        fun onUpdateSize(width: Float, height: Float)
        // Called from the decoding thread, not the UI thread.
        fun errorAddFile()
    }

    /**
     * Takes effect for the next event; a gesture in progress changes target mid-way.
     */
    fun setTab(tab: String) {
        drawView = tab
    }

    /**
     * Declared above the init block so it is already initialized when init builds the detector.
     */
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mScaleFactor *=  detector.scaleFactor

            // Don't let the object get too small or too large.
            mScaleFactor =Math.max(.1f, Math.min(mScaleFactor, 5.0f))

            this@CustomDrip.invalidate()
            return true
        }
    }

    private var mScaleFactor: Float =1f
    private val mScaleDetector: ScaleGestureDetector

    /**
     * Views passed to setBitmap and hidden once loading finishes.
     */
    private var viewProgress: View?=null
    private var viewTouchDrip: View?=null
    companion object {
        const val BACKGROUND_VIEW = "background"
        const val DRIP_VIEW = "dripView"
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        /** minimum scale factor allowed when zooming out*/
        const val LIMIT_ZOOM_OUT = 0.1f
    }
    /**
     * Property initializers and this block run in source order, so mScaleDetector exists before
     * any touch listener is attached.
     */
    init {
        mScaleDetector = ScaleGestureDetector(context, scaleListener)
        drawView = DRIP_VIEW
        // Renders into an offscreen bitmap so onDraw's xfermodes composite against this view's
        // content alone.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.draw_porter_duff_attributes, 0, 0)
            // Both fields read the same styleable entry, each with its own fallback drawable.
            this.resourceImageDst = typedArray.getResourceId(R.styleable.draw_porter_duff_attributes_draw_porter_duff_image_dst, R.drawable.custom_tran)
            this.resourcesWhile = typedArray.getResourceId(R.styleable.draw_porter_duff_attributes_draw_porter_duff_image_dst, R.drawable.bitmap_dection)
            typedArray.recycle()
        }
    }
}
