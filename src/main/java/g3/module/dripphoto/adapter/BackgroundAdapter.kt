/*
 * Lists background images where position 0 is a fixed default entry and every other position is an
 * image row. Binding shows the selection marker on the row matching checkColorPosition and sets a
 * click that reports the position and uri to the BackgroundListener given to setBackgroundLister.
 * The default entry reports an empty uri instead. Images are fetched only when a row's view is
 * attached and cleared on detach, so binding just stores the BgImage. The host moves the marker by
 * calling checkBgPosition, which refreshes the old and new rows.
 */
package g3.module.dripphoto.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.BgImage
import kotlinx.android.extensions.LayoutContainer

class BackgroundAdapter(private val listDrip: ArrayList<BgImage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, the default entry, whose holder never touches a marker view, so no image row is
     * highlighted until checkBgPosition moves it.
     */
    private var checkColorPosition: Int = 0
    private var mItemPlayingPosition: Int = 0

    companion object {
        const val ITEM_DRIP: Int = 1
        const val ITEM_DEFAULT = 2
    }

    private var dripListener: BackgroundListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_DRIP) {
            val itemDrip =
                LayoutInflater.from(parent.context).inflate(R.layout.item_background, parent, false)
            DripViewHolder(itemDrip)
        } else {
            val itemDrip =
                LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
            DefaultHolder(itemDrip)
        }
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: BgImage = listDrip[position]
        when (holder) {
            is DripViewHolder -> {
                holder.container(item, position)
            }
            is DefaultHolder -> {
                holder.containerDefault(item, position)
            }
        }
    }

    /**
     * Only index 0 gets the default type, so the first BgImage in the list is never drawn as an
     * image even though it is still passed to binding.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_DEFAULT
        } else {
            ITEM_DRIP
        }
    }

    inner class DripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView
        var itemA: BgImage? = null

        /**
         * Runs on every bind, so positionDefault and updateTitle fire for each image row bound,
         * not just the selected one. itemA is kept for the later load in onViewAttachedToWindow.
         */
        fun container(item: BgImage, position: Int) {
            this.itemA = item
            Log.d("DripViewHolder", "item.uri=" + item.uri + ",,," + item.name)
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name)
            if (position == checkColorPosition) {
                containerView.findViewById<View>(R.id.viewDrip).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.viewDrip).visibility = View.GONE
            }
            listener(position, item)
        }

        /**
         * The lambda captures the position given at bind time; the listener is replaced on each
         * rebind.
         */
        private fun listener(position: Int, item: BgImage) {
            itemView.setOnClickListener {
                dripListener?.backgroundClick(position, item.uri)
            }
        }
    }

    inner class DefaultHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerDefault(item: BgImage, position: Int) {
            listener(position)
        }

        /**
         * An empty uri is what lets the listener tell the default entry from an image row.
         */
        private fun listener(position: Int) {
            itemView.setOnClickListener {
                dripListener?.backgroundClick(position, "")
            }
        }
    }

    /**
     * Relies on RecyclerView binding a holder before attaching it: itemA stays null until
     * container runs, and the !! would throw for an unbound holder. Loads as a bitmap, fit to
     * center, disk-cached in all forms, with a fade-in.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DripViewHolder) {
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(holder.itemA!!.uri)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.containerView.findViewById<RoundedImageView>(R.id.imgDrip))
        }
    }

    /**
     * Clearing on detach stops a pending load from landing in a view that is about to be reused
     * for another row.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DripViewHolder) {
            Glide.with(holder.itemView.context)
                .clear(holder.containerView.findViewById<RoundedImageView>(R.id.imgDrip))
        }
    }

    /**
     * Refreshes the previous rows before storing the new index, then the new row, so the old
     * marker hides and the new one shows. Both fields start at 0 and are always given the same
     * value, so moving from 0 to 3 notifies row 0 twice and then row 3. Indexes equal to
     * NO_POSITION are not notified.
     */
    fun checkBgPosition(position: Int) {

        val oldPlayingPosition: Int = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPlayingPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPlayingPosition)
        }
        if (checkColorPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(checkColorPosition)
        }

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: String)
        fun positionDefault(position: Int)
        fun updateTitle(title: String)
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        this.dripListener = callback
    }
}
