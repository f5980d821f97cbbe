/*
 * A View that draws one bitmap several times at shifted offsets to make a trail or ring effect,
 * chosen by a tab number, and lets the user drag the whole group by touch. setBitmapOrigin stores
 * the bitmap and a target box and asks for layout. When a ratio has been set, onMeasure fits that
 * box to the ratio and scales the bitmap once. onDraw applies the drag matrix built up by
 * onTouchEvent and then draws the copies. setRatio does not trigger layout, so it has to be called
 * before the measure pass it should affect.
 */
package g3.module.motion.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class CustomImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * These hold the last touch point, which is the base for each move delta.
     */
    private var startX = 0F
    private var startY = 0F
    private var ratio = 0f
    private var newRot = 0f
    private var transX = 0
    private var transY = 0

    /**
     * The box passed to setBitmapOrigin; onMeasure fits it to the ratio.
     */
    private var withView = 0
    private var heightView = 0
    private var bitmapOrigin: Bitmap? = null
    private var modeView = NONE

    private var isResize: Boolean = false

    private val listImageBitmap = ArrayList<ImageBitmapDraw>()
    /**
     * Holds the offset of a single copy and is overwritten before each drawBitmap.
     */
    private val matrixDraw = Matrix()
    /**
     * The drag translation built up across move events and applied to every copy in onDraw.
     */
    private val saveMatrixDraw = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Selects the layout in onDraw; values other than 1 to 4 draw nothing.
     */
    private var tabMotion = 1

    /**
     * The radius of the ring layouts in tabs 3 and 4; init sets it to 300.
     */
    private var spacingValue = 50

    private var distance: Float = 0.toFloat()
    private val mid = PointF()
    private var oldDist = 1f
    private var lastEvent: FloatArray? = null


    init {
        matrixDraw.setTranslate(0f, 0f)
        spacingValue = 300
    }

    fun setBitmapOrigin(bitmap: Bitmap, withView:Int, heightView:Int){
        this.withView = withView
        this.heightView = heightView
        this.bitmapOrigin = bitmap
        isResize = false
        requestLayout()
    }

    /**
     * This only redraws, because the view size does not depend on the tab.
     */
    fun checkTab(tab: Int){
        this.tabMotion = tab
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        // Concatenating the drag matrix moves all copies together; restore() at the end undoes it
        // for the rest of the canvas.
        canvas?.concat(saveMatrixDraw)

        when(tabMotion){
            1->{
                // Draws 11 copies with transX going from 200 (i=0) to 0 (i=10) in steps of 20; the
                // last copy sits at 0 at full alpha, and the earlier ones are drawn at alpha 51.
                for(i in 0 .. 10){
                    transX =200-(i*20)

                    if(i == 10){
                        paint.alpha = 255
                    }else{
                        paint.alpha = 51
                    }

                    val v = FloatArray(9)
                    getMatrix().getValues(v)
                    val savedMatrixTranslateX = v[Matrix.MTRANS_X]
                    val savedMatrixTranslateY = v[Matrix.MTRANS_Y]

                    matrixDraw.setTranslate(transX.toFloat(), 0f)
                    // LIGHTEN keeps the lighter pixel where copies overlap. The mode stays set on
                    // the shared paint, so once tab 1 has drawn, the other tabs also draw with it.
                    paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.LIGHTEN))
                    bitmapOrigin?.let { canvas!!.drawBitmap(it, matrixDraw, paint)}
                }
            }

            2->{
                // Indices 0 to 10 draw the same right-hand trail as tab 1. Indices 11 to 20 add
                // faint copies to the left, from -20 (i=11) to -200 (i=20), and these are drawn
                // over the opaque copy.
                for(i in 0 .. 20){
                    if(i in 0..10){
                        transX =200-(i*20)
                        if(i == 10){
                            paint.alpha = 255
                        }else{
                            paint.alpha = 51
                        }
                        matrixDraw.setTranslate(transX.toFloat(), 0f)
                        bitmapOrigin?.let { canvas!!.drawBitmap(it, matrixDraw, paint)}
                    }else{
                        transX =(i-10)*-20
                        paint.alpha = 51

                        matrixDraw.setTranslate(transX.toFloat(), 0f)
                        bitmapOrigin?.let { canvas!!.drawBitmap(it, matrixDraw, paint)}
                    }
                }
            }

            3->{
                // Draws an opaque centre copy, then faint copies at 90° steps on a circle of
                // radius spacingValue. With 300, i=1 gives (300,0) and i=2 gives (0,300), which is
                // below the centre because canvas y points down. i=5 lands on 360°, the same point
                // as i=1.
                for(i in 0 .. 5){
                    if(i == 0){
                        transX = 0
                        transY= 0
                        paint.alpha = 255
                    }else{
                        transX =(Math.cos(Math.toRadians((i-1)*90.0)).toFloat() * spacingValue).toInt()
                        transY =(Math.sin(Math.toRadians((i-1)*90.0)).toFloat() * spacingValue).toInt()
                        paint.alpha = 51
                    }
                    matrixDraw.setTranslate(transX.toFloat(), transY.toFloat())
                    bitmapOrigin?.let { canvas!!.drawBitmap(it, matrixDraw, paint)}
                }
            }

            4->{
                // Draws the centre plus faint copies every 72° starting at 18°. With radius 300,
                // i=1 gives about (285,92) and i=2 about (0,300). i=6 reaches 378°, which is the
                // same point as i=1.
                for(i in 0 .. 6){
                    if(i == 0){
                        transX = 0
                        transY= 0
                        paint.alpha = 255
                    }else{
                        transX =(Math.cos(Math.toRadians((i-1)*72.0+18)).toFloat() * spacingValue).toInt()
                        transY =(Math.sin(Math.toRadians((i-1)*72.0+18)).toFloat() * spacingValue).toInt()
                        paint.alpha = 51
                    }
                    matrixDraw.setTranslate(transX.toFloat(), transY.toFloat())
                    bitmapOrigin?.let { canvas!!.drawBitmap(it, matrixDraw, paint)}
                }
            }
        }
        canvas?.restore()
    }

    /**
     * The ratio is width over height. Zero turns off the fitting in onMeasure.
     */
    fun setRatio(ratio: Float){
        this.ratio = ratio
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event throws here. Returning true for DOWN is what lets the view receive the MOVE
        // events that follow.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onActionMove(event)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                onActionUp()
            }

            else -> {
                // Any other action, such as ACTION_CANCEL, is reported as not handled.
                return false
            }
        }
        return true
}

    private fun onActionMove(event: MotionEvent) {
            // The delta is measured from the previous event, and start is reset each time, so each
            // move adds only the new distance. For example, a down at x=100 followed by moves to
            // 130 and then 140 translates by 30 and then by 10.
            val dx = event.x - startX
            val dy = event.y -startY
            try {
                Log.d("AAAAAAAAAAA","rotate=Move")
                saveMatrixDraw.postTranslate(dx, dy)
                startX = event.x
                startY = event.y
            }catch (e:Exception){
                Log.d("AAAAAAAAAAA","rotate=$e")
                e.printStackTrace()
            }
        }

    private fun onActionUp() {

    }

    private fun onActionDown(event: MotionEvent) {
        startX = event.x
        startY = event.y
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if(ratio != 0f){
            var widthNew = withView
            var heightNew = heightView
            // Shrinks one side to match the ratio. With a 1000x1000 box, ratio 2 gives 1000/2=500
            // < 1000, so the height becomes 500; ratio 0.5 gives 2000, so the width becomes
            // 1000*0.5=500.
            if(withView/ratio < heightView){
                heightNew = (withView/ratio).roundToInt()
            }else{
                widthNew = (heightView*ratio).roundToInt()
            }

            // EXACTLY specs make the fitted box the final size, whatever the parent offered.
            val ww: Int = View.MeasureSpec.makeMeasureSpec(widthNew, View.MeasureSpec.EXACTLY)
            val hh: Int = View.MeasureSpec.makeMeasureSpec(heightNew, View.MeasureSpec.EXACTLY)
            super.onMeasure(ww, hh)

            // isResize is cleared by setBitmapOrigin, so each new bitmap is scaled on the first
            // measure after it is set.
            bitmapOrigin?.let {
                if(!isResize){
                    // Replaces the stored bitmap with the scaled one, so later measures and draws
                    // reuse it.
                    bitmapOrigin = getResizedBitmap(it, heightNew, widthNew)
                    isResize = true
                }
            }


        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Scales each axis on its own to fill newWidth x newHeight exactly; a 200x100 bitmap going to
     * 500x500 gets scale 2.5 and 5. A null input is returned as null.
     */
    private fun getResizedBitmap(
        bm: Bitmap?,
        newHeight: Int,
        newWidth: Int
    ): Bitmap? {
        return if(bm == null){
            bm
        }else{
            val width = bm.width
            val height = bm.height
            val scaleWidth: Float = newWidth / width.toFloat()
            val scaleHeight: Float = newHeight / height.toFloat()
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }

    }

    companion object{
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM =2
        const val LIMIT_ZOOM_OUT = 0.1f
    }

}
