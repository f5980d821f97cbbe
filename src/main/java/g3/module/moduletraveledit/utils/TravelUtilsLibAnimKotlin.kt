/*
 * Lets the travel screens pass an OnCustomClickListener to UtilLibAnimKotlin's press effect
 * instead of a lambda.
 */
package g3.module.moduletraveledit.utils

import android.view.View
import g3.module.moduletraveledit.appinterface.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

object TravelUtilsLibAnimKotlin {
    /** Press feedback (see UtilLibAnimKotlin) for the travel screens' buttons. */
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener) {
        // The view and touch event from the library go to onCustomClick unchanged.
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(view) { v, event -> listener.onCustomClick(v, event) }
    }
}
