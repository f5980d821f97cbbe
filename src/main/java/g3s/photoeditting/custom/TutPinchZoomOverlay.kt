package g3s.photoeditting.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The editor's one-time hint over the photo: pinch to zoom. A tap closes it; once closed it is not
 * shown again (shared preference "TutPinchZoomOverlay").
 */
class TutPinchZoomOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 18f * resources.displayMetrics.scaledDensity
    }
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Shows the hint unless it was closed before. */
    fun showIfFirstTime() {
        visibility = if (prefs.getBoolean(KEY_SEEN, false)) GONE else VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x99000000.toInt())
        canvas.drawText(HINT, width / 2f, height / 2f, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            prefs.edit().putBoolean(KEY_SEEN, true).apply()
            visibility = GONE
        }
        return true
    }

    companion object {
        private const val PREFS = "TutPinchZoomOverlay"
        private const val KEY_SEEN = "seen"
        private const val HINT = "Pinch with two fingers to zoom"
    }
}
