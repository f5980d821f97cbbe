/*
 * Binds the same row scheme as PortraitAdapter on layout_iiem_portrait_reskin. Position 0 is a
 * default tile and position 1 a random tile, later positions are image tiles, and taps go out
 * through the two constructor callbacks. Each bind also loads a shared rounded drawable into the
 * default and random tiles. The highlight works through checkBgPosition and checkColorPosition,
 * but the delayed badge reveal is guarded differently. Every reveal is posted on a per-holder
 * revealHandler, and rebinding that holder to a non-highlighted position cancels all pending
 * reveals instead of re-checking the position when they fire.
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
import kotlinx.android.synthetic.main.layout_iiem_portrait_reskin.view.*

class PortraitReskinAdapter(
    private val listPortrait: ArrayList<DataPortraitDetail>,
    private val onItemPortraitClick: (image: Bitmap?, position: Int) -> Unit,
    private val onItemClickRandomPortrait: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Last position passed to checkBgPosition, kept so that row can be rebound when the selection
    // moves; starts at 0.
    private var mItemPlayingPosition = 0
    // Highlighted position; starting at 1 means the random tile is highlighted before any call to
    // checkBgPosition.
    private var checkColorPosition = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PortraitHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_iiem_portrait_reskin,
                parent, false
            )
        )
    }

    override fun getItemCount() = listPortrait.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast below skips binding for any holder that is not a PortraitHolder instead of
        // throwing.
        val item = listPortrait[position]
        (holder as? PortraitHolder)?.containerPortrait(item, position)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels any Glide request bound to rlImagePortrait when the row leaves the window; the
        // context is null-checked first.
        holder.itemView.context?.let { Glide.with(it).clear(holder.itemView.rlImagePortrait) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // itemBg was set during binding, so this loads the bound item's urlFrames into imgDataApi
        // with the show_image animation; the cast here is a hard one.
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
         * One Handler per holder, so removeCallbacksAndMessages(null) cancels only this row's
         * pending reveals. The no-argument constructor uses the creating thread's Looper, so
         * holders must be built on a Looper thread.
         */
        private val revealHandler = Handler()

        fun containerPortrait(item: DataPortraitDetail, position: Int) {

            // Both tile backgrounds are reloaded on every bind, and each load replaces whatever
            // request the target view had.
            Glide.with(this@PortraitHolder.itemView.context)
                .load(R.drawable.custom_radius_10_portrait_reskin)
                .into(containerView.imgDefaultRe)

            Glide.with(this@PortraitHolder.itemView.context)
                .load(R.drawable.custom_radius_10_portrait_reskin)
                .into(containerView.imgRandomColor)

            itemBg = item
            // Position 0 is the default item, position 1 the random one
            when (position) {
                // Each branch sets all three panel visibilities because a recycled holder may
                // still show the panel of its previous position.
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
                // Drops up to three reveals queued by an earlier highlighted bind of this holder;
                // without this, a pending post could show viewPoDataApi after the line below hides
                // it.
                revealHandler.removeCallbacksAndMessages(null)
                containerView.viewPoDataApi.visibility = View.GONE
                containerView.rlImagePortrait.translationY = 0.0f
                containerView.rlImageDefaultPortrait.translationY = 0.0f
                containerView.rlRandomPortrait.translationY = 0.0f
            }

            // Set for every position, though a child with its own listener, such as the default
            // tile, consumes its own clicks. The Bitmap loads asynchronously and is reported with
            // the position captured at bind time.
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
         * Press feedback: scales to 95% over 100 ms, then back to full size over another 100 ms,
         * and returns the view.
         */
        private fun View.scale() = apply {
            animate().scaleX(0.95f).scaleY(0.95f).alpha(1f).setDuration(100).withEndAction {
                animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction {

                }
            }
        }

        /**
         * The receiver is containerView. It lifts rlImagePortrait 10 dp over 200 ms and fades it
         * in over 250 ms, then shows viewPoDataApi when the fade ends. The reveal is not
         * re-checked when it fires; it relies on revealHandler being cleared when the holder is
         * rebound elsewhere.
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
                revealHandler.postDelayed({
                    viewPoDataApi.visibility = View.VISIBLE
                }, 250L)
            }
        }

        /**
         * Applies the same lift and fade to one panel and queues one more reveal on revealHandler,
         * so a single removeCallbacksAndMessages call cancels every reveal from this bind.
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
            revealHandler.postDelayed({
                containerView.viewPoDataApi.visibility = View.VISIBLE
            }, 250L)
        }
    }

    // Rebinds the old playing position, the old highlighted position and the new one. Example:
    // from 0 and 1, checkBgPosition(4) notifies 0, 1 and 4, and both fields then hold 4. Old
    // values equal to NO_POSITION are not notified.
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
