/*
 * Shows a list of spiral tabs, each with a title and an icon, and highlights one selected
 * position. Binding gives the selected row its selected drawable and one text color, and every
 * other row the plain drawable and another color. Taps only forward the position and item to
 * onItemClick. The caller chooses the selection and passes it back through
 * notifyItemSpiralPosition, which rebinds the old and new rows.
 */
package lib.editoremoji.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.android.extensions.LayoutContainer
import lib.editoremoji.R
import lib.editoremoji.data.entities.PhotoTabItemSpiral

class SpiralAdapter(
    private val listItem: ArrayList<PhotoTabItemSpiral>,
    private val onItemClick: (position: Int, item: PhotoTabItemSpiral) -> Unit,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first tab is highlighted before any call; a previous value of -1 is
     * treated as no earlier row to rebind.
     */
    private var positionSelect = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomSpiralHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_spiral_reskin, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listItem[position]
        if (holder is BottomSpiralHolder) {
            holder.container(item, position)
        }
    }

    /**
     * Example: with selection 0, a call with 3 rebinds row 0 with the plain look and then row 3
     * with the selected look.
     */
    fun notifyItemSpiralPosition(position: Int) {
        val previousPosition = positionSelect
        positionSelect = position
        if (previousPosition != -1) notifyItemChanged(previousPosition)
        notifyItemChanged(positionSelect)
    }

    inner class BottomSpiralHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun container(item: PhotoTabItemSpiral, position: Int) {
            itemView.findViewById<TextView>(R.id.txtSpiralReskin).text = item.title
            Glide.with(itemView.context).load(item.drawable)
                .into(itemView.findViewById<ImageView>(R.id.imgSpiralReskin))
            // Glide loads into the same ImageView again here, so the drawable chosen by this
            // branch is the one the row shows.
            if (positionSelect == position) {
                Glide.with(itemView.context).load(item.drawableSelect)
                    .into(itemView.findViewById<ImageView>(R.id.imgSpiralReskin))
                itemView.findViewById<TextView>(R.id.txtSpiralReskin)
                    .setTextColor(itemView.context.resources.getColor(R.color.c_mt_512967))
            } else {
                Glide.with(itemView.context).load(item.drawable)
                    .into(itemView.findViewById<ImageView>(R.id.imgSpiralReskin))
                itemView.findViewById<TextView>(R.id.txtSpiralReskin)
                    .setTextColor(itemView.context.resources.getColor(R.color.c_mt_85919B))
            }

            listener(position, item)
        }

        /**
         * Reports the position passed in at bind time, not the holder's current adapter position.
         */
        private fun listener(position: Int, item: PhotoTabItemSpiral) {
            itemView.setOnClickListener {
                onItemClick(position, item)
            }
        }
    }

}
