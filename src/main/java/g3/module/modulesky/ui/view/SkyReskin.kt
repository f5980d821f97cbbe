/*
 * Builds the editor's horizontal tab bar and routes tab taps to ItemSkyListener. configItemSpiral
 * fills the six tabs and initAdapter then binds them to a RecyclerView. notifyItemTab and
 * notifyItemPosition may only be called after initAdapter, since they dereference the adapter with
 * !!. positionTab remembers the last tapped tab so that notifyItemTab can highlight it again.
 */
package g3.module.modulesky.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.modulesky.R
import g3.module.modulesky.data.entities.SkyPhotoTabItem
import g3.module.modulesky.ui.adapter.SkyItemAdapter

class SkyReskin(private val context: Context) {
    private var adapter: SkyItemAdapter? = null
    private val listItemPhoto = ArrayList<SkyPhotoTabItem>()
    /**
     * Index of the last tapped tab; it stays 0 until the first tap.
     */
    private var positionTab = 0
    private var itemSpiralListener: ItemSkyListener? = null

    fun setOnPhotoLister(callback: ItemSkyListener) {
        itemSpiralListener = callback
    }

    fun configItemSpiral() {
        // The list is cleared first so a repeated call rebuilds six tabs instead of growing to
        // twelve.
        listItemPhoto.clear()
        // Add order fixes the tab positions: 0 sky, 1 filter, 2 overlay, 3 element, 4 sticker, 5
        // text. Each key string must match a branch in itemClick.
        listItemPhoto.add(
            SkyPhotoTabItem(
                R.drawable.ic_sky_lib,
                R.drawable.ic_sky_reskin_se,
                context.resources.getString(R.string.sky),
                "KEY_SKY"
            )
        )
        listItemPhoto.add(
            SkyPhotoTabItem(
                R.drawable.ic_filter_sky_lib,
                R.drawable.ic_effect_reskin_se,
                context.resources.getString(R.string.Filter_Sky),
                "KEY_FILTER"
            )
        )
        listItemPhoto.add(
            SkyPhotoTabItem(
                R.drawable.ic_overlay_sky_lib,
                R.drawable.ic_filter_reskin_se,
                context.resources.getString(R.string.OverlaySky),
                "KEY_OVERLAY"
            )
        )
        listItemPhoto.add(
            SkyPhotoTabItem(
                R.drawable.ic_element_lib,
                R.drawable.ic_overlay_reskin_se,
                context.resources.getString(R.string.elementSky),
                "KEY_ELEMENT"
            )
        )
        listItemPhoto.add(
            SkyPhotoTabItem(
                R.drawable.ic_sticker_reskin_sky,
                R.drawable.ic_sticker_reskin_se,
                context.resources.getString(R.string.stickerSky),
                "KEY_STICKER"
            )
        )
        listItemPhoto.add(
            SkyPhotoTabItem(
                R.drawable.ic_text_reskin_sky,
                R.drawable.ic_text_reskin_se,
                context.resources.getString(R.string.TextSky),
                "KEY_TEXT_ON"
            )
        )
    }
    fun initAdapter(view: RecyclerView) {
        // On a tap, the highlight moves first, then the listener runs, and positionTab updates
        // last, so during a listener callback positionTab still holds the previous tab.
        adapter = SkyItemAdapter(listItemPhoto) { position, item ->
            adapter!!.notifyItemSpiralPosition(position)
            itemClick(item)
            positionTab = position
        }
        val layoutManager =
            LinearLayoutManager(context)
        // The orientation is horizontal so the tabs form a single scrolling row.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        view.layoutManager = layoutManager
        view.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    fun notifyItemTab() {
        adapter!!.notifyItemSpiralPosition(positionTab)
    }

    fun notifyItemPosition(position: Int) {
        adapter!!.notifyItemSpiralPosition(position)
    }

    private fun itemClick(item: SkyPhotoTabItem) {
        // Keys not listed here fall to the empty else and are ignored.
        when (item.keyItem) {
            "KEY_FILTER" -> {
                itemSpiralListener?.onFilter()
            }
            "KEY_SKY" -> {
                itemSpiralListener?.onSky()

            }
            "KEY_STICKER" -> {
                itemSpiralListener?.onSticker()
            }
            "KEY_ELEMENT" -> {
                itemSpiralListener?.onElement()
            }
            "KEY_TEXT_ON" -> {
                itemSpiralListener?.onText()
            }
            "KEY_OVERLAY" -> {
                itemSpiralListener?.onOverlay()
            }
            else -> {
            }
        }
    }

    /**
     * There is one callback per tab key, and itemClick calls at most one of them per tap.
     */
    interface ItemSkyListener {
        fun onSky()
        fun onFilter()
        fun onOverlay()
        fun onElement()
        fun onSticker()
        fun onText()
    }
}
