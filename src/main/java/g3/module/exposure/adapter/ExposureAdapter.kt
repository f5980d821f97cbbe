/*
 * Lists PhotoTabItemSpiral entries with a title and an image, showing drawableSelect for the one
 * selected row and drawable for all others. Clicks only report the position and item to
 * onItemClick. The caller moves the highlight by calling notifyItemSpiralPosition, which rebinds
 * the old and new rows.
 */
package g3.module.exposure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.exposure.R
import g3.module.exposure.data.PhotoTabItemSpiral

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_spiral_reskin.view.*

class ExposureAdapter(
    private val listItem: ArrayList<PhotoTabItemSpiral>,
    private val onItemClick: (Int, PhotoTabItemSpiral) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts at 0, so the first item is drawn as selected before any call to
    // notifyItemSpiralPosition.
    private var positionSelect = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.item_spiral_reskin, parent, false
        )
        return BottomSpiralHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemProduct = listItem[position]

        if (holder is BottomSpiralHolder) {
            holder.container(itemProduct, position)
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    inner class BottomSpiralHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container(item: PhotoTabItemSpiral, position: Int) {
            containerView.txtSpiralReskin.text = item.title

            // Both branches load into the same ImageView, so a recycled holder always gets the
            // image that matches the state of its new row.
            if (positionSelect == position) {
                Glide.with(itemView.context).load(item.drawableSelect)
                    .into(containerView.imgSpiralReskin)
            } else {
                Glide.with(itemView.context).load(item.drawable).into(containerView.imgSpiralReskin)
            }

            listener(position, item)
        }

        private fun listener(position: Int, item: PhotoTabItemSpiral) {
            itemView.setOnClickListener {
                onItemClick.invoke(position, item)
            }
        }
    }

    fun notifyItemSpiralPosition(position: Int) {
        val pre = positionSelect
        // Set before notifying, so both rebinds compare with the new value. Example: moving from 2
        // to 4 redraws row 2 with drawable and row 4 with drawableSelect.
        positionSelect = position

        if (pre != -1) {
            notifyItemChanged(pre)
        }

        notifyItemChanged(position)
    }
}
