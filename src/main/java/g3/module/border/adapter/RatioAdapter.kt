/*
 * Lists ratio options from the supplied RatioImage list, each shown with a title and image, and
 * highlights the one at currentPosition. The highlight swaps the background drawable and tints the
 * image and title. Nothing is highlighted until setItemPlayingPosition is first called, because
 * both position fields start at -1. Clicks go to the optional onItemClick with the RatioImage and
 * its index.
 */
package g3.module.border.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.border.R
import g3.module.border.data.entities.RatioImage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ratio_libborder.view.*

class RatioAdapter(private val listRatio: ArrayList<RatioImage>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick : ((RatioImage, Int) ->Unit)? = null

    private var mItemPlayingPosition = -1
    private var currentPosition : Int =-1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ratio_libborder,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listRatio.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        (holder as RatioViewHolder).bind(item,position)
    }

    inner class RatioViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        init {
            // The listener is set once per holder and reads adapterPosition when tapped, so the
            // reported item follows the holder's current index; with onItemClick null the tap does
            // nothing.
            itemView.setOnClickListener {
                onItemClick?.invoke(listRatio[adapterPosition],adapterPosition)
            }
        }

        fun bind(item: RatioImage,position: Int) {
            itemView.txtTitleLibBorder.text = item.title
            Glide.with(itemView.context).load(item.image).into(itemView.imgRatio)
            // Both branches set the background, image tint and text color, so a recycled holder
            // never keeps the highlighted look of its previous index.
            if (position==currentPosition){
                itemView.imgRatio.setBackground(itemView.context.getDrawable(item.backgroundSelect))
                itemView.imgRatio.setColorFilter(itemView.context.resources.getColor(R.color.colorSaveFile))
                itemView.txtTitleLibBorder.setTextColor(itemView.context.resources.getColor(R.color.colorSaveFile))
            } else{
                itemView.imgRatio.setBackground(itemView.context.getDrawable(item.background))
                itemView.imgRatio.setColorFilter(itemView.context.resources.getColor(R.color.colorWhite))
                itemView.txtTitleLibBorder.setTextColor(itemView.context.resources.getColor(R.color.colorWhite))
            }
        }

    }
    // With the starting -1 values, a first call with 2 skips both earlier notifications and only
    // redraws row 2. A later call with 5 redraws row 2 twice, then row 5.
    fun setItemPlayingPosition(position: Int) {
        val previous = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }

        if (currentPosition!= -1){
            notifyItemChanged(currentPosition)
        }

        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

}
