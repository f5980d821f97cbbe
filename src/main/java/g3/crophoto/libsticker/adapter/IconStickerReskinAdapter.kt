/*
 * Shows sticker icons in the reskin layout. onBindViewHolder stores the IconImage in the holder
 * and installs a tap handler. onViewAttachedToWindow shows a background layout and starts a Glide
 * thumbnail load that hides it once the drawable arrives. A tap loads the sticker as a Bitmap,
 * hands it to iconStickerClick and plays a short press animation. Image views are tracked between
 * attach and detach so clearImageSticker can cancel their loads, and the locked-name list comes
 * from Hawk under folderCacheLocked.
 */
package g3.crophoto.libsticker.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.data.entities.IconImage
import kotlinx.android.extensions.LayoutContainer

class IconStickerReskinAdapter(
    private val listIconSticker: ArrayList<IconImage>,
    private val folderCacheLocked: String,
    private val iconStickerClick: (Bitmap) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from Hawk in init and again by getListLocked; a missing key gives an empty list.
     */
    private var listLocked: ArrayList<String> = ArrayList()
    /**
     * Holds image views of attached rows only; they are added in onViewAttachedToWindow and
     * removed in onViewDetachedFromWindow.
     */
    private val listImageSticker = ArrayList<ImageView>()
    fun getListLocked() {
        listLocked.apply {
            clear()
            addAll(Hawk.get(folderCacheLocked,arrayListOf<String>()))
            notifyDataSetChanged()
        }
    }

    init {
        listLocked = Hawk.get(folderCacheLocked,arrayListOf<String>())
    }
    inner class LibStickerHolderReskin(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {


        var itemBg: IconImage? = null

        /**
         * Storing the item before setting the listener lets a recycled holder's click and
         * attach-time load use its current item.
         */
        fun containerSticker(itemSticker: IconImage) {
            itemBg = itemSticker
            listener()

        }


        // Loads the sticker as a bitmap on click and hands it to the click callback
        private fun listener() = containerView.setOnClickListener {

            // A CustomTarget receives the decoded Bitmap directly; onLoadCleared has nothing to
            // release because the target keeps no reference to it.
            Glide.with(containerView.context).asBitmap()
                .load(itemBg?.uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        iconStickerClick(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            scale()
        }


        /**
         * Two 100 ms steps: scale down to 85%, then back to 100%, with opacity held at 1.
         */
        private fun scale() = containerView.animate().scaleX(0.85f).scaleY(0.85f)
            .alpha(1f)
            .setDuration(100).withEndAction {
                containerView
                    .animate()
                    .scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {
                    }

            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LibStickerHolderReskin(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_icon_sticker_reskin, parent, false))
    }

    override fun getItemCount(): Int {
        return this.listIconSticker.size

    }

    /**
     * The cast holds since onCreateViewHolder only builds LibStickerHolderReskin.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listIconSticker[position]
        (holder as LibStickerHolderReskin).containerSticker(item)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        listImageSticker.remove(holder.itemView.findViewById<ImageView>(R.id.imgLibStickerReskin))
    }
    fun clearImageSticker(context: Context) {
        // Throws ClassCastException for a non-Activity context; skipping a destroyed activity
        // avoids Glide.with rejecting it.
        val activity = context as Activity
        if (!activity.isDestroyed) {
            listImageSticker.forEach {
                Glide.with(activity).clear(it)
            }
        }
    }
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder as LibStickerHolderReskin
        // Shown as a background until the thumbnail is ready, and reset here because a recycled
        // view may still have it hidden.
        holder.itemView.findViewById<RelativeLayout>(R.id.rlBgViewReskinSticker).visibility = View.VISIBLE
        // Returning true from the listener keeps Glide from setting the drawable itself, so
        // onResourceReady applies it. On failure nothing is set and the background stays visible.
        Glide.with(holder.itemView.context).load(holder.itemBg?.uri).priority(Priority.IMMEDIATE).transition(GenericTransitionOptions.with(R.anim.show_image)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource!=null) {
                    // Whatever the name, this branch ends with the background hidden. The test
                    // upper-cases both sides, so 'tattoo_02' matches as 'TATTOO_02'.
                    if (holder.itemBg!!.name.toUpperCase()
                            .contains("tattoo".toUpperCase())
                    ) {
                        holder.itemView.findViewById<RelativeLayout>(R.id.rlBgViewReskinSticker).visibility = View.GONE
                    } else {
                        holder.itemView.findViewById<RelativeLayout>(R.id.rlBgViewReskinSticker).visibility = View.GONE
                    }
                    holder.itemView.findViewById<ImageView>(R.id.imgLibStickerReskin).setImageDrawable(resource)
                    val animationFadeIn = AnimationUtils.loadAnimation(
                        holder.itemView.context,
                        R.anim.show_image
                    )
                    holder.itemView.findViewById<ImageView>(R.id.imgLibStickerReskin).startAnimation(animationFadeIn)
                }
                return true
            }
        }).into(holder.itemView.findViewById<ImageView>(R.id.imgLibStickerReskin))
        // Registers the view so clearImageSticker can cancel this load while the row stays
        // attached.
        listImageSticker.add(holder.itemView.findViewById<ImageView>(R.id.imgLibStickerReskin))
    }


    /**
     * Exact, case-sensitive match against the stored names; returns false when none are stored.
     */
    internal fun isLocked(name: String) : Boolean {
        for (i in listLocked.indices) {
            if (name == listLocked[i]) {
                return true
            }
        }
        return false
    }


}
