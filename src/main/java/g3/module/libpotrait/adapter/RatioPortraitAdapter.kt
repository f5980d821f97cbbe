/*
 * Shows a list of RatioImage entries in a RecyclerView, each row with a title and a Glide-loaded
 * image, and highlights one row. The highlighted row is held in currentPosition, which changes
 * only through setItemPlayingPosition. That method notifies the old and new rows, so
 * onBindViewHolder rebinds them and bind picks the selected or plain colours. Row clicks are
 * reported through onItemClick and do not move the highlight by themselves.
 */
package g3.module.libpotrait.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.RatioImage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ratio_portrait.view.*

class RatioPortraitAdapter(
    private val listRatio: ArrayList<RatioImage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts at -1, the value of RecyclerView.NO_POSITION, so no row is highlighted and nothing is
    // notified for the old row until the first setItemPlayingPosition call.
    private var mItemPlayingPosition = -1
    private var currentPosition = -1
    var onItemClick: ((item: RatioImage, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ratio_portrait, parent, false)
        )
    }

    override fun getItemCount() = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        (holder as RatioViewHolder).bind(item, position)
    }

    // Moving the highlight from 2 to 5 notifies row 2 twice, once as the old playing position and
    // once as the old current one. Then currentPosition becomes 5 and row 5 is notified, so row 2
    // rebinds plain and row 5 rebinds selected.
    fun setItemPlayingPosition(position: Int) {
        val mPrevItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (mPrevItemPlayingPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(mPrevItemPlayingPosition)
        }
        if(currentPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(currentPosition)
        }
        currentPosition = mItemPlayingPosition
        notifyItemChanged(mItemPlayingPosition)
    }

    inner class RatioViewHolder(
        override val containerView: View,
    ) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so the callback gets the row's index as
                // it is now, not the index it had when it was bound.
                onItemClick?.invoke(listRatio[adapterPosition], adapterPosition)
            }
        }

        fun bind(item: RatioImage, position: Int) {
            containerView.txtTitlePortrairRatio.text = item.title
            Glide.with(itemView.context).load(item.image).into(containerView.imgRatio)
            if (position == currentPosition){
                containerView.imgRatio.background = itemView.context.getDrawable(item.backgroundSelect)
                containerView.imgRatio.setColorFilter(itemView.context.resources.getColor(R.color.color_select_portrait))
                containerView.txtTitlePortrairRatio.setTextColor(itemView.context.resources.getColor(R.color.color_select_portrait))
            }else{
                containerView.imgRatio.background = itemView.context.getDrawable(item.background)
                containerView.imgRatio.setColorFilter(itemView.context.resources.getColor(R.color.color_white_portrait))
                containerView.txtTitlePortrairRatio.setTextColor(itemView.context.resources.getColor(R.color.color_white_portrait))
            }

        }
    }
}
