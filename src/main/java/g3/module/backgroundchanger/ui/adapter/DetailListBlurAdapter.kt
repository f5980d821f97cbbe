package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.callback.ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBlurViewHolder
import g3.module.backgroundchanger.filter.BgImage

/** Grid of blur levels, each previewed behind the person, with a like toggle. */
class DetailListBlurAdapter(
    private val mListData: MutableList<BgImage>,
    private val onItemClick: (position: Int, item: BgImage) -> Unit,
    private val onLikeClick: (position: Int, item: BgImage) -> Unit,
) : BGChangeBaseAdapterWithAds(), ISpanSize {
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null
    var currentPosition = -1
    private var type = 0
    private var hasAdd = false

    @JvmName("bitmapOriginTo") fun setBitmapOrigin(bitmap: Bitmap?) { bitmapOrigin = bitmap }
    @JvmName("bitmapObjectTo") fun setBitmapObject(bitmap: Bitmap?) { bitmapObject = bitmap }
    fun sethasAddAds(add: Boolean) { hasAdd = add }

    val data: MutableList<BgImage> get() = mListData

    fun updateData(list: List<BgImage>?, type: Int) {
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

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailBlurViewHolder<BgImage>(LayoutInflater.from(parent.context), parent,
            { position, item -> if (item != null) onItemClick(position, item) },
            { position, item -> if (item != null) onLikeClick(position, item) })

    @Suppress("UNCHECKED_CAST")
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailBlurViewHolder<BgImage>).bind(false, bitmapOrigin, bitmapObject, mListData[position])
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onAbstractBindViewHolder(holder, position)
    }
}
