/*
 * Lists RatioImage entries as rows with a title and a Glide-loaded image, and marks one row as
 * selected. setItemPlayingPosition stores the selected index in currentPosition and notifies the
 * old and new rows. bind then compares each bound position with currentPosition to choose the
 * look. Unlike a plain tint, both the background drawable and the image receive colour filters: a
 * purple pair for the selected row and one grey for every other row.
 */
package g3.module.libpotrait.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.RatioImage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ratio_portrait.view.*

class RatioPortraitReskinAdapter(
    private val listRatio: ArrayList<RatioImage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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

    // Moving the selection from 1 to 4 notifies row 1 twice, then sets currentPosition to 4 and
    // notifies row 4. After rebinding, only row 4 uses the selected colours.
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
                // The item and index are taken from the list when the click happens, which can
                // differ from the values passed to bind.
                onItemClick?.invoke(listRatio[adapterPosition], adapterPosition)
            }
        }

        fun bind(item: RatioImage, position: Int) {
            containerView.txtTitlePortrairRatio.text = item.title
            Glide.with(itemView.context).load(item.image).into(containerView.imgRatio)
            if (position == currentPosition){
                // The selected background is tinted with SRC_ATOP, which paints the colour over
                // the drawable's visible pixels and keeps its transparent areas. The image uses
                // the same colour, and the title gets a separate one.
                val drawable = itemView.context.resources.getDrawable(item.backgroundSelect
                )
                drawable.setColorFilter(itemView.context.resources.getColor(R.color.c_B97AE7), PorterDuff.Mode.SRC_ATOP)
                containerView.imgRatio.background = drawable
                containerView.imgRatio.setColorFilter(itemView.context.resources.getColor(R.color.c_B97AE7))
                containerView.txtTitlePortrairRatio.setTextColor(itemView.context.resources.getColor(R.color.c_512967))
            }else{
                // Unselected rows tint the plain background, the image and the title all with the
                // same grey.
                val drawable = itemView.context.resources.getDrawable(item.background
                )
                drawable.setColorFilter(itemView.context.resources.getColor(R.color.color_85919B), PorterDuff.Mode.SRC_ATOP)
                containerView.imgRatio.background = drawable
                containerView.imgRatio.setColorFilter(itemView.context.resources.getColor(R.color.color_85919B))
                containerView.txtTitlePortrairRatio.setTextColor(itemView.context.resources.getColor(R.color.color_85919B))
            }

        }
    }
}
