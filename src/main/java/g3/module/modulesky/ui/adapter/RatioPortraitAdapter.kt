/*
 * Shows RatioImage entries as image-and-title tiles. The row at currentPosition is drawn with its
 * selected background and select tint, and all others with their normal background and white tint.
 * A tap only reports the item and its current adapter position through onItemClick. The selection
 * changes when the owner calls setItemPlayingPosition.
 */
package g3.module.modulesky.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.modulesky.R
import g3.module.modulesky.data.entities.RatioImage

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class RatioPortraitAdapter(private val listRatio: ArrayList<RatioImage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((RatioImage, Int) -> Unit)? = null
    /**
     * Both indices start at -1, so no tile is selected until setItemPlayingPosition runs, and they
     * are always assigned the same value.
     */
    private var mItemPlayingPosition = -1
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ratio_sky, parent, false)
        return RatioViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listRatio.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RatioViewHolder
        val item = listRatio[position]
        holder.bind(item, position)
    }

    inner class RatioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {

        override val containerView: View
            get() = itemView

        fun bind(item: RatioImage, position: Int) {
            containerView.findViewById<TextView>(R.id.txtTitleSkyRatio).text = item.title
            // Glide loads the image on every bind, and the tint set below is applied on top of it.
            Glide.with(itemView.context).load(item.image).into(containerView.findViewById<RoundedImageView>(R.id.imgRatioSky))
            if (position == currentPosition) {
                // backgroundSelect and background are drawable resource ids supplied by each item.
                containerView.findViewById<RoundedImageView>(R.id.imgRatioSky).background = itemView.context.getDrawable(item.backgroundSelect)
                containerView.findViewById<RoundedImageView>(R.id.imgRatioSky).setColorFilter(itemView.context.resources.getColor(R.color.color_sky_select))
                containerView.findViewById<TextView>(R.id.txtTitleSkyRatio).setTextColor(itemView.context.resources.getColor(R.color.color_sky_select))
            } else {
                containerView.findViewById<RoundedImageView>(R.id.imgRatioSky).background = itemView.context.getDrawable(item.background)
                containerView.findViewById<RoundedImageView>(R.id.imgRatioSky).setColorFilter(itemView.context.resources.getColor(R.color.color_white_sky))
                containerView.findViewById<TextView>(R.id.txtTitleSkyRatio).setTextColor(itemView.context.resources.getColor(R.color.color_white_sky))
            }
        }

        /**
         * Registered once per holder and read from adapterPosition at click time, so the reported
         * index follows the row even after items shift.
         */
        init {
            itemView.setOnClickListener {
                onItemClick?.let {
                    it(listRatio[adapterPosition], adapterPosition)
                }
            }
        }
    }

    /**
     * Example: a first call with 3 skips the old-row redraw because both indices are -1, and
     * redraws only row 3. A later call with 1 redraws row 3 and then row 1.
     */
    fun setItemPlayingPosition(position: Int) {
        val lastPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition)
        }
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
