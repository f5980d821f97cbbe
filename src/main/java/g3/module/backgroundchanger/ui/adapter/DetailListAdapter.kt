/*
 * Keeps the items in the very list passed to the constructor, which updateData clears and refills
 * in place, so the caller's list changes too. It also holds the origin and object bitmaps that row
 * holders draw previews from. Subclasses create the holders and bind a position to mListData; this
 * base gives BGChangeBaseAdapterWithAds the item count, the item data and one span per cell, and
 * sethasAddAds switches ads on or off.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import g3.module.backgroundchanger.callback.ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds

/**
 * Grid of items, each previewed behind the person, with a like toggle: the list and the two
 * bitmaps; the subclass makes and binds its row holder.
 */
abstract class DetailListAdapter<T : Any>(
    protected val mListData: MutableList<T>,
    protected val onItemClick: (position: Int, item: T) -> Unit,
    protected val onLikeClick: (position: Int, item: T) -> Unit,
) : BGChangeBaseAdapterWithAds(), ISpanSize {
    /**
     * Setting these does not refresh any rows; only the next bind, for example after updateData,
     * picks them up.
     */
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null
    var currentPosition = -1
    private var type = 0
    private var hasAdd = false

    @JvmName("bitmapOriginTo") fun setBitmapOrigin(bitmap: Bitmap?) { bitmapOrigin = bitmap }
    @JvmName("bitmapObjectTo") fun setBitmapObject(bitmap: Bitmap?) { bitmapObject = bitmap }
    fun sethasAddAds(add: Boolean) { hasAdd = add }

    val data: MutableList<T> get() = mListData

    /**
     * Clears mListData and then copies list into it, so passing mListData itself would empty the
     * grid (DetailListEmojiAdapter passes a copy). A null list leaves the grid empty.
     */
    fun updateData(list: List<T>?, type: Int) {
        this.type = type
        mListData.clear()
        if (list != null) mListData.addAll(list)
        notifyDataSetChanged()
    }

    override fun getAbstractItemCount(): Int = mListData.size
    override fun getItemData(position: Int): Any = mListData[position]
    override fun hasAddAds(): Boolean = hasAdd
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {}
    override fun getSpanSize(position: Int): Int = 1

    /**
     * Ignores the payloads and does a full bind.
     */
    override fun onAbstractBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onAbstractBindViewHolder(holder, position)
    }
}
