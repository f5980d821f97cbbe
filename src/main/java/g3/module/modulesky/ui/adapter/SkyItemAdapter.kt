/*
 * Shows SkyPhotoTabItem entries as fixed-width icon-and-title tiles. The row at positionSelect is
 * tinted one color and every other row another. Taps go straight to the constructor's onItemClick
 * with the bind-time position and item. The highlight moves only when the owner calls
 * notifyItemSpiralPosition.
 */
package g3.module.modulesky.ui.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.modulesky.R
import g3.module.modulesky.data.entities.SkyPhotoTabItem

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class SkyItemAdapter(private val listItem: ArrayList<SkyPhotoTabItem>, private val onItemClick: (position: Int, item: SkyPhotoTabItem) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first tile is highlighted before any selection is made.
     */
    private var positionSelect = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pip_reskin, parent,false)
        return BottomSpiralHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listItem[position]
        if (holder is BottomSpiralHolder) {
            holder.container(item, position)
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    inner class BottomSpiralHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun container(item: SkyPhotoTabItem, position: Int) {
            // Requires the view's context to be an Activity; any other context makes this cast
            // throw ClassCastException.
            val displayMetrics = DisplayMetrics()
            (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // Each item takes a fixed fraction of the screen width
            itemView.layoutParams.width = (width * 0.1851).toInt()
            containerView.findViewById<TextView>(R.id.txtSpiralReskin).text = item.title
            Glide.with(itemView.context).load(item.drawable).into(containerView.findViewById<ImageView>(R.id.imgSpiralReskin))
            // Colors are set in both branches because recycled holders keep the previous row's
            // tint.
            if (positionSelect == position) {
                containerView.findViewById<ImageView>(R.id.imgSpiralReskin).setColorFilter(itemView.context.resources.getColor(R.color.white_b97ae7))
                containerView.findViewById<TextView>(R.id.txtSpiralReskin).setTextColor(itemView.context.resources.getColor(R.color.white_b97ae7))
            } else {
                containerView.findViewById<ImageView>(R.id.imgSpiralReskin).setColorFilter(itemView.context.resources.getColor(R.color.white_85919B))
                containerView.findViewById<TextView>(R.id.txtSpiralReskin).setTextColor(itemView.context.resources.getColor(R.color.white_85919B))
            }
            listener(position, item)
        }

        private fun listener(position: Int, item: SkyPhotoTabItem) {
            // The position is fixed at bind time, and each rebind replaces the listener with fresh
            // values.
            itemView.setOnClickListener {
                onItemClick(position, item)
            }
        }
    }

    /**
     * Example: moving from 0 to 4 redraws row 0 to clear its tint, then row 4. After a selection
     * of -1, the -1 check skips the old-row redraw.
     */
    fun notifyItemSpiralPosition(position: Int) {
        val lastItemSelected = positionSelect
        positionSelect = position
        if (lastItemSelected != -1) {
            notifyItemChanged(lastItemSelected)
        }
        notifyItemChanged(positionSelect)
    }

}
