package lib.editoremoji

import android.view.MotionEvent
import android.view.View

/** Touches on a ZoomImageView that takes touches: every event, the first finger down and the last up. */
interface OnZoomImageViewListener {
    fun onTouch(v: View, event: MotionEvent)
    fun onVisible(visible: Int)
    fun onTouchDown()
    fun onTouchUp()
}
