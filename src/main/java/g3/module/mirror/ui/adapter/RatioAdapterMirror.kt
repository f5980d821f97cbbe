/*
 * Lists aspect-ratio choices as image-and-title cells and reports taps through onItemClick.
 * setItemPlayingPosition records the selected index and refreshes the affected rows. bind then
 * draws the selected row with the item's backgroundSelect drawable and the colorSaveFile tint, and
 * every other row with its normal background and white.
 */
package g3.module.mirror.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.mirror.R
import g3.module.border.data.entities.RatioImage

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class RatioAdapterMirror(
        private val listRatio: ArrayList<RatioImage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((RatioImage, Int) -> Unit)? = null
    /**
     * Both start at -1, meaning nothing is selected, and setItemPlayingPosition always leaves them
     * equal.
     */
    private var mItemPlayingPosition = -1
    private var currentPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolderMirror(LayoutInflater.from(parent.context).inflate(R.layout.item_ratio_mirror, parent, false));
    }

    override fun getItemCount(): Int {
        return listRatio.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        val ratioViewHolder = holder as RatioViewHolderMirror
        ratioViewHolder.bind(item, position)
    }

    inner class RatioViewHolderMirror(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View?
            get() = itemView

        private val imgRatio: ImageView? = itemView.findViewById(R.id.imgRatio)
        private val txtTitle: TextView? = itemView.findViewById(R.id.txtTitle)


        /**
         * Set once per holder, the listener looks up the item by adapterPosition at tap time, so a
         * recycled holder reports whichever row it currently shows.
         */
        init {
            itemView.setOnClickListener {
                onItemClick?.invoke(listRatio[adapterPosition], adapterPosition)
            }

        }

        fun bind(item: RatioImage, position: Int) {

            txtTitle?.text = item.title

            imgRatio?.run {
                Glide.with(itemView.context).load(item.image).into(this)
                // Image tint and title color switch together, and each branch sets both, so a
                // recycled holder does not keep the previous row's look.
                if (position == currentPosition) {
                    background = itemView.context.getDrawable(item.backgroundSelect)
                    setColorFilter(itemView.context.getResources().getColor(R.color.colorSaveFile))
                    txtTitle!!.setTextColor(itemView.context.resources.getColor(R.color.colorSaveFile))
                } else {
                    background = itemView.context.getDrawable(item.background)
                    setColorFilter(itemView.context.getResources().getColor(R.color.white))
                    txtTitle!!.setTextColor(itemView.context.resources.getColor(R.color.white))
                }
            }
        }
    }

    /**
     * Notifies the old highlight, then the current one, then the new row after storing it. Moving
     * from 1 to 3 notifies rows 1, 1 and 3.
     */
    fun setItemPlayingPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition)
        }
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun getData(): ArrayList<RatioImage> {
        return listRatio
    }

}
