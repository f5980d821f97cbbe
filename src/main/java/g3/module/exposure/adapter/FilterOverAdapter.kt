/*
 * Presents BgImage thumbnails as overlay choices in imgDataFilterOver, each holder tinted with its
 * own random translucent color, and shows viewDripFilter on the selected row 250 ms after it is
 * bound. Binding only records the item in itemBg and sets the tint, the selection and click
 * handling. Glide loads the thumbnail when the view is attached and clears it when the view is
 * detached. Selection changes come from the caller through checkBgPosition, which rebinds the old
 * and new rows.
 */
package g3.module.exposure.adapter

import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3.lib.doubleexposure.data.entities.BgImage
import g3.module.exposure.R

import java.util.Random

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_filtter_api_double_expsure.view.*

class FilterOverAdapter(
    private val listDrip: ArrayList<BgImage>,
    private val onFilterClick: (Int, BgImage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Both fields start at 0. checkBgPosition keeps them equal, and container compares with
    // checkColorPosition.
    private var mItemPlayingPosition = 0
    private var checkColorPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filtter_api_double_expsure, parent, false)
        return DataViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image: BgImage = listDrip[position]
        if (holder is DataViewHolder) {
            holder.container(image,position)
        }
    }

    // Releases the load for a row leaving the screen; re-attachment starts a new load in
    // onViewAttachedToWindow.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val view = holder.itemView.imgDataFilterOver
        Glide.with(holder.itemView.context).clear(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view =
            holder.itemView.imgDataFilterOver
        // itemBg is null for a holder that was never bound; otherwise it is the item set by the
        // latest container call.
        Glide.with(holder.itemView.context)
            .load((holder as DataViewHolder).itemBg?.uriThumb)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(view)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),LayoutContainer {
        val view: RoundedImageView = itemView.imgDataFilterOver
        private val rnd = Random()
        /**
         * Alpha 200 of 255 keeps the tint over imgOv translucent. The RGB part is random for each
         * holder and stays fixed for its lifetime.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        var itemBg: BgImage? = null
        private val aniHandler = Handler()
        override val containerView: View
            get() = itemView


        fun container(item: BgImage, position: Int) {
            // Runs first, so any reveal posted for this holder's earlier row is dropped before the
            // new state is applied.
            aniHandler.removeCallbacksAndMessages(null)
            containerView.imgOv.setColorFilter(color)
            itemBg = item
            if (position == checkColorPosition){
                startAni()
            }
            else{
                containerView.viewDripFilter.visibility = View.GONE
                containerView.rlImageFilterOver.translationY = 0f
            }

            listener(position, item)
        }

        private fun listener(position: Int, item: BgImage) {
            itemView.setOnClickListener {
                onFilterClick.invoke(position,item)
            }
        }

        // Shows the selection overlay after a short delay.
        private fun startAni() {
            val handler = aniHandler
            // Posting through aniHandler ties the runnable to the handler that container clears,
            // which lets a rebind cancel it.
            handler.postDelayed({
                containerView.viewDripFilter.visibility = View.VISIBLE
            },250)
        }

    }

    fun checkBgPosition(position: Int) {
        val previousPlayingItemPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousPlayingItemPosition != -1) {
            notifyItemChanged(previousPlayingItemPosition)
        }
        val prePosition = checkColorPosition
        if (prePosition != -1) {
            notifyItemChanged(prePosition)
        }
        // Assigned before the last notify so the new row binds as selected. Example: going from 1
        // to 3, row 1 is rebound without the overlay and row 3 shows it after 250 ms.
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
