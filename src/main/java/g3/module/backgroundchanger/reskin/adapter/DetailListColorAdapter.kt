/*
 * Fills a grid of colour items taken from one BgChangeColorModel. updateData keeps the model in
 * data and copies its colorList into array_url. Each full bind hands the item, the model and the
 * two bitmaps to a DetailColorViewHolder, so bitmapOrigin and bitmapObject must be set before rows
 * are bound. A row whose startColor is -1 reports the ads view type, though both view types create
 * a DetailColorViewHolder. Partial binds with a Boolean payload only refresh the like state of
 * normal rows, and getSpanSize lets positions in listAds take two columns.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.callback.ISpanSize
import g3.module.backgroundchanger.core.BGChangeCateViewType
import g3.module.backgroundchanger.reskin.adapter.viewholder.DetailColorViewHolder
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds

import java.util.ArrayList

/**
 * T is the item type the two callbacks receive; items are cast to it unchecked.
 */
class DetailListColorAdapter<T>(
    private val onItemClick: (Int, T, BgChangeColorModel?) -> Unit,
    private val onLikeClick: (Int, T, BgChangeColorModel?) -> Unit,
) :
    BGChangeBaseAdapterWithAds(), ISpanSize {

    var data: BgChangeColorModel? = null
    var array_url: ArrayList<ColorItemModel> = arrayListOf()
    /**
     * Both bitmaps are passed into every full bind; setting them does not redraw rows already
     * shown.
     */
    private var bitmapObject: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null

    private var listAds: List<Int> = arrayListOf()

    /**
     * Value reported by hasAddAds, changed only through sethasAddAds.
     */
    private var hasAddItemDetailBackgroundAds = false

    fun getBitmapOrigin(): Bitmap? {
        return bitmapOrigin
    }

    fun setBitmapOrigin(bitmapOrigin: Bitmap?) {
        this.bitmapOrigin = bitmapOrigin
    }

    fun getBitmapObject(): Bitmap? {
        return bitmapObject
    }

    fun setBitmapObject(bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
    }

    fun sethasAddAds(hasAdd: Boolean) {
        hasAddItemDetailBackgroundAds = hasAdd
    }

    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    override fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload the row is fully rebound. Otherwise each Boolean payload updates only
        // the like status of a normal-type row, and other payloads and ad rows are skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach { payload ->
                if (payload is Boolean && getItemViewType(position)
                    == BGChangeCateViewType.NORMAL_TYPE.value
                ) {
                    (holder as DetailColorViewHolder<*>).refreshLikeStatus(payload)
                }
            }
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bgChangeBaseModel: ColorItemModel = this.array_url[position]
        // Unchecked cast: every row, including ad-type rows, is expected to hold a
        // DetailColorViewHolder.
        val baseViewHolder: DetailColorViewHolder<Any> = holder as DetailColorViewHolder<Any>
        val bgChangeCategoryModel = this.data
        // While data is null nothing is bound, so the holder keeps whatever it showed before.
        if (bgChangeCategoryModel != null) {
            baseViewHolder.bind(
                false,
                bitmapOrigin,
                bitmapObject,
                bgChangeBaseModel,
                bgChangeCategoryModel
            )
        }
    }

    override fun getAbstractItemCount(): Int {
        // Goes through getItemCount, so it equals the size of array_url.
        return this.itemCount
    }

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == BGChangeCateViewType.NORMAL_TYPE.value) {
            // Wraps the callbacks so the holder's untyped item is cast to T before it reaches
            // them.
            DetailColorViewHolder<T>(layoutInflater, parent, { p, i, m -> onItemClick(p, i as T, m) }, { p, i, m -> onLikeClick(p, i as T, m) })
        } else DetailColorViewHolder<T>(layoutInflater, parent, { p, i, m -> onItemClick(p, i as T, m) }, { p, i, m -> onLikeClick(p, i as T, m) })
    }

    override fun getItemData(position: Int): Any {
        return this.array_url[position]
    }

    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an item with startColor -1 gets ADS_TYPE, and any other startColor gets
        // NORMAL_TYPE.
        return if (this.array_url[position].startColor == -1) BGChangeCateViewType.ADS_TYPE.value else BGChangeCateViewType.NORMAL_TYPE.value
    }

    override fun getItemCount(): Int {
        return this.array_url.size
    }

    fun updateData(data: BgChangeColorModel?) {
        // A null argument is ignored, keeping the previous model and items.
        data?.let {
            this.data = it
            if (this.array_url.isNotEmpty()) {
                this.array_url.clear()
            }
            // The elements are copied into the adapter's own list, so later changes to colorList
            // itself are not seen until the next updateData.
            this.array_url.addAll(it.colorList)
            this.notifyDataSetChanged()
            Log.d(TAG, "Size Update Data Size = ${this.array_url.size}")
        }
    }

    fun getDataColor(): BgChangeColorModel? {
        return data
    }

    companion object {
        const val TAG = "DetailListOverlayAdapter: "
    }

    override fun getSpanSize(position: Int): Int {
        Log.d(TAG, "List ads listAdsOverlay: $listAds")
        // Example: when listAds contains 4, row 4 spans two columns and every other row spans one;
        // each call also logs listAds.
        return if (listAds.contains(position)) 2 else 1
    }
}
