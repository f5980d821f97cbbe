/*
 * Binds DataDetailEmoji items into DetailEmojiViewHolder cells, and adds an update that sets the
 * origin bitmap together with the list.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailEmojiViewHolder

/** Grid of emoji backgrounds, each previewed behind the person, with a like toggle. */
class DetailListEmojiAdapter(
    mListData: MutableList<DataDetailEmoji>,
    onItemClick: (position: Int, item: DataDetailEmoji) -> Unit,
    onLikeClick: (position: Int, item: DataDetailEmoji) -> Unit,
) : DetailListAdapter<DataDetailEmoji>(mListData, onItemClick, onLikeClick) {

    /**
     * The origin bitmap is set before the list is replaced, so the rebind triggered inside the
     * base updateData already uses it. toList copies the list first, so passing the adapter's own
     * data is not emptied by the base clear.
     */
    fun updateData(bitmapOrigin: Bitmap?, list: List<DataDetailEmoji>?, type: Int) {
        this.bitmapOrigin = bitmapOrigin
        updateData(list?.toList(), type)
    }

    /**
     * The base callbacks go to the holder unchanged, with no null filtering here.
     */
    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailEmojiViewHolder(LayoutInflater.from(parent.context), parent, onItemClick, onLikeClick)

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailEmojiViewHolder).bind(false, bitmapOrigin, bitmapObject, mListData[position])
    }
}
