/*
 * Binds BgImageHorizontal items into DetailBackGroundViewHolder cells, passing the shared origin
 * and object bitmaps for each preview. The holder reports clicks with an item that may be null;
 * the lambdas drop nulls and pass the rest to the constructor's click and like callbacks.
 */
package g3.module.backgroundchanger.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBackGroundViewHolder
import g3.module.list.data.entities.BgImageHorizontal

/** Grid of background pictures, each previewed behind the person, with a like toggle. */
class DetailListBackgroundAdapter(
    mListData: MutableList<BgImageHorizontal>,
    onItemClick: (position: Int, item: BgImageHorizontal) -> Unit,
    onLikeClick: (position: Int, item: BgImageHorizontal) -> Unit,
) : DetailListAdapter<BgImageHorizontal>(mListData, onItemClick, onLikeClick) {

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailBackGroundViewHolder<BgImageHorizontal>(LayoutInflater.from(parent.context), parent,
            { position, item -> if (item != null) onItemClick(position, item) },
            { position, item -> if (item != null) onLikeClick(position, item) })

    /**
     * The cast holds because onAbstractCreateViewHolder makes only this holder type; every bind
     * passes false as the first argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailBackGroundViewHolder<BgImageHorizontal>).bind(false, bitmapOrigin, bitmapObject, mListData[position])
    }
}
