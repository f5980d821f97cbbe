package g3.module.modulefilter_new.ui.view

import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/** After the first layout, gives the filter view the drawing area's size, once. */
class FilterNewUtilsGetMaxSize1(
    private val rlDrawFilter: RelativeLayout,
    private val filterNewUtils: FilterNewUtils
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (rlDrawFilter.width == 0 || rlDrawFilter.height == 0) return
        filterNewUtils.filter?.setSizeView(rlDrawFilter.width.toFloat(), rlDrawFilter.height.toFloat())
        rlDrawFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
