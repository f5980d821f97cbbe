package g3.module.modulecate.utils

import android.view.View
import g3.module.moduletraveledit.appinterface.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

object CateUtilsLibAnimKotlin {
    /** Press feedback (see UtilLibAnimKotlin) for the category screen's buttons. */
    fun setOnCustomTouchViewScaleNotOther(view: View, listener: OnCustomClickListener) {
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(view) { v, event -> listener.onCustomClick(v, event) }
    }
}
