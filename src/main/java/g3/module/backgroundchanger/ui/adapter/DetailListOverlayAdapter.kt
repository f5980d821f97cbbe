/*
 * Shows the array_url entries of one DataSuccess (an effect folder) in a grid. The count stays 0
 * until updateData supplies a folder, and each bind gives DetailOverlayViewHolder the whole
 * folder, the position, the entry and both bitmaps. The two bitmap maps are created once and
 * handed to every holder, so all rows share them for the adapter's life. Clicks reach the
 * constructor callbacks only when the item and the folder are non-null.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.callback.ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailOverlayViewHolder

/** Grid of the effects of one effect folder, each previewed over the photo, with a like toggle. */
class DetailListOverlayAdapter(
    private val onItemClick: (position: Int, item: DataUrl, dataSuccess: DataSuccess, dataUrl: DataUrl?) -> Unit,
    private val onLikeClick: (position: Int, item: DataUrl, dataSuccess: DataSuccess, dataUrl: DataUrl?) -> Unit,
) : BGChangeBaseAdapterWithAds(), ISpanSize {
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null
    var data: DataSuccess? = null
    private var hasAdd = false
    /**
     * Never written or cleared here; the same map instance goes to every holder.
     */
    private val mHashMapThumbFilter: HashMap<String, Bitmap> = hashMapOf()
    private val mHashMapIconFilter: HashMap<String, Bitmap> = hashMapOf()

    @JvmName("bitmapOriginTo") fun setBitmapOrigin(bitmap: Bitmap?) { bitmapOrigin = bitmap }
    @JvmName("bitmapObjectTo") fun setBitmapObject(bitmap: Bitmap?) { bitmapObject = bitmap }
    fun sethasAddAds(add: Boolean) { hasAdd = add }

    /**
     * Replaces the folder and redraws every row; null empties the grid through
     * getAbstractItemCount.
     */
    fun updateData(dataSuccess: DataSuccess?) {
        data = dataSuccess
        notifyDataSetChanged()
    }

    override fun getAbstractItemCount(): Int = data?.array_url?.size ?: 0
    /**
     * The !! throws if data is null; with no folder the count is 0, so no position is in range.
     */
    override fun getItemData(position: Int): Any = data!!.array_url[position]
    override fun hasAddAds(): Boolean = hasAdd
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {}
    override fun getSpanSize(position: Int): Int = 1

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailOverlayViewHolder<DataUrl>(LayoutInflater.from(parent.context), parent, mHashMapThumbFilter, mHashMapIconFilter,
            { position, item, dataSuccess, dataUrl -> if (item != null && dataSuccess != null) onItemClick(position, item, dataSuccess, dataUrl) },
            { position, item, dataSuccess, dataUrl -> if (item != null && dataSuccess != null) onLikeClick(position, item, dataSuccess, dataUrl) })

    /**
     * The same position indexes array_url and is also given to the holder alongside the folder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailOverlayViewHolder<DataUrl>).bind(data, false, position, bitmapOrigin, bitmapObject, data!!.array_url[position])
    }

    /**
     * Ignores the payloads and does a full bind.
     */
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onAbstractBindViewHolder(holder, position)
    }
}
