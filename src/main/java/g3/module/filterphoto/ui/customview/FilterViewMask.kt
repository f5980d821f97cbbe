/*
 * A custom View that shows an original photo and blends a filter bitmap over it in one of five
 * ways, chosen by the tab string in tabDetailFilter. onMeasure fits the view to the aspect ratio
 * inside the bounds given to setSizeView. After each setBitmapOrigin call it also prepares the
 * origin and people bitmaps and seeds the brush history. onDraw sends each frame to one draw
 * routine. In the map tab, touch gestures move, scale and rotate matrixMask; in the brush tab,
 * touch builds a stroke path that stencils the filter. Undo and redo keep parallel path and bitmap
 * lists and report button states to BrushViewListener. setBitmapOrigin and a layout pass must come
 * before setFilterBitmap with a bitmap, because resizeBitmapFilter dereferences bitmapOrigin.
 */
package g3.module.filterphoto.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g3.module.moduletraveledit.stickerview.ZoomImageUtil
import g3.module.filterphoto.utils.UtilsFilterNewReskin
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class FilterViewMask constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {


    private var bitmapMask: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null
    private var bitmapFilter: Bitmap? = null
    private var bitmapPeople: Bitmap? = null
    /**
     * Gesture state: NONE, DRAG or ZOOM. It is set on touch down and pointer down, and only read
     * in the map tab.
     */
    private var modeView: Int = NONE
    private val matrixOrigin = Matrix()
    /**
     * Holds the translation that centres the square filter bitmap over the origin bitmap.
     */
    private val matrixFilter: Matrix = Matrix()
    /**
     * Places bitmapMask inside the origin-sized stencil. Only map-tab gestures change it.
     */
    private val matrixMask: Matrix = Matrix()
    /**
     * Snapshot of matrixMask taken at the start of each gesture. Every move restarts from it, so
     * transforms do not compound from one event to the next.
     */
    private val savedFilter: Matrix = Matrix()
    /**
     * Width divided by height. Zero makes onMeasure use the parent's measure specs unchanged.
     */
    private var ratio: Float = 0f
    private var withView: Float = 0f
    private var heightView: Float = 0f
    private var newWidth: Int = 0
    private var newHeight: Int = 0
    private var modeDraw: PorterDuff.Mode? = null
    private val paintDraw: Paint = Paint()
    private val paintOpacityBrush: Paint = Paint()
    /**
     * Alpha from 0 to 255. bitmapPath and bitmapPathMove also use it as the stroke width, so this
     * slider sets the brush thickness too.
     */
    private var progressFilter = 77
    private var progressBrushFilter = 77
    private var tabDetailFilter = "TAB_FILTER_ALL"

    /**
     * Set to true when a redo runs, then cleared by the next brush draw, so that draw skips
     * setting the xfermode once.
     */
    private var isDraw = false
    private var isUndo = false
    private var isRedo = false
    /**
     * Holds every stroke drawn since the last setFilterBitmap. Each touch down starts a new
     * subpath on this same Path instead of a new one.
     */
    private var livePath = Path()
    /**
     * Each entry copies livePath when a stroke ends, so entry n holds strokes 1 to n. Restoring
     * the last entry therefore undoes exactly one stroke.
     */
    private val listPath = ArrayList<Path>()
    private val listPathRedo = ArrayList<Path>()
    private var downX = 0F
    private var downY = 0F
    /**
     * Minimum move, in pixels on either axis, before a new segment is added to livePath.
     */
    private val touchLivePath = 4F
    private var pathX = 0F
    private var pathY = 0F


    /**
     * Makes onMeasure prepare the new origin only once. Later layout passes then do not add it to
     * the history again.
     */
    private var isReSize = false
    private val mid = PointF()
    private var oldDist = 1f
    private var baseRotation: Float = 0f
    private var lastEvent: FloatArray? = null
    private var newRot: Float = 0f
    private var index = 0
    private var brushViewListener: BrushViewListener? = null
    /**
     * Transparent bitmap the size of the origin. Stroke bitmaps are copied from it, so they line
     * up with the origin at (0, 0).
     */
    private var bitmapOriginTran: Bitmap? = null
    /**
     * Snapshots up to the current undo position. Index 0 is the prepared origin, so when in sync
     * its size is listPath.size + 1.
     */
    private val listBitmapBrush = ArrayList<Bitmap>()
    /**
     * Full snapshot history, including entries that can be redone. listBitmapBrush is always a
     * prefix of it.
     */
    private val listBitmapUndoRedo = ArrayList<Bitmap>()

    interface BrushViewListener {
        fun undoSelected(undoStatus: Boolean)
        fun redoSelect(redoStatus: Boolean)
    }


    fun setSizeView(with: Float, height: Float) {
        withView = with
        heightView = height
        requestLayout()
    }

    /**
     * The square size is half the current view width. Called before layout, width is 0.
     */
    fun setBitmapMask(bitmap: Bitmap) {
        bitmapMask = BitmapUtils.getResizedBitmap(bitmap, width / 2, width / 2)
        invalidate()
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    fun setTab(tab: String) {
        this.tabDetailFilter = tab
        invalidate()
    }

    fun setBitmapOrigin(bitmap: Bitmap, bitmapPeople: Bitmap) {
        isReSize = false
        bitmapOrigin = bitmap
        this.bitmapPeople = bitmapPeople
        invalidate()
        requestLayout()
    }

    /**
     * Maps a 0–100 percentage to alpha with integer division. For example, 50 gives 50*255/100 =
     * 127.
     */
    fun setOpacityFilterBitmap(progress: Int) {
        progressFilter = progress * 255 / 100
        invalidate()
    }

    fun setOpacityBrushFilterBitmap(progress: Int) {
        progressBrushFilter = progress * 255 / 100
        invalidate()
    }

    /**
     * Replaces livePath with an empty path, so earlier brush strokes stop being drawn. The path
     * and bitmap history lists stay unchanged.
     */
    fun setFilterBitmap(mode: String, bitmap: Bitmap?) {
        this.modeDraw = UtilsFilterNewReskin.getMode(mode)
        this.livePath = Path()
        if (bitmap == null) {
            bitmapFilter = null
            invalidate()
        } else {
            resizeBitmapFilter(bitmap)
            invalidate()
        }
    }

    /**
     * Squares the filter to the longer side of the origin, then centres it. For an 800x600 origin
     * the filter is 800x800 and is translated to (0, -100), so its top and bottom overhang
     * equally.
     */
    private fun resizeBitmapFilter(bitmap: Bitmap) {

        bitmapFilter = if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
            BitmapUtils.getResizedBitmap(bitmap, bitmapOrigin!!.width, bitmapOrigin!!.width)
        } else {
            BitmapUtils.getResizedBitmap(bitmap, bitmapOrigin!!.height, bitmapOrigin!!.height)
        }

        matrixFilter.setTranslate(
            (bitmapOrigin!!.width - bitmapFilter!!.width) / 2F,
            (bitmapOrigin!!.height - bitmapFilter!!.height) / 2F
        )

    }


    /**
     * Renders the whole view, background drawable first, into a new ARGB bitmap of the view's
     * current size.
     */
    fun saveCanvasToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        return bitmap
    }

    //------------------OVERRIDE-------------------//
    init {
        //Set for matrixOrigin
        matrixOrigin.setTranslate(0F, 0F)
        //Set for matrixMask
        matrixMask.setTranslate(0F, 0F)
    }

    override
    /**
     * Fits the ratio inside the bounds. Bounds 1000x1500 with ratio 2: 1000/2 = 500 < 1500, so the
     * result is 1000x500. With ratio 0.5: 2000 is not < 1500, so height is 1500 and width is 750.
     */
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0F) {
            val maxWidth = withView.toInt()
            val maxHeight = heightView.toInt()
            if (maxWidth / ratio < maxHeight) {
                newWidth = maxWidth
                newHeight = (maxWidth / ratio).roundToInt()
            } else {
                newHeight = maxHeight
                newWidth = (maxHeight * ratio).roundToInt()
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            )


            // Runs once per setBitmapOrigin. The prepared origin goes into both history lists as
            // the base snapshot that undo never removes.
            if (bitmapOrigin != null && !isReSize) {
                bitmapOrigin = BitmapUtils.getResizedBitmap(bitmapOrigin, newHeight, newWidth)
                bitmapPeople = BitmapUtils.getResizedBitmap(bitmapPeople, newHeight, newWidth)
                //for brush
                listBitmapBrush.add(bitmapOrigin!!)
                listBitmapUndoRedo.add(bitmapOrigin!!)
                bitmapOriginTran = Bitmap.createBitmap(
                    bitmapOrigin!!.width,
                    bitmapOrigin!!.height,
                    Bitmap.Config.ARGB_8888
                )
                isReSize = true
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        checkDrawFilter(canvas)
    }

    /**
     * A tab string that matches no branch draws nothing beyond super.onDraw.
     */
    private fun checkDrawFilter(canvas: Canvas?) {
        when (tabDetailFilter) {
            "TAB_FILTER_ALL" -> {
                drawFilterAll(canvas)
            }
            "TAB_FILTER_BACKGROUND" -> {
                drawFilterBackground(canvas)
            }
            "TAB_FILTER_MAP" -> {
                drawFilterMask(canvas)
            }
            "TAB_FILTER_PEOPLE" -> {
                drawFilterPeople(canvas)
            }
            "TAB_FILTER_BRUSH" -> {
                drawBrushBitmapFilter(canvas)
            }

        }
    }

    /**
     * Draws the origin, then the filter kept only inside the live strokes, at brush opacity. The
     * stroke bitmap is origin-sized and drawn at (0, 0), matching matrixOrigin's zero translation.
     */
    private fun drawBrushBitmapFilter(canvas: Canvas?) {
        if (bitmapOrigin != null && canvas != null) {
            canvas.drawBitmap(bitmapOrigin!!, matrixOrigin, Paint())
        }

        if (bitmapFilter != null) {
            // Right after a redo, this pass keeps the xfermode already on paintOpacityBrush and
            // clears the flag, so the next draw sets the mode again.
            if (isUndo) {
                val bitmap = bitmapAddFilter(false)
                paintOpacityBrush.alpha = progressBrushFilter
                canvas!!.drawBitmap(bitmap, 0F, 0F, paintOpacityBrush)
                isUndo = false
            } else {
                val bitmap = bitmapAddFilter(false)
                paintOpacityBrush.alpha = progressBrushFilter
                paintOpacityBrush.xfermode = PorterDuffXfermode(modeDraw)
                canvas!!.drawBitmap(bitmap, 0F, 0F, paintOpacityBrush)
            }
        }
    }

    /**
     * The stroke colour does not matter: SRC_IN keeps filter pixels only where the stroke bitmap
     * is opaque. So the result is the filter cut to the brush strokes. With isMove it uses the
     * first committed path instead of livePath.
     */
    private fun bitmapAddFilter(isMove: Boolean): Bitmap {
        var bitmap = bitmapPath()
        if (isMove) {
            bitmap = bitmapPathMove()
        }
        val mutableBitmap = bitmap!!.copy(bitmap.config, true)
        val canvas = Canvas(mutableBitmap!!)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0F, 0F, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapFilter!!, matrixFilter, paint)

        return mutableBitmap
    }


    /**
     * listPath[0] throws if no stroke has been committed yet.
     */
    private fun bitmapPathMove(): Bitmap {
        val bitmap = bitmapOriginTran!!.copy(bitmapOriginTran!!.config, true)
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.strokeWidth = progressFilter.toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = Color.RED
        canvas.drawPath(listPath[0], paint)
        return bitmap
    }

    private fun bitmapPath(): Bitmap {
        val bitmap = bitmapOriginTran!!.copy(bitmapOriginTran!!.config, true)
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.strokeWidth = progressFilter.toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = Color.RED
        canvas.drawPath(livePath, paint)
        return bitmap
    }

    /**
     * Moves the newest path to the redo list and drops the newest brush snapshot.
     * listBitmapUndoRedo is left whole so setRedo can restore the snapshot from it. Index 0 of
     * listBitmapBrush survives, because listPath being non-empty means it holds at least two
     * entries.
     */
    fun setUndo() {
        if (listPath.size > 0) {
            try {
                isDraw = true
                val tempList = ArrayList<Path>()
                tempList.addAll(listPath)
                listPathRedo.add(tempList.removeAt(tempList.size - 1))
                listBitmapBrush.removeAt(listBitmapBrush.size - 1)
                listPath.clear()
                listPath.addAll(tempList)
                // livePath is restored from the newest remaining stroke, or starts empty.
                livePath = if (listPath.isEmpty()) Path() else Path(listPath[listPath.size - 1])

                // Undo is disabled once every stroke is undone; redo is always enabled after an
                // undo.
                if (listPath.isEmpty()) {
                    brushViewListener?.undoSelected(false)
                    brushViewListener?.redoSelect(true)

                } else {
                    brushViewListener?.undoSelected(true)
                    brushViewListener?.redoSelect(true)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            invalidate()
        }
    }

    /**
     * Redo is possible only while listBitmapBrush is shorter than listBitmapUndoRedo. For example,
     * with sizes 2 and 4 it appends listBitmapUndoRedo[2], giving size 3. The sizes still differ,
     * so redo stays enabled.
     */
    fun setRedo() {
        isUndo = true
        if (listBitmapUndoRedo.size > 0) {
            isDraw = false
            val tempList = ArrayList<Bitmap>()
            // The lists are equal in size, so nothing can be redone. Only the buttons are updated.
            if (listBitmapUndoRedo.size == listBitmapBrush.size) {
                brushViewListener?.undoSelected(true)
                brushViewListener?.redoSelect(false)

            } else {
                tempList.addAll(listBitmapBrush)
                tempList.add(listBitmapUndoRedo[listBitmapBrush.size])
                listBitmapBrush.clear()
                listBitmapBrush.addAll(tempList)
                listPath.add(listPathRedo.removeAt(listPathRedo.size - 1))
                livePath = Path(listPath[listPath.size - 1])

                brushViewListener?.redoSelect(true)
                brushViewListener?.undoSelected(true)


                if (listBitmapUndoRedo.size == listBitmapBrush.size) {
                    brushViewListener?.redoSelect(false)
                    brushViewListener?.undoSelected(true)
                }
            }
            invalidate()
        }


    }


    fun setBrushViewListener(callback: BrushViewListener) {
        this.brushViewListener = callback
    }


    /**
     * The mask drawn through matrixMask acts as a stencil for the filter. paintDraw is shared with
     * other routines, so any xfermode they set on it is still active here.
     */
    private fun drawFilterMask(canvas: Canvas?) {
        if (bitmapOrigin != null && canvas != null) {
            canvas.drawBitmap(bitmapOrigin!!, matrixOrigin, Paint())
        }

        if (bitmapFilter != null) {
            val bitmap = bitmapMaskFilterOrigin()

            paintDraw.alpha = progressFilter
            canvas?.drawBitmap(bitmap, 0F, 0F, paintDraw)
        }

    }

    /**
     * The copy of the origin only supplies size and config; it is erased to transparent before the
     * mask is drawn. If no mask is set, the result is fully transparent.
     */
    private fun bitmapMaskDefault(): Bitmap? {
        val paint = Paint()
        val bitmap = bitmapOrigin!!.copy(bitmapOrigin!!.config, true)
        val canvas = Canvas(bitmap!!)
        bitmap.eraseColor(Color.TRANSPARENT)
        if (bitmapMask != null) {
            canvas.drawBitmap(bitmapMask!!, matrixMask, paint)
        }
        return bitmap
    }

    private fun bitmapMaskFilterOrigin(): Bitmap {
        val paint = Paint()
        val bitmap = bitmapMaskDefault()
        val mutableBitmap = bitmap!!.copy(bitmap.config, true)
        val canvas = Canvas(mutableBitmap!!)
        canvas.drawBitmap(bitmap, 0F, 0F, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapFilter!!, matrixFilter, paint)
        return mutableBitmap

    }

    /**
     * Blends the filter over the whole photo, then draws the people bitmap on top, so people stay
     * unfiltered while the background is filtered.
     */
    private fun drawFilterBackground(canvas: Canvas?) {
        if (bitmapOrigin != null && canvas != null) {
            canvas.drawBitmap(bitmapOrigin!!, matrixOrigin, Paint())
        }


        if (bitmapFilter != null) {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(bitmapFilter!!, matrixFilter, paintDraw)

            if (bitmapPeople != null && canvas != null) {
                canvas.drawBitmap(bitmapPeople!!, matrixOrigin, Paint())
            }
        }


    }

    private fun drawFilterPeople(canvas: Canvas?) {
        if (bitmapOrigin != null && canvas != null) {
            canvas.drawBitmap(bitmapOrigin!!, matrixOrigin, Paint())
        }

        if (bitmapFilter != null) {
            // Throws if bitmapPeople is null while a filter is set. bitmapPeople only comes from
            // setBitmapOrigin.
            val bitmap = BitmapUtils.maskBitmapPeople(bitmapPeople!!, drawPeopleMaskFilter()!!)
            canvas?.drawBitmap(bitmap, matrixOrigin, Paint())
        }

    }

    /**
     * Draws the people bitmap onto a copy of itself with paintDraw, so the alpha and xfermode left
     * on that paint apply. Then it blends the filter on top. Returns null when there is no people
     * bitmap.
     */
    private fun drawPeopleMaskFilter(): Bitmap? {
        val bitmap = bitmapPeople?.copy(bitmapPeople!!.config, true)
        var canvas: Canvas? = null
        if (bitmap != null) {
            canvas = Canvas(bitmap)
        }
        if (bitmapPeople != null && canvas != null) {
            canvas.drawBitmap(bitmapPeople!!, matrixOrigin, paintDraw)
        }

        if (bitmapFilter != null) {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(bitmapFilter!!, matrixFilter, paintDraw)
        }
        return bitmap
    }

    private fun drawFilterAll(canvas: Canvas?) {
        if (bitmapOrigin != null && canvas != null) {
            canvas.drawBitmap(bitmapOrigin!!, matrixOrigin, Paint())
        }
        if (bitmapFilter != null) {
            paintDraw.alpha = progressFilter
            paintDraw.xfermode = PorterDuffXfermode(modeDraw)
            canvas?.drawBitmap(bitmapFilter!!, matrixFilter, paintDraw)
        }
    }


    /**
     * The action is masked, so pointer index bits do not matter. Every handled action is consumed,
     * which keeps the MOVE and UP events coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // After a second finger lifts, map gestures stay off until the next ACTION_DOWN
                // sets DRAG again.
                modeView = NONE
                lastEvent = null
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                actionPointerDown(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                onActionUp()
                return true
            }
            else -> return false
        }
    }

    private fun actionPointerDown(event: MotionEvent) {
        oldDist = ZoomImageUtil.spacing(event)
        // Zoom starts only when the fingers are more than 10 px apart, so a near-zero oldDist
        // cannot cause huge scale ratios.
        if (oldDist > 10f) {
            savedFilter.set(matrixMask)
            ZoomImageUtil.midPoint(mid, event)
            modeView = ZOOM
        }
        lastEvent = FloatArray(4)
        lastEvent!![0] = event.getX(0)
        lastEvent!![1] = event.getX(1)
        lastEvent!![2] = event.getY(0)
        lastEvent!![3] = event.getY(1)
        baseRotation = ZoomImageUtil.rotation(event)
    }

    /**
     * A new stroke discards the redo tail. The tail is cut first, so the snapshot lands at the
     * same index in both bitmap lists. The snapshot is taken with draw(), which renders the
     * current livePath.
     */
    private fun onActionUp() {
        if (tabDetailFilter == "TAB_FILTER_BRUSH") {
            listBitmapUndoRedo.subList(listBitmapBrush.size, listBitmapUndoRedo.size).clear()
            listPathRedo.clear()
            saveCanvasBrushToBitmap()
            listPath.add(Path(livePath))
        }

    }

    private fun saveCanvasBrushToBitmap() {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.draw(canvas) ?: canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        listBitmapBrush.add(bitmap)
        listBitmapUndoRedo.add(bitmap)
    }

    private fun onActionMove(event: MotionEvent) {
        // Offset is measured from the down point, not the last event, because DRAG re-applies it
        // to the savedFilter snapshot.
        val transX = event.x - downX
        val transY = event.y - downY


        if (tabDetailFilter == "TAB_FILTER_MAP") {
            if (modeView == DRAG) {
                matrixMask.set(savedFilter)
                matrixMask.postTranslate(transX, transY)
            }
            if (modeView == ZOOM) {
                val newDist = ZoomImageUtil.spacing(event)
                if (newDist > 10f) {
                    matrixMask.set(savedFilter)
                    // Scale is relative to the gesture start and clamped at 0.1. For example,
                    // oldDist 200 and newDist 15 give 0.075, which becomes 0.1.
                    var scale = newDist / oldDist
                    if (scale < LIMIT_ZOOM_OUT) {
                        scale = LIMIT_ZOOM_OUT
                    }
                    matrixMask.postScale(scale, scale, mid.x, mid.y)

                }
                if (lastEvent != null && event.pointerCount >= 2) {
                    newRot = ZoomImageUtil.rotation(event)
                    // Rotation is the total angle change since pointer down, applied after the
                    // scale around the same midpoint.
                    val r = newRot - baseRotation
                    matrixMask.postRotate(r, mid.x, mid.y)

                }
            }
            invalidate()
        }

        if (tabDetailFilter == "TAB_FILTER_BRUSH") {
            val dx = Math.abs(event.x - pathX)
            val dy = Math.abs(event.y - pathY)
            if (dx >= touchLivePath || dy >= touchLivePath) {

                // The previous point is the control point and the midpoint is the end point, which
                // smooths the stroke between touch samples.
                livePath.quadTo(pathX, pathY, (event.x + pathX) / 2, (event.y + pathY) / 2)
                pathX = event.x
                pathY = event.y
            }
            invalidate()
        }

    }

    private fun onActionDown(event: MotionEvent) {
        downX = event.x
        downY = event.y
        pathX = event.x
        pathY = event.y
        // Starts a new subpath inside the shared livePath, so earlier strokes remain part of it.
        livePath.moveTo(event.x, event.y)
        modeView = DRAG
        savedFilter.set(matrixMask)
    }

    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        const val LIMIT_ZOOM_OUT = 0.1f
    }

}
