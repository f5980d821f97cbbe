package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.callback.ISpanSize
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailEmojiViewHolder

/** Grid of emoji backgrounds, each previewed behind the person, with a like toggle. */
class DetailListEmojiAdapter(
    private val mListData: MutableList<DataDetailEmoji>,
    private val onItemClick: (position: Int, item: DataDetailEmoji) -> Unit,
    private val onLikeClick: (position: Int, item: DataDetailEmoji) -> Unit,
) : BGChangeBaseAdapterWithAds(), ISpanSize {
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null
    var currentPosition = -1
    private var type = 0

    @JvmName("bitmapOriginTo") fun setBitmapOrigin(bitmap: Bitmap?) { bitmapOrigin = bitmap }
    @JvmName("bitmapObjectTo") fun setBitmapObject(bitmap: Bitmap?) { bitmapObject = bitmap }

    val data: MutableList<DataDetailEmoji> get() = mListData

    fun updateData(bitmapOrigin: Bitmap?, list: List<DataDetailEmoji>?, type: Int) {
        this.bitmapOrigin = bitmapOrigin
        this.type = type
        val items = list?.toList()
        mListData.clear()
        if (items != null) mListData.addAll(items)
        notifyDataSetChanged()
    }

    override fun getAbstractItemCount(): Int = mListData.size
    override fun getItemData(position: Int): Any = mListData[position]
    override fun hasAddAds(): Boolean = false
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {}
    override fun getSpanSize(position: Int): Int = 1

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailEmojiViewHolder(LayoutInflater.from(parent.context), parent, onItemClick, onLikeClick)

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailEmojiViewHolder).bind(false, bitmapOrigin, bitmapObject, mListData[position])
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onAbstractBindViewHolder(holder, position)
    }
}
