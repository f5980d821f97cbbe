/*
 * Shows a list of RatioImage entries as cells with an image and a title, one of which can be drawn
 * as selected. The caller moves the selection with setItemPlayingPosition, which stores the index
 * and asks RecyclerView to rebind the old and new cells. bind then compares each cell's position
 * with currentPosition to pick a purple-tinted selected look or a grey one. Taps go out through
 * onItemClick, and the highlight moves only when the caller also calls setItemPlayingPosition.
 */
package g3.module.mirror.ui.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3.module.mirror.R
import g3.module.border.data.entities.RatioImage
import kotlinx.android.extensions.LayoutContainer
import java.util.ArrayList

class RatioReskinAdapterMirror(
    private val listRatio: ArrayList<RatioImage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both indices use -1 for "nothing selected". setItemPlayingPosition sets them to the same
     * value, and only currentPosition is read when binding.
     */
    private var mItemPlayingPosition = -1
    private var currentPosition = -1

    /**
     * Called with the tapped item and its adapter position. If it is null, taps are ignored.
     */
    var onItemClick: ((item: RatioImage, pos: Int) -> Unit)? = null

    /**
     * For example, moving from 2 to 5 notifies index 2 (through both stored indices) and then
     * index 5. Cell 2 is rebound grey and cell 5 purple, because currentPosition already holds 5
     * when the rebinds run.
     */
    fun setItemPlayingPosition(position: Int) {
        val oldPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPlayingPosition != -1) {
            notifyItemChanged(oldPlayingPosition)
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition)
        }
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolderMirror(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ratio_mirror, parent, false)
        )
    }

    override fun getItemCount() = listRatio.size

    /**
     * The cast holds because onCreateViewHolder only ever creates RatioViewHolderMirror.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = listRatio[position]
        (holder as RatioViewHolderMirror).bind(itemData, position)
    }

    inner class RatioViewHolderMirror(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {

        /**
         * Both views are nullable. If the layout has no imgRatio, bind sets only the title and
         * applies no image or colours.
         */
        private val imgRatio: ImageView? = itemView.findViewById(R.id.imgRatio)
        private val txtTitle: TextView? = itemView.findViewById(R.id.txtTitle)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it gives the cell's current index, not
                // the one it was bound with.
                onItemClick?.invoke(listRatio[adapterPosition], adapterPosition)
            }
        }

        fun bind(item: RatioImage, position: Int) {
            txtTitle?.text = item.title

            imgRatio?.let {
                Glide.with(itemView.context).load(item.image).into(it)
                if (position == currentPosition) {
                    // backgroundSelect and background are drawable resource ids on RatioImage. The
                    // selected one is tinted over its own pixels with SRC_ATOP.
                    val backgroundDrawable = itemView.context.resources.getDrawable(item.backgroundSelect)
                    backgroundDrawable.setColorFilter(
                        itemView.context.resources.getColor(R.color.color_B97AE7),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    imgRatio!!.background = backgroundDrawable
                    it.setColorFilter(
                        itemView.context.resources.getColor(R.color.color_B97AE7)
                    )
                    txtTitle!!.setTextColor(itemView.context.resources.getColor(R.color.colorBackground))
                } else {
                    val backgroundDrawable = itemView.context.resources.getDrawable(item.background)
                    backgroundDrawable.setColorFilter(
                        itemView.context.resources.getColor(R.color.color_85919B),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    imgRatio!!.background = backgroundDrawable
                    it.setColorFilter(
                        itemView.context.resources.getColor(R.color.color_85919B)
                    )
                    txtTitle!!.setTextColor(itemView.context.resources.getColor(R.color.color_85919B))
                }
            }
        }

        override val containerView: View
            get() = itemView
    }

    /**
     * Returns the same list instance the adapter reads, so edits made through it appear after a
     * notify call.
     */
    fun getData(): ArrayList<RatioImage> {
        return listRatio
    }
}
