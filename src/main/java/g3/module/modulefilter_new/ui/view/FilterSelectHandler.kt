package g3.module.modulefilter_new.ui.view

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

/** A filter picked in the strip: scrolls to it and applies it with its own opacity. */
class FilterSelectHandler(
    private val rcvFilter: RecyclerView,
    private val viewTab: ViewTabFilterNewReskin
) : (Int, Bitmap, String, BgImageFilterSky) -> Unit {
    override fun invoke(position: Int, bitmap: Bitmap, mode: String, filter: BgImageFilterSky) {
        rcvFilter.smoothScrollToPosition(position)
        viewTab.onFilterClick(bitmap, mode, position, filter.nameFolder, filter.default_alpha)
    }
}
