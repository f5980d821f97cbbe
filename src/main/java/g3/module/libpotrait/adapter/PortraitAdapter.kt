/*
 * Binds a list of DataPortraitDetail entries into rows and reports taps through the two
 * constructor callbacks: position 0 is a default tile, position 1 a random tile and every later
 * position an image tile. Tapping an image row loads its urlFrames as a Bitmap with Glide before
 * handing it to onItemPortraitClick, while the default tile reports a null Bitmap. One position at
 * a time is highlighted. checkBgPosition stores it in checkColorPosition and requests rebinds, and
 * binding that position plays a lift-and-fade animation, then reveals viewPoDataApi 250 ms later.
 * The row's image is loaded when it attaches to the window, after binding has set itemBg.
 */
package g3.module.libpotrait.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.DataPortraitDetail
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_iiem_portrait.view.*

class PortraitAdapter(
    private val listPortrait: ArrayList<DataPortraitDetail>,
    private val onItemPortraitClick: (image: Bitmap?, position: Int) -> Unit,
    private val onItemClickRandomPortrait: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Last position passed to checkBgPosition, kept so that row can be rebound when the selection
    // moves; starts at 0.
    private var mItemPlayingPosition = 0
    // Highlighted position; it starts at 1, so the random tile is highlighted until
    // checkBgPosition is first called.
    private var checkColorPosition = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PortraitHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_iiem_portrait,
                parent, false
            )
        )
    }

    override fun getItemCount() = listPortrait.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The hard cast below relies on onCreateViewHolder being the only source of holders, and
        // it always builds PortraitHolder.
        val item = listPortrait[position]
        (holder as PortraitHolder).containerPortrait(item, position)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels any Glide request bound to rlImagePortrait once the row leaves the window; the
        // context is null-checked before Glide.with.
        holder.itemView.context?.let { Glide.with(it).clear(holder.itemView.rlImagePortrait) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs after onBindViewHolder has set itemBg, so each attach reloads that item's urlFrames
        // into imgDataApi with the show_image animation.
        Glide.with(holder.itemView.context)
            .load((holder as PortraitHolder).itemBg?.urlFrames)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(holder.itemView.imgDataApi)
    }

    inner class PortraitHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Item most recently bound to this holder, read back by onViewAttachedToWindow.
         */
        var itemBg: DataPortraitDetail? = null

        /**
         * Each branch sets all three panel visibilities because a recycled holder may still show
         * the panel of the position it was bound to before.
         */
        fun containerPortrait(item: DataPortraitDetail, position: Int) {
            itemBg = item
            // Position 0 is the default item, position 1 the random one
            when (position) {
                0 -> {
                    containerView.rlImageDefaultPortrait.visibility = View.VISIBLE
                    containerView.rlImagePortrait.visibility = View.GONE
                    containerView.rlRandomPortrait.visibility = View.GONE
                    containerView.rlImageDefaultPortrait.setOnClickListener {
                        onItemPortraitClick.invoke(null, position)
                    }
                }
                1 -> {
                    containerView.rlRandomPortrait.visibility = View.VISIBLE
                    containerView.rlImagePortrait.visibility = View.GONE
                    containerView.rlImageDefaultPortrait.visibility = View.GONE
                    containerView.rlRandomPortrait.setOnClickListener {
                        containerView.rlRandomPortrait.scale()
                        onItemClickRandomPortrait.invoke()
                    }
                }
                else -> {
                    containerView.rlImagePortrait.visibility = View.VISIBLE
                    containerView.rlImageDefaultPortrait.visibility = View.GONE
                    containerView.rlRandomPortrait.visibility = View.GONE
                }
            }

            if (position == checkColorPosition) {
                containerView.startAnim()
                containerView.rlImageDefaultPortrait.startAnimA()
                containerView.rlRandomPortrait.startAnimA()
            } else {
                // A recycled holder may keep the lift offset and visible badge from an earlier
                // highlighted bind, so both are undone here for every other position.
                containerView.viewPoDataApi.visibility = View.GONE
                containerView.rlImagePortrait.translationY = 0.0f
                containerView.rlImageDefaultPortrait.translationY = 0.0f
                containerView.rlRandomPortrait.translationY = 0.0f
            }

            // Set for every position, but a click on a child with its own listener, such as the
            // default tile, is consumed by that child. The Bitmap arrives asynchronously, and the
            // position passed on is the one captured at bind time.
            itemView.setOnClickListener {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(item.urlFrames)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            onItemPortraitClick.invoke(resource, position)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        /**
         * Press feedback: shrinks to 95% over 100 ms, then returns to full size over another 100
         * ms; apply returns the view for chaining.
         */
        private fun View.scale() = apply {
            animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100).withEndAction {
                animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {

                }
            }
        }

        /**
         * The receiver is the row's containerView. It lifts rlImagePortrait 10 dp over 200 ms
         * while fading it in over 250 ms. When the fade ends it reveals viewPoDataApi, but only if
         * this holder is still at the highlighted position then, so a selection that moved during
         * the delay leaves the badge hidden.
         */
        private fun View.startAnim() {
            apply {
                val animator = ViewAnimator
                    .animate(rlImagePortrait)
                    .dp()
                    .translationY(0f, -10f)
                    .duration(200)
                    .start()
                val animator1 = ViewAnimator
                    .animate(rlImagePortrait)
                    .alpha(0f, 1f)
                    .duration(250)
                    .start()
                Handler().postDelayed({
                    if (adapterPosition == checkColorPosition) {
                        viewPoDataApi.visibility = View.VISIBLE
                    }
                }, 250L)
            }
        }

        /**
         * Applies the same lift and fade to one panel. Each call schedules its own reveal check,
         * so a highlighted bind queues three.
         */
        private fun View.startAnimA() {
            ViewAnimator
                .animate(this)
                .dp()
                .translationY(0f, -10f)
                .duration(200)
                .start()

            ViewAnimator
                .animate(this)
                .alpha(0f, 1f)
                .duration(250)
                .start()
            Handler().postDelayed({
                if (adapterPosition == checkColorPosition) {
                    containerView.viewPoDataApi.visibility = View.VISIBLE
                }
            }, 250L)
        }
    }

    // Rebinds the old playing position, the old highlighted position and the new one. Example:
    // starting from 0 and 1, checkBgPosition(4) rebinds 0, then 1, then 4, and afterwards both
    // fields hold 4. Old values equal to NO_POSITION are not notified.
    fun checkBgPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousItem)
        }

        val previousColorPosition = checkColorPosition
        if (previousColorPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousColorPosition)
        }

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
