/*
 * Binds BgImage blur levels into DetailBlurViewHolder cells with the shared origin and object
 * bitmaps. Holder clicks carry an item that may be null; nulls are dropped before the
 * constructor's click and like callbacks run.
 */
package g3.module.backgroundchanger.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBlurViewHolder
import g3.module.backgroundchanger.filter.BgImage

/** Grid of blur levels, each previewed behind the person, with a like toggle. */
class DetailListBlurAdapter(
    mListData: MutableList<BgImage>,
    onItemClick: (position: Int, item: BgImage) -> Unit,
    onLikeClick: (position: Int, item: BgImage) -> Unit,
) : DetailListAdapter<BgImage>(mListData, onItemClick, onLikeClick) {

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailBlurViewHolder<BgImage>(LayoutInflater.from(parent.context), parent,
            { position, item -> if (item != null) onItemClick(position, item) },
            { position, item -> if (item != null) onLikeClick(position, item) })

    /**
     * The cast matches the single holder type made in onAbstractCreateViewHolder; false is passed
     * to every bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailBlurViewHolder<BgImage>).bind(false, bitmapOrigin, bitmapObject, mListData[position])
    }
}
