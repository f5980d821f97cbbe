/*
 * Adapts a Java listener interface to the lambda that the animation utility takes.
 */
package g3.movepic.module.openapp.utils

import android.view.View
import g3.movepic.module.openapp.appinterface.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

object OpenAppUtilsLibAnimKotlin {
    /** Press feedback (see UtilLibAnimKotlin) for the open-app screens' buttons. */
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener) {
        // Forwards both the view and its touch event unchanged.
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(view) { v, event -> listener.onCustomClick(v, event) }
    }
}
