/*
 * Lists ImageStorage items where position 0 is always a plain default cell and every later
 * position shows the item's image. Binding stores the item in the holder and sets the selection
 * overlay. Attaching to the window then loads the stored uri with Glide, and detaching clears the
 * image. Taps go to DripListener, with an empty uri for the default cell. checkPosition moves the
 * highlighted position and marks the old and new ones changed.
 */
package g3.module.dripphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.ImageStorage

import kotlinx.android.extensions.LayoutContainer

/**
 * The list is kept by reference, so if the caller changes it later, the caller must also notify
 * the adapter.
 */
class DripAdapter(private val listDrip: ArrayList<ImageStorage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dripListener: DripListener? = null
    private var mItemPlayingPosition = 0
    /**
     * Starts at 0, which is the default cell, so no image cell shows the overlay until
     * checkPosition is called.
     */
    private var checkColorPosition = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType: ITEM_DRIP (1) uses the image layout, and anything
        // else uses the default layout.
        val holder = if (viewType == ITEM_DRIP) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_drip, parent, false)
            DripViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            DefaultHolder(view)
        }
        return holder
    }


    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listDrip[position]
        if (holder is DripViewHolder) {
            holder.container(item, position)
        } else if (holder is DefaultHolder) {
            // The item at position 0 is handed over but not used by the default cell.
            holder.containerDefault(item, position)
        }
    }

    /**
     * The image is loaded here rather than in bind, and this relies on bind having already set
     * itemA; the !! throws if it is still null.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DripViewHolder) {
            // DiskCacheStrategy.ALL caches both the source and the fitted result, so reattaching a
            // scrolled-off cell is served from disk.
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(holder.itemA!!.uri)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.containerView.findViewById<RoundedImageView>(R.id.imgDrip))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing cancels any pending load and releases the bitmap while the cell is off screen.
        if (holder is DripViewHolder) {
            Glide.with(holder.itemView.context)
                .clear(holder.containerView.findViewById<RoundedImageView>(R.id.imgDrip))
        }
    }

    inner class DripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView
        /**
         * Holds the item from the latest bind so that onViewAttachedToWindow knows which uri to
         * load.
         */
        var itemA: ImageStorage? = null
        fun container(item: ImageStorage, position: Int) {
            itemA = item
            if (position == checkColorPosition) {
                containerView.findViewById<View>(R.id.viewDrip).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.viewDrip).visibility = View.GONE
            }
            listener(position, item)
        }

        private fun listener(position: Int, item: ImageStorage) {
            itemView.setOnClickListener {
                dripListener?.dripClick(position, item.uri)
            }
        }

    }

    inner class DefaultHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerDefault(item: ImageStorage, position: Int) {
            listener(position)
        }

        private fun listener(position: Int) {
            itemView.setOnClickListener {
                // The default cell reports an empty string in place of an item uri.
                dripListener?.dripClick(position, "")
            }
        }
    }

    // Redraws the previously selected item and the newly selected one.
    fun checkPosition(position: Int) {
        // Example: highlight at 3, call with 1, so position 3 is notified twice and then 1 is
        // notified. After the next layout pass, 3 hides viewDrip and 1 shows it.
        val previous: Int = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }

        val previousCheck: Int = checkColorPosition
        if (previousCheck != -1) {
            notifyItemChanged(previousCheck)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setDripLister(callback: DripListener) {
        this.dripListener = callback
    }

    override fun getItemViewType(position: Int): Int {
        // The choice depends only on the index, so the list's first element never gets the image
        // layout.
        return if (position == 0) ITEM_DEFAULT else ITEM_DRIP
    }

    interface DripListener {
        fun dripClick(position: Int, uri: String)
    }

    companion object {
        const val ITEM_DRIP = 1
        const val ITEM_DEFAULT = 2
    }

}
