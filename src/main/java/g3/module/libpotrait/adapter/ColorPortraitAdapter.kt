/*
 * Binds a list of color entries into a RecyclerView whose first cell is a random-color button and
 * whose other cells are rounded swatches, each with an outer and an inner two-color gradient.
 * Clicking a swatch spins its rotate icon and reports the swatch's colors with a gradient angle
 * that steps by 45 degrees on repeated clicks. Clicking the random cell bounces it and reports its
 * position. The selected swatch is held in checkColorPosition, which only checkBgPosition changes;
 * the rebinds it triggers lift and fade in that swatch and show its rotate label. ratioDefault is
 * one field shared by all holders, so the angle keeps stepping across rebinds.
 */
package g3.module.libpotrait.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.ColorData

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_color_portrait.view.*

class ColorPortraitAdapter(
    private val listPortrait: ArrayList<ColorData>,
    private val onItemColorPortraitClick: (
        pos: Int,
        startColorOutside: String,
        endColorOutside: String,
        rotateOutside: Int,
        startInner: String,
        endInner: String,
        rotateInner: Int
    ) -> Unit,
    private val onItemRandomClick: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Last position passed to checkBgPosition. It starts at 0, so the first selection also
    // refreshes the random cell.
    private var mItemPlayingPosition = 0
    // Selected swatch position, or -1 when none is selected. Binding reads it, and so does the
    // delayed drip check in startAnim.
    private var checkColorPosition = -1
    // Angle in degrees sent to the swatch click callback. After any click it is one of 0, 45, 90,
    // 135, 180, 225 or 270.
    private var ratioDefault = 90
    // Chooses the click path: true reports the stepped ratioDefault, false reports the item's
    // stored angles.
    private var isClick = true

    companion object {
        /**
         * View types returned by getItemViewType: 1 goes to position 0 only, and 0 goes to every
         * other position.
         */
        const val HOLDER_COLOR = 0
        const val HOLDER_RANDOM = 1
    }

    // Any view type other than HOLDER_RANDOM gets the swatch layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HOLDER_RANDOM) {
            RandomColorHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_random_color_portrait,
                    parent,
                    false

                )
            )
        } else {
            PortraitHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_color_portrait,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return listPortrait.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read for every position, including the random cell, which ignores it. So
        // the list's entry 0 fills the button's slot and is never drawn as a swatch.
        val item = listPortrait[position]
        when (holder) {
            is PortraitHolder -> {
                holder.containerPortrait(item, position)
            }
            is RandomColorHolder -> {
                holder.containerRandom(position)
            }
        }
    }

    // Shrinks the view to 95% over 100 ms, then grows it back to full size over another 100 ms,
    // giving a short press bounce.
    private fun scale(view: View) {
        view.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .alpha(1f)
            .setDuration(100).withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(100).withEndAction {
                    }
            }
    }

    // Turns the view to 360 degrees over 300 ms, then animates it back to 0 over another 300 ms.
    private fun rotate(view: View) {
        view.animate()
            .rotation(360f)
            .setDuration(300).withEndAction {
                view.animate()
                    .rotation(0f)
                    .setDuration(300).withEndAction {
                    }
            }
        Handler().postDelayed({}, 300)
    }

    // Converts using densityDpi relative to the 160 dpi baseline. For example, 16 dp at 480 dpi
    // gives 16 * 3 = 48 px.
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }

    // Moves the selection to position and asks for the old and new cells to be redrawn. For
    // example, moving from 3 to 5 refreshes 3 (as both lastPlaying and checkColorPosition) and
    // then 5. The rebinds happen on a later layout pass, after checkColorPosition already holds
    // the new value.
    fun checkBgPosition(position: Int) {
        val lastPlaying = mItemPlayingPosition
        mItemPlayingPosition = position
        if (lastPlaying != -1) notifyItemChanged(lastPlaying)
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    // The first item is the random-color button, all others are color swatches.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> HOLDER_RANDOM
            else -> HOLDER_COLOR
        }
    }

    // Holds one swatch cell; the synthetic view accessors resolve child views inside
    // containerView.
    inner class PortraitHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: ColorData? = null
        fun containerPortrait(item: ColorData, position: Int) {
            itemBg = item

            // Every bind sets these views explicitly, because a recycled holder keeps whatever
            // state its previous item left.
            containerView.rlImageDefaultColorPortrait.visibility = View.GONE
            containerView.rlImageColorPortrait.visibility = View.VISIBLE

            // The drawn gradients use the item's stored angles, not ratioDefault, so stepping the
            // angle changes only what the callback receives.
            setBackgroundGradient(
                item.startColorOutside,
                item.endColorOutside,
                item.rotateOutside
            )
            setBackgroundIn(
                item.startColorInner,
                item.endColorInner,
                item.rotateInner
            )

            // Only the selected swatch animates. The other branch hides the drip and label and
            // resets translationY, undoing the lift that startAnim applied while this holder
            // showed a selected item.
            if (position == checkColorPosition) {
                startAnim()
                containerView.txtRotateColor.visibility = View.VISIBLE
            } else {
                containerView.viewDripDataColorApi.visibility = View.GONE
                containerView.txtRotateColor.visibility = View.GONE
                containerView.rlImageColorPortrait.translationY = 0f
            }
            // The listener captures the position and item from this bind, and each rebind replaces
            // it.
            itemView.setOnClickListener {
                val view = containerView.imgRotateImage
                rotate(view)
                if (isClick) {
                    // ratioDefault is shared by every holder, so a click on a swatch that is not
                    // the checked one restarts the angle at 90.
                    if (position != checkColorPosition) {
                        ratioDefault = 90
                    }
                    // Step the gradient angle by 45 degrees, wrapping back to 0 after 270.
                    ratioDefault += 45
                    // Example: a first click on an unselected swatch gives 90 + 45 = 135. Further
                    // clicks on the same swatch, once it is selected, give 180, 225 and 270, and
                    // then 315 wraps to 0.
                    ratioDefault = if (ratioDefault > 270) {
                        0
                    } else {
                        ratioDefault
                    }
                    // The one stepped value goes out as both the outer and the inner angle.
                    onItemColorPortraitClick.invoke(
                        position,
                        item.startColorOutside,
                        item.endColorOutside,
                        ratioDefault,
                        item.startColorInner,
                        item.endColorInner,
                        ratioDefault
                    )
                } else {
                    onItemColorPortraitClick.invoke(
                        position,
                        item.startColorOutside,
                        item.endColorOutside,
                        item.rotateOutside,
                        item.startColorInner,
                        item.endColorInner,
                        item.rotateInner
                    )
                    isClick = true
                }
            }
        }

        /**
         * Lifts the image 10 dp over 200 ms while fading it in over 250 ms. Both animations start
         * on the same view at once.
         */
        private fun startAnim() {
            ViewAnimator
                .animate(containerView.rlImageColorPortrait)
                .dp()
                .translationY(0f, -10f)
                .duration(200)
                .start()

            ViewAnimator
                .animate(containerView.rlImageColorPortrait)
                .alpha(0f, 1f)
                .duration(250)
                .start()
            // Checked after the fade ends, because the selection or this holder's position may
            // have changed during the 250 ms delay. In that case the drip stays hidden.
            Handler().postDelayed({
                if (adapterPosition == checkColorPosition) containerView.viewDripDataColorApi.visibility = View.VISIBLE
            }, 250)
        }

        private fun setBackgroundGradient(
            startColorOutside: String,
            endColorOutside: String,
            rotateOutside: Int
        ) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so bad
            // color data fails the bind.
            val shadesStart = Color.parseColor(startColorOutside)

            val shadesEnd = Color.parseColor(endColorOutside)
            val rotate = rotateOutside
            val gradient: GradientDrawable
            // Only 45 (top-left to bottom-right) and 180 (bottom to top) change the direction.
            // Every other angle, including 135 and 225, draws top to bottom.
            when (rotate) {
                0 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                45 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                90 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                180 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                270 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }
                else -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }
            }
            // Rounds the corners by 16 dp, converted to pixels for the current screen.
            gradient.cornerRadius =
                convertDpToPixel(16f, itemView.context)
            containerView.rlBackgroundGradient.background = gradient
        }

        /**
         * Uses the same angle-to-direction mapping as setBackgroundGradient but paints the inner
         * image view instead of the outer background.
         */
        private fun setBackgroundIn(startColorOutside: String, endColorOutside: String, rotateInner: Int) {
            val shadesStart = Color.parseColor(startColorOutside)

            val shadesEnd = Color.parseColor(endColorOutside)
            val rotate = rotateInner
            val gradient: GradientDrawable
            when (rotate) {
                0 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                45 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                90 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                180 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }

                270 -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }
                else -> {
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(shadesStart, shadesEnd)
                    )
                }
            }
            gradient.cornerRadius =
                convertDpToPixel(16f, itemView.context)
            containerView.imgDataColorApi.background = gradient
        }

    }

    inner class RandomColorHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Given getItemViewType, position here is always 0.
         */
        fun containerRandom(position: Int) {
            itemView.setOnClickListener {
                scale(itemView)
                // The random pick checks another swatch, whose clicks restart the angle at 90.
                ratioDefault = 90
                onItemRandomClick.invoke(position)
            }
        }

    }
}
