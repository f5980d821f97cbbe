/*
 * Lists background images with reskin layouts: position 0 is a default entry whose click reports
 * an empty uri, and every other row is an image whose click reports its position and uri to the
 * BackgroundListener set through setBackgroundLister. The row matching checkColorPosition shows
 * the viewDrip marker. Images load when a row's view is attached and are cleared on detach, using
 * Glide's default options plus a fade-in. The host moves the marker with checkBgPosition, which
 * refreshes the old and new rows.
 */
package g3.module.dripphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.BgImage
import kotlinx.android.extensions.LayoutContainer

class BackgroundReskinAdapter(private val listDrip: ArrayList<BgImage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, the default entry, which has no marker handling, so no image row is highlighted
     * at first.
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
                LayoutInflater.from(parent.context).inflate(R.layout.item_background_reskin, parent, false)
            DripViewHolder(itemDrip)
        } else {
            val itemDrip =
                LayoutInflater.from(parent.context).inflate(R.layout.item_default_reskin, parent, false)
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
     * Index 0 is always the default type, so the first BgImage in the list is bound but never
     * shown as an image.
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
         * Every bind calls positionDefault and updateTitle, so these fire for each image row that
         * scrolls into view. itemA is stored because the image is loaded later, at attach time.
         */
        fun container(item: BgImage, position: Int) {
            this.itemA = item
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
         * Captures the bind-time position; rebinding installs a new listener with the current
         * position.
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
         * The empty string is the only signal that the default entry was tapped.
         */
        private fun listener(position: Int) {
            itemView.setOnClickListener {
                dripListener?.backgroundClick(position, "")
            }
        }
    }

    /**
     * Depends on binding having set itemA before attach; the !! throws otherwise. Unlike the plain
     * background list, no explicit fit or disk cache strategy is set, so Glide's defaults apply.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DripViewHolder) {
            Glide.with(holder.itemView.context)
                .load(holder.itemA!!.uri)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(holder.containerView.findViewById<RoundedImageView>(R.id.imgDrip))
        }
    }

    /**
     * Cancels or releases the load so a reused row does not briefly show another row's image.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DripViewHolder) {
            Glide.with(holder.itemView.context)
                .clear(holder.containerView.findViewById<RoundedImageView>(R.id.imgDrip))
        }
    }

    /**
     * Notifies the old rows first, then stores the new index and notifies it. Since both fields
     * always hold the same value, a move from 2 to 5 refreshes row 2 twice and row 5 once.
     * NO_POSITION values are skipped.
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
