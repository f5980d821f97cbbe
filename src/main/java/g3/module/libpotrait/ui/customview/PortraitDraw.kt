/*
 * Renders a portrait-editing canvas that stacks a background, a portrait cut-out and an original
 * photo, then lays a masked copy of the background on top, and lets the user drag, pinch and
 * rotate these layers. Callers hand in the photo with setBitmapOrigin, which triggers a layout.
 * The first measure with a photo resizes it and starts two asynchronous Glide loads that fill in
 * the mask source and the background. Every onDraw rebuilds the mask from the current matrices.
 * Touch gestures only edit the matrices and invalidate. Which matrix a gesture moves depends on
 * the tab string set through setStatusTab.
 */
package g3.module.libpotrait.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.libpotrait.R
import g3.module.moduletraveledit.stickerview.ZoomImageUtil

class PortraitDraw @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Places bitmapPortrait both when it is drawn on screen and when it is punched out of the mask
     * in bitmapDraw, so the two stay aligned.
     */
    private val matrixPortrait = Matrix()
    /**
     * Places bitmapOrigin; it is recentred by onMeasure and setSizeView and moved by gestures in
     * non-default tabs.
     */
    private val matrixOrigin = Matrix()
    private var bitmapOrigin: Bitmap? = null
    /**
     * Unscaled copy kept so every resize starts from the source pixels rather than an already
     * shrunk bitmap.
     */
    private var bitmapOriginDefault: Bitmap? = null
    /**
     * Copy resized to the measured view size; its width and height fix the size of the mask, the
     * background and the blank output bitmap.
     */
    private var bitmapODefault: Bitmap? = null
    /**
     * Blank template copied on every frame so the mask is rebuilt from an empty bitmap.
     */
    private var output: Bitmap? = null
    private var result: Bitmap? = null
    /**
     * Mask source, three times the width and twice the height of bitmapODefault, placed by
     * matrixDraw.
     */
    private var bitmapWhite: Bitmap? = null
    private var bitmapWhiteDefault: Bitmap? = null
    private var bitmapPortrait: Bitmap? = null
    private var heightView = 0f
    private var withView = 0f
    private var portraitInterface: PortraitInterface? = null
    /**
     * Width over height of the fitted photo; 0 means the photo is resized to the full measured
     * size.
     */
    private var ratio = 0f
    /**
     * Guards the resize and recentre in onMeasure; setRatio clears it so the next measure refits.
     */
    private var isScale = false
    /**
     * Ensures the Glide loads and the output bitmap are created only once per view.
     */
    private var isCreateBitmapWhite = false
    private var startX = 0f
    private var startY = 0f
    private var startRotation = 0f
    private var saveMatrixOrigin = Matrix()
    private var dx = 0f
    private var dy = 0f

    // Remember some things for zooming
    private val savedMatrix = Matrix()
    /**
     * Snapshot of matrixPortrait taken at touch down, restored before each move applies the total
     * offset.
     */
    private val savedPortrait = Matrix()

    // We can be in one of these 3 states
    private var modeView = 0
    /**
     * Midpoint between the two fingers, used as the pivot when scaling or rotating matrixOrigin.
     */
    private val mid = PointF()
    /**
     * Raw spacing ratio seen on the previous zoom move; reset to 1 when a finger lifts.
     */
    private var scaleUp = 1f
    private var scaleS = 1f
    private var oldDist = 1f
    private var newRot = 0f
    private val matrixDraw = Matrix()
    private var paint = Paint()
    private var lastEvent: FloatArray? = null
    private var sX = 0f
    private var sY = 0f
    private var trX = 0f
    private var trY = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var stateTab = "tab_default"
    private var bitmapBackground: Bitmap? = null
    /**
     * Accumulated zoom level, kept between 0.1 and 2 by actionMove.
     */
    private var scaleCurent = 1f
    /**
     * Zoom level when the second finger went down; matrices are scaled by scaleCurent divided by
     * this value.
     */
    private var scaleAtPointerDown = 1f
    /**
     * Fits the photo inside withView by heightView at the given ratio, or resizes it to the
     * measured size when there is no ratio, and centres it with matrixOrigin.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        bitmapODefault = BitmapUtils.getResizedBitmap(bitmapOriginDefault, height, width)
        if (ratio != 0f) {
            if (withView > 0 && heightView > 0) {
                var toW: Int
                var toH: Int
                // With withView 1000, heightView 800 and ratio 1.5, 1000/1.5 is about 667, which
                // is below 800, so the photo becomes 1000 by 667 and is shifted down by 66.5; with
                // ratio 1 it becomes 800 by 800, shifted right by 100.
                if (withView / ratio < heightView) {
                    toW = withView.toInt()
                    toH = Math.round(withView / ratio)
                } else {
                    toH = heightView.toInt()
                    toW = Math.round(ratio * heightView)
                }
                // isScale makes this resize and recentre happen once per ratio. Later measures keep the size
                // and any translation the user applied.
                if (bitmapOrigin != null && !isScale) {
                    bitmapOrigin = BitmapUtils.getResizedBitmap(bitmapOriginDefault, toH, toW)
                    matrixOrigin.setTranslate((withView - bitmapOrigin!!.width) / 2, (heightView - bitmapOrigin!!.height) / 2)
                    isScale = true
                }
            }
        } else {
            if (bitmapOrigin != null && !isScale) {
                bitmapOrigin = BitmapUtils.getResizedBitmap(bitmapOriginDefault, height, width)
                matrixOrigin.setTranslate((width - bitmapOrigin!!.width) / 2.toFloat(), (height - bitmapOrigin!!.height) / 2.toFloat())
                isScale = true
            }
        }
        if (bitmapOrigin != null && !isCreateBitmapWhite) {
            setBitmapWhite()
            setBitmapBackground()
            isCreateBitmapWhite = true
            result = bitmapWhite?.copy(bitmapWhite?.config, true)
            // bitmapODefault is non-null here because setBitmapOrigin sets it and the first line
            // of onMeasure reassigns it.
            output = Bitmap.createBitmap(bitmapODefault!!.width,
                    bitmapODefault!!.height,
                    bitmapODefault!!.config)
        }
    }

    private fun setBitmapBackground() {
        // Loads asynchronously, so bitmapBackground stays null and is skipped by onDraw until the
        // resource arrives; then the listener is asked to pick colours.
        Glide.with(context).asBitmap().load(R.drawable.bitmap_dection).priority(Priority.IMMEDIATE).into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                bitmapBackground = BitmapUtils
                        .getResizedBitmap(resource,
                                bitmapODefault!!.height,
                                bitmapODefault!!.width)
                if (portraitInterface != null) portraitInterface!!.randomColorPortrait()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun setBitmapWhite() {
        Glide.with(context).asBitmap().load(R.drawable.bitmap_dection).priority(Priority.IMMEDIATE).into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                // The height comes before the width in these resize calls, matching the other
                // calls in this file.
                bitmapWhite = BitmapUtils.getResizedBitmap(resource,
                        bitmapODefault!!.height * 2,
                        bitmapODefault!!.width * 3)
                // Unchanged copy of the mask source.
                bitmapWhiteDefault = bitmapWhite?.copy(bitmapWhite!!.config, true)
                // matrixDraw can only be placed once both the mask source and bitmapODefault
                // exist, hence the call here and the invalidate.
                setUpMatrixDraw()
                invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Centres the oversized mask horizontally and drops its top edge to half the view height. With
     * bitmapODefault 600 by 800 and bitmapWhite 1800 by 1600, the translation is (-600, 400).
     * Before the mask loads, bitmapWhite is null and the exception is caught, leaving matrixDraw
     * unchanged.
     */
    private fun setUpMatrixDraw() {
        try {
            matrixDraw.setTranslate(-(bitmapWhite!!.width - bitmapODefault!!.width!!) / 2f,
                    bitmapODefault!!.height!! / 2f)
        } catch (e: Exception) {
            System.out.print(e)
        }
    }

    /**
     * Keeps separate mutable copies so later resizes and the measure pass do not alter the
     * caller's bitmap; requestLayout runs onMeasure, which sizes everything else.
     */
    fun setBitmapOrigin(bitmap: Bitmap) {
        this.bitmapOrigin = bitmap
        bitmapOriginDefault = bitmap.copy(bitmap.config, true)
        bitmapODefault = bitmap.copy(bitmap.config, true)
        requestLayout()
    }

    fun setStatusTab(state: String) {
        stateTab = state
    }

    /**
     * Requires setBitmapOrigin to have been called first, since bitmapOrigin is dereferenced with
     * !!.
     */
    fun setSizeView(width: Float, height: Float) {
        withView = width
        heightView = height
        matrixOrigin.setTranslate((withView - bitmapOrigin!!.width) / 2, (heightView - bitmapOrigin!!.height) / 2)
        requestLayout()
    }

    /**
     * Centres the cut-out within bitmapODefault and resets trX, trY and the pivot centre to the
     * view centre; setUpMatrixDraw also moves the mask back to its start position.
     */
    fun setPortraitBitmap(bitmap: Bitmap) {
        bitmapPortrait = bitmap
        if (null != bitmapODefault) {
            matrixPortrait.setTranslate((bitmapODefault!!.width - bitmapPortrait!!.width) / 2f,
                    (bitmapODefault!!.height - bitmapPortrait!!.height) / 2f)
        }
        trX = (width - bitmapPortrait!!.width) / 2.toFloat()
        trY = (height - bitmapPortrait!!.height) / 2.toFloat()
        centerX = width / 2.toFloat()
        centerY = height / 2.toFloat()
        setUpMatrixDraw()
        invalidate()
    }

    fun setBitmapPortraitDefault() {
        bitmapPortrait = null
        invalidate()
    }

    /**
     * Clearing isScale makes the next onMeasure resize bitmapOrigin from the unscaled copy and
     * recentre it.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        isScale = false
        requestLayout()
    }

    /**
     * Colour strings go through Color.parseColor, which throws IllegalArgumentException for an
     * unparsable value. The inner gradient applies only when a portrait is set, and the outer one
     * only once the background has loaded.
     */
    fun setColorPortrait(startColorOutside: String,
                         endColorOutside: String,
                         rotateOutside: Int,
                         startColorInner: String,
                         endColorInner: String,
                         rotateInner: Int) {
        if (bitmapPortrait != null) {
            updateColorBitmapPortrait(startColorInner, endColorInner, rotateInner)
        }
        updateBackground(startColorOutside, endColorOutside, rotateOutside)
        invalidate()
    }

    private fun updateColorBitmapPortrait(colorRandomStartPortrait: String, colorRandomEndPortrait: String, degreesPortrait: Int) {
        val bitmapPortraitTmp = addGradient(bitmapPortrait!!,
                Color.parseColor(colorRandomStartPortrait),
                Color.parseColor(colorRandomEndPortrait),
                degreesPortrait)
        // Each call recolours the previous result, not the original cut-out, though SRC_IN keeps
        // the original alpha shape.
        bitmapPortrait = bitmapPortraitTmp.copy(bitmapPortraitTmp.config, true)
    }

    private fun updateBackground(colorStartBG: String, colorEndBG: String, degrees: Int) {
        var bitmapBackgroundTmp: Bitmap? = null
        if (null != bitmapBackground) {
            bitmapBackgroundTmp = addGradient(bitmapBackground!!,
                    Color.parseColor(colorStartBG),
                    Color.parseColor(colorEndBG),
                    degrees)
        }
        // Without a loaded background, the temporary stays null and so does bitmapBackground.
        bitmapBackground = bitmapBackgroundTmp?.copy(bitmapBackgroundTmp.config, true)
    }

    /**
     * Paints a linear gradient only where src has pixels: SRC_IN keeps the destination alpha
     * copied from src and replaces its colour.
     */
    private fun addGradient(src: Bitmap, color1: Int, color2: Int, degrees: Int): Bitmap {
        val w = src.width
        val h = src.height
        val dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dest)
        canvas.drawBitmap(src, 0f, 0f, null)
        val paint = Paint()
        var angle = LinearGradient(0f, h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
        if (degrees == 0) {
            angle = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), color1, color2, Shader.TileMode.CLAMP)
        }
        // 0 and 45 run from top-left to bottom-right, 90 and 180 run bottom to top, 135 runs
        // bottom-right to top-left, 225 runs right to left along the bottom edge, 270 runs from
        // the bottom middle to the left middle, and any other value keeps the bottom-to-top
        // default.
        when (degrees) {
            45 -> angle = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), color1, color2, Shader.TileMode.CLAMP)
            90 -> angle = LinearGradient(0f, h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
            135 -> angle = LinearGradient(w.toFloat(), h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
            180 -> angle = LinearGradient(0f, h.toFloat(), 0f, 0f, color1, color2, Shader.TileMode.CLAMP)
            225 -> angle = LinearGradient(w.toFloat(), h.toFloat(), 0f, h.toFloat(), color1, color2, Shader.TileMode.CLAMP)
            270 -> angle = LinearGradient(w / 2f, h.toFloat(), 0f, h / 2f, color1, color2, Shader.TileMode.CLAMP)
        }
        paint.style = Paint.Style.FILL
        paint.shader = angle
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
        return dest
    }

    /**
     * Draws background, cut-out and photo in that order, then the masked background on top so it
     * covers the photo wherever the mask remains.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (bitmapOrigin != null) {
            val maskBitmap = bitmapDraw()
            if (null != bitmapBackground && canvas != null) {
                canvas.drawBitmap(bitmapBackground!!, 0f, 0f, Paint())
            }
            if (null != bitmapPortrait) {
                canvas!!.drawBitmap(bitmapPortrait!!, matrixPortrait, paint)
            }
            if (null != bitmapOrigin) {
                canvas!!.drawBitmap(bitmapOrigin!!, matrixOrigin, null)
            }
            val maskedBitmap = bitmapBackgroundDraw(maskBitmap)
            canvas?.drawBitmap(maskedBitmap, 0f, 0f, Paint())
        }
    }

    /**
     * Starts from the blank template, draws the mask source, then switches to DST_OUT so the
     * cut-out's opaque pixels erase the mask where the portrait sits.
     */
    private fun bitmapDraw(): Bitmap {
        val bitmap = output!!.copy(output!!.config, true)
        val paint = Paint()
        val canvas = Canvas(bitmap)
        if (null != bitmapWhite) {
            canvas.drawBitmap(bitmapWhite!!, matrixDraw, paint)
        }
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        if (null != bitmapPortrait) {
            canvas.drawBitmap(bitmapPortrait!!, matrixPortrait, paint)
        }
        return bitmap
    }

    /**
     * Draws the background over a copy of the mask, then DST_IN with the mask keeps that result
     * only where the mask has alpha.
     */
    private fun bitmapBackgroundDraw(bitmapInput: Bitmap): Bitmap {
        val bitmap = bitmapInput.copy(bitmapInput.config, true)
        val paint = Paint()
        val canvas = Canvas(bitmap)
        if (null != bitmapBackground) {
            canvas.drawBitmap(bitmapBackground!!, 0f, 0f, paint)
        }
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(bitmapInput, 0f, 0f, paint)
        return bitmap
    }

    /**
     * Gestures are ignored until a photo is set; ACTION_UP keeps the current mode, so only a new
     * ACTION_DOWN starts the next drag.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmapOrigin != null) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    actionDown(event)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    return true
                }
                MotionEvent.ACTION_POINTER_DOWN     // second finger
                -> {
                    actionPointerDown(event)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    actionMove(event)
                    invalidate()
                    return true
                }
                // Leaving ZOOM and clearing lastEvent stops both drag and zoom handling until the
                // next ACTION_DOWN, even if a finger stays down.
                MotionEvent.ACTION_POINTER_UP -> {
                    scaleUp = 1f
                    Log.d("SSSSSSSAAAAA", "out=$scaleCurent")
                    modeView = NONE
                    lastEvent = null
                    return false
                }
            }
        }
        return false
    }

    /**
     * Snapshots all three matrices so each move can restore them and apply the total offset from
     * the touch start.
     */
    private fun actionDown(event: MotionEvent) {
        startX = event.x
        startY = event.y
        sX = event.x
        sY = event.y
        savedMatrix.set(matrixDraw)
        saveMatrixOrigin.set(matrixOrigin)
        savedPortrait.set(matrixPortrait)
        modeView = DRAG
    }

    private fun actionPointerDown(event: MotionEvent) {
        try {
            oldDist = ZoomImageUtil.spacing(event)
            // A spacing of 10 pixels or less leaves the mode unchanged, to avoid dividing by a
            // near-zero distance later.
            if (oldDist > 10f) {
                savedMatrix.set(matrixDraw)
                saveMatrixOrigin.set(matrixOrigin)
                savedPortrait.set(matrixPortrait)
                ZoomImageUtil.midPoint(mid, event)
                scaleAtPointerDown = scaleCurent
                modeView = ZOOM
            }
        } catch (e: Exception) {
            System.out.print(e)
        }
        // Marks that a two-finger gesture began; actionMove only rotates while this is non-null.
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        startRotation = ZoomImageUtil.rotation(event)
    }

    /**
     * Drag and zoom both restore the saved matrices first, so each move applies the change since
     * the gesture began and errors do not build up.
     */
    private fun actionMove(event: MotionEvent) {
        dx = event.x - startX
        dy = event.y - startY
        if (modeView == DRAG) {
            matrixDraw.set(savedMatrix)
            matrixOrigin.set(saveMatrixOrigin)
            matrixPortrait.set(savedPortrait)
            if (stateTab == "tab_ratio") {
                matrixOrigin.postTranslate(dx, dy)
            } else {
                matrixDraw.postTranslate(dx, dy)
                matrixPortrait.postTranslate(dx, dy)
                // Unlike dx and dy, these are deltas since the previous move, added to trX and trY
                // to keep the cut-out centre used as the zoom pivot.
                val mdx = event.x - sX
                val mdy = event.y - sY
                trX += mdx
                trY += mdy
                sX = event.x
                sY = event.y
                if (null != bitmapPortrait) {
                    centerX = trX + bitmapPortrait!!.width / 2f
                    centerY = trY + bitmapPortrait!!.height / 2f
                }
            }
        }
        if (modeView == ZOOM) {
            // pinch zooming
            val newDist = ZoomImageUtil.spacing(event)
            if (newDist > 10f) {
                matrixDraw.set(savedMatrix)
                matrixOrigin.set(saveMatrixOrigin)
                matrixPortrait.set(savedPortrait)
                // Setting the scaling of the
                // matrix...if scale > 1 means
                // zoom in...if scale < 1 means
                // zoom out
                val scale = newDist / oldDist
                // Example: with scaleCurent 1 and scaleUp 1, a spacing ratio of 1.2 gives 1.2; if
                // the next move gives 1.1, it drops by 0.1 to 1.1. Each move adds only the change
                // in ratio.
                if (scale < scaleUp) {
                    Log.d("SSSSSSSSSSS", "in=")
                    scaleS = scaleCurent - (scaleUp - scale)
                    scaleCurent = scaleS
                    if (scaleCurent < LIMIT_ZOOM_OUT) {
                        scaleCurent = LIMIT_ZOOM_OUT
                    }
                } else {
                    Log.d("SSSSSSSSSSS", "up=")
                    scaleS = scaleCurent + (scale - scaleUp)
                    Log.d("SSSSSSSSSSS", "out=$scaleS")
                    scaleCurent = scaleS
                    if (scaleCurent > 2f) {
                        scaleCurent = 2f
                    }
                    Log.d("SSSSSSSSSSS", "out=$scaleCurent")
                }
                scaleUp = scale
                // The default tab scales the cut-out around its tracked centre; other tabs scale
                // the photo around the finger midpoint.
                if (stateTab == "tab_default") {
                    matrixPortrait.postScale(scaleCurent / scaleAtPointerDown, scaleCurent / scaleAtPointerDown, centerX, centerY)
                } else {
                    matrixOrigin.postScale(scaleCurent / scaleAtPointerDown, scaleCurent / scaleAtPointerDown, mid.x, mid.y)
                }
            }
            if (lastEvent != null && event.pointerCount >= 2) {
                newRot = ZoomImageUtil.rotation(event)
                // The angle is measured from the second finger's touch down, and the saved matrix
                // was restored above, so the rotation never stacks across moves.
                val r = newRot - startRotation
                if (stateTab == "tab_default") {
                    matrixPortrait.postRotate(r, centerX, centerY)
                } else {
                    matrixOrigin.postRotate(r, mid.x, mid.y)
                }
            }
        }
    }

    fun setPortraitListener(callback: PortraitInterface) {
        portraitInterface = callback
    }

    /**
     * randomColorPortrait is invoked once the background bitmap is ready; updateSize is not called
     * anywhere in this class.
     */
    interface PortraitInterface {
        fun randomColorPortrait()
        fun updateSize(w: Int, h: Int)
    }

    /**
     * Touch modes for modeView, plus the lowest zoom level allowed.
     */
    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        const val LIMIT_ZOOM_OUT = 0.1f
    }
}
