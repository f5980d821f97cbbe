package g3.module.modulefilter_new.ui.view

import androidx.recyclerview.widget.RecyclerView

/** The "none" item picked in the strip: scrolls to it. */
class FilterPositionHandler(
    private val rcvFilter: RecyclerView,
    @Suppress("unused") private val viewTab: ViewTabFilterNewReskin
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        rcvFilter.smoothScrollToPosition(position)
    }
}
