/*
 * Builds five tool entries (overlay, background, filter, focus, change photo) and shows them in a
 * horizontal RecyclerView through ExposureAdapter. A tap first passes the position to the
 * adapter's notifyItemSpiralPosition, then routes the entry's key string to the matching
 * ItemSpiralListener method. configItemSpiral should run before initAdapter so the list handed to
 * the adapter is already filled. initAdapter must run before notifyItemPosition.
 */
package g3.module.exposure.data

import android.app.Activity
import android.content.Context
import android.os.Handler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.module.exposure.R
import g3.module.exposure.adapter.ExposureAdapter

class ExposureReskin(private val context: Context) {

    private val listItemPhoto: ArrayList<PhotoTabItemSpiral> = ArrayList()

    private var adapter: ExposureAdapter? = null

    private var itemSpiralListener: ItemSpiralListener? = null

    interface ItemSpiralListener {
        fun onOverlay()
        fun onFilter()
        fun onBackground()
        fun onChangePhoto()
        fun onFocus()
    }

    /**
     * Without a listener, taps still reach notifyItemSpiralPosition but no tool callback runs.
     */
    fun setOnPhotoLister(callback: ItemSpiralListener) {
        this.itemSpiralListener = callback
    }

    /**
     * Clears first, so repeated calls rebuild the same five entries instead of appending. The
     * order set here is the list order, so position 0 is the overlay entry.
     */
    fun configItemSpiral() {
        listItemPhoto.clear()
        val icOverlay = R.drawable.double_overlay_kawaii
        val iconOverlay = R.drawable.ic_de_double_reskin_se
        val titleOverlay = context.resources.getString(R.string.Overlay)
        // The key strings given here must match the when branches in itemClick exactly; an
        // unmatched key makes a tap do nothing beyond notifyItemSpiralPosition.
        listItemPhoto.add(
            PhotoTabItemSpiral(
                icOverlay,
                iconOverlay,
                titleOverlay,
                "ITEM_OVERLAY"
            )
        )

        val icBg = R.drawable.double_bg
        val iconBg = R.drawable.ic_bg_reskin_co_se
        val titleBg = context.resources.getString(R.string.background)
        listItemPhoto.add(
            PhotoTabItemSpiral(
                icBg,
                iconBg,
                titleBg,
                "ITEM_BACKGROUND"
            )
        )

        val icFilter = R.drawable.double_filter
        val iconFilter = R.drawable.ic_effect_reskin_se
        val titleFilter = context.resources.getString(R.string.filter)
        listItemPhoto.add(
            PhotoTabItemSpiral(
                icFilter,
                iconFilter,
                titleFilter,
                "ITEM_FILTER"
            )
        )

        val icFocus = R.drawable.double_focus
        val iconFocus = R.drawable.ic_focus_reskin_se
        val titleFocus = context.resources.getString(R.string.Selection)
        listItemPhoto.add(
            PhotoTabItemSpiral(
                icFocus,
                iconFocus,
                titleFocus,
                "ITEM_FOCUS"
            )
        )

        val icChangePhoto = R.drawable.double_change_photo
        val iconChangePhoto = R.drawable.ic_change_image_double_reskin_se
        val titleChangePhoto = context.resources.getString(R.string.Change_photo)
        listItemPhoto.add(
            PhotoTabItemSpiral(
                icChangePhoto,
                iconChangePhoto,
                titleChangePhoto,
                "ITEM_BG_CHANGER"
            )
        )
    }

    fun initAdapter(view: RecyclerView) {
        // The lambda reads adapter, which is assigned before any tap can reach it, so the !! holds
        // for clicks.
        adapter = ExposureAdapter(listItemPhoto) { position, item ->
            adapter!!.notifyItemSpiralPosition(position)
            itemClick(item)
        }

        val recyclerLayoutManager = LinearLayoutManager(context)
        recyclerLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.layoutManager = recyclerLayoutManager
        view.adapter = adapter
        adapter!!.notifyDataSetChanged()
        // Handler() binds to the calling thread's Looper, so initAdapter must run on a thread that
        // has one. After one second the first entry is passed to notifyItemSpiralPosition on the
        // UI thread. The cast requires context to be an Activity, or it throws when the delay
        // ends.
        Handler().postDelayed(
            {
                (context as Activity).runOnUiThread {
                    adapter?.notifyItemSpiralPosition(0)

                }
            },
            1000
        )
    }

    /**
     * Throws if called before initAdapter, since adapter is still null.
     */
    fun notifyItemPosition(position: Int) {
        adapter!!.notifyItemSpiralPosition(position)
    }

    /**
     * Keys with no branch fall through silently because the when has no else.
     */
    private fun itemClick(item: PhotoTabItemSpiral) {
        when (item.keyItem) {

            "ITEM_OVERLAY" -> {
                itemSpiralListener?.onOverlay()
            }

            "ITEM_BACKGROUND" -> {
                itemSpiralListener?.onBackground()
            }

            "ITEM_BG_CHANGER" -> {
                itemSpiralListener?.onChangePhoto()
            }

            "ITEM_FOCUS" -> {
                itemSpiralListener?.onFocus()
            }

            "ITEM_FILTER" -> {
                itemSpiralListener?.onFilter()
            }

        }
    }

}
