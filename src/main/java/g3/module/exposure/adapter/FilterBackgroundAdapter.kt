/*
 * Shows BgImage thumbnails as filter choices, each holder with a random translucent tint, and
 * reveals an overlay on the selected row after a short delay. Binding stores the item in the
 * holder's itemBg and sets the tint, the selection state and the click listener. Glide loads the
 * thumbnail only when the view is attached to the window and clears it when the view is detached,
 * so itemBg must be set by binding before attachment. Clicks only report to onFilterClick; the
 * caller moves the selection through checkBgPosition.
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
import kotlinx.android.synthetic.main.item_filtter_bg_double_exposure.view.*

class FilterBackgroundAdapter(
    private val listDrip: ArrayList<BgImage>,
    private val onFilterClick: (Int, BgImage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Both fields start at 0, so the first row is selected at first. checkBgPosition sets both to
    // the same value, and only checkColorPosition decides the overlay.
    private var mItemPlayingPosition = 0
    private var checkColorPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filtter_bg_double_exposure, parent, false)
        return DataViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image: BgImage = listDrip[position]
        if (holder is DataViewHolder) {
            holder.container(image, position)
        }
    }

    // Clearing the request when the row leaves the window stops a pending load and frees the
    // image. onViewAttachedToWindow loads it again when the row returns.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val view = holder.itemView.imgDataFilter
        Glide.with(holder.itemView.context).clear(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view =
            holder.itemView.imgDataFilter
        // Loads from itemBg, which container set during the bind before this, and fades the image
        // in with the show_image animation.
        Glide.with(holder.itemView.context)
            .load((holder as DataViewHolder).itemBg?.uriThumb)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(view)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        private val rnd = Random()
        val view: RoundedImageView = itemView.imgDataFilter
        /**
         * Chosen once for each holder with alpha 200 of 255, so a holder keeps the same tint
         * through every rebind.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        var itemBg: BgImage? = null
        private val handler = Handler()
        override val containerView: View
            get() = itemView

        fun container(item: BgImage, position: Int) {
            containerView.imgOvBgV.setColorFilter(color)
            // Cancels a reveal still pending from this holder's earlier binding, so a recycled
            // holder now bound to an unselected row does not show the overlay 250 ms later.
            handler.removeCallbacksAndMessages(null)

            itemBg = item
            // The selected branch leaves translationY as it is. Only unselected rows reset
            // rlImageFilter to 0 and hide the overlay at once.
            if (position == checkColorPosition) {
                startAni()
            } else {
                containerView.viewDripFilter.visibility = View.GONE
                containerView.rlImageFilter.translationY = 0f
            }

            listener(position,item)
        }

        // Shows the selection overlay after a short delay.
        private fun startAni() {
            // The holder's Handler uses the looper of the thread that created it, the main thread
            // during onCreateViewHolder, so the overlay appears on the UI thread 250 ms later.
            handler.postDelayed({
                containerView.viewDripFilter.visibility = View.VISIBLE
            },250)
        }

        private fun listener(position: Int, item: BgImage) {
            itemView.setOnClickListener {
                onFilterClick.invoke(position,item)
            }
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
        // Assigned before the last notify so the new row binds as selected and starts its delayed
        // reveal. The old rows have already been queued for a rebind without the overlay.
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
