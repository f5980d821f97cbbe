package lib.mylibutils

import android.view.MotionEvent
import android.view.View

fun interface OnCustomClickListener {
    fun OnCustomClick(view: View, event: MotionEvent)
}
