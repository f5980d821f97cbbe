/*
 * Feeds a RecyclerView of gradient color tiles. A random-pick tile sits at position 0, and one
 * checked tile is lifted, faded in and labelled. Each color tile paints an outer and an inner
 * gradient from its ColorData. Tapping a color tile spins an icon and reports its colors plus an
 * angle to onItemColorPortraitClick, while tapping the random tile reports to onItemRandomClick.
 * checkBgPosition sets the checked tile from outside and refreshes the rows so onBindViewHolder
 * redraws them, and ratioDefault and checkColorPosition are shared by every holder.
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

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_color_portrait_reskin.view.*

class ColorPortraitReskinAdapter(
    private val listPortrait: ArrayList<ColorData>,
    private val onItemColorPortraitClick: (Int, String, String, Int, String, String, Int) -> Unit,
    private val onItemRandomClick: (Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Last position passed to checkBgPosition; it starts at 0, so the first call also refreshes
    // the random tile at position 0.
    private var mItemPlayingPosition = 0
    // Position of the checked tile, or -1 while none is checked; only checkBgPosition changes it.
    private var checkColorPosition = -1
    // Angle reported on the next tap, stepping by 45 through 135, 180, 225, 270, 0, 45, 90.
    private var ratioDefault : Int = 90
    // Chooses which angles a tap reports; it starts true and the tap handler only sets it back to
    // true.
    private var isClick :Boolean = true

    companion object {
        const val HOLDER_COLOR = 0
        const val HOLDER_RANDOM = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts inflate with attachToRoot false because RecyclerView attaches the rows
        // itself.
        return if (viewType == HOLDER_RANDOM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_random_color_portrait_reskin, parent, false)
            RandomColorHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_color_portrait_reskin, parent, false)
            PortraitHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return listPortrait.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Read for every row, including the random tile at 0, so listPortrait needs an entry there
        // even though the random holder ignores it.
        val data = listPortrait[position]
        when (holder) {
            is PortraitHolder -> {
                holder.containerPortrait(data, position)
            }
            is RandomColorHolder -> {
                holder.containerRandom(position)
            }
        }
    }


    inner class PortraitHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Item from the latest bind of this holder.
         */
        var itemBg: ColorData? = null
        fun containerPortrait(item: ColorData, position: Int) {
            itemBg = item
            // Rows are recycled, so visibility and translation are set on every bind rather than
            // assumed.
            containerView.rlImageDefaultColorPortrait.visibility = View.GONE
            containerView.rlImageColorPortrait.visibility = View.VISIBLE
            setBackgroundGradient(
                item.startColorOutside,
                item.endColorOutside,
                item.rotateOutside
            )
            setBackgroundIn(item.startColorInner, item.endColorInner, item.rotateInner)

            // The checked tile gets the lift animation and the angle label; every other tile hides
            // both and clears any translationY left from an earlier lift.
            if (position == checkColorPosition) {
                startAnim()
                containerView.txtRotateColor.visibility = View.VISIBLE
            } else {
                containerView.viewDripDataColorApi.visibility = View.GONE
                containerView.txtRotateColor.visibility = View.GONE
                containerView.rlImageColorPortrait.translationY = 0f
            }
            // The listener is replaced on each bind so it captures this item and position, not
            // those of an earlier bind of a recycled row.
            itemView.setOnClickListener {

                val img = containerView.imgRotateImage
                rotate(img)

                if(isClick){
                    // ratioDefault belongs to the adapter, not the row, so tapping a tile that is
                    // not the checked one restarts the cycle at 90.
                    if (position != checkColorPosition) {
                        ratioDefault = 90
                    }
                    // Example: a tap on an unchecked tile gives 90 + 45 = 135. Repeated taps on
                    // the checked tile give 180, 225, 270, then 315, which exceeds 270 and wraps
                    // to 0, then 45.
                    ratioDefault += 45
                    if(ratioDefault>270){
                        ratioDefault = 0
                    }
                    // The outer and inner gradients both get the same cycled angle.
                    onItemColorPortraitClick(
                        position,
                        item.startColorOutside,
                        item.endColorOutside,
                        ratioDefault,
                        item.startColorInner,
                        item.endColorInner,
                        ratioDefault,
                    )
                }else{
                    // Reports the item's own stored angles instead of the cycle, then re-arms
                    // isClick so the next tap cycles again.
                    onItemColorPortraitClick(
                        position,
                        item.startColorOutside,
                        item.endColorOutside,
                        item.rotateOutside,
                        item.startColorInner,
                        item.endColorInner,
                        item.rotateInner,
                    )

                    isClick = true
                }

            }
        }


        private fun startAnim() {
            // dp() makes the -10 lift a dp value; the 200ms lift runs alongside the 250ms fade-in
            // started next.
            ViewAnimator
                .animate(containerView.rlImageColorPortrait)
                .dp()
                .translationY(0f, -10f)
                .duration(200)
                .start()
            ViewAnimator.animate(containerView.rlImageColorPortrait)
                .alpha(0f, 1f)
                .duration(250)
                .start()
            // After the 250ms fade, adapterPosition is read again, so a holder that was recycled,
            // removed or unchecked meanwhile does not show the drip view.
            Handler().postDelayed({
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition == checkColorPosition) {
                    containerView.viewDripDataColorApi.visibility = View.VISIBLE
                }
            }, 250)

        }

        /**
         * Set màu hiệu ứng gradient ngoài background
         */
        private fun setBackgroundGradient(start: String, end: String, rotate: Int) {
            // Color.parseColor throws IllegalArgumentException on a malformed color string, and
            // the bind fails with it.
            val startGradient: Int = Color.parseColor(start)
            val endGradient: Int = Color.parseColor(end)
            var gradient: GradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startGradient, endGradient)
            ) //set màu gradient từ trên xuống dưới
            // Only 45, 90 and 180 pick their own orientation. Any other angle, such as 0, 135 or
            // 270 from the tap cycle, keeps the top-to-bottom default.
            when (rotate) {
                45 -> { // Giá trị để hiệu ứng gradient từ trên trái qua dưới phải
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(startGradient, endGradient)
                    )
                }
                90 -> { // Giá trị để hiệu ứng gradient từ trên thẳng xuống dưới
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(startGradient, endGradient)
                    )
                }
                180 -> { // Giá trị để hiệu ứng gradient từ dưới lên trên
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(startGradient, endGradient)
                    )
                }
            }
            // 16dp corner radius in pixels, for example 48px at 480 dpi.
            gradient.cornerRadius = convertDpToPixel(16f, itemView.context)
            containerView.rlBackgroundGradient.background = gradient
        }

        /**
         * Set màu hiệu ứng gradient trong background
         */
        private fun setBackgroundIn(start: String, end: String, rotate: Int) {
            val startGradient: Int = Color.parseColor(start)
            val endGradient: Int = Color.parseColor(end)
            var gradient: GradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startGradient, endGradient)
            ) //set màu gradient từ trên xuống dưới
            // Same angle mapping as setBackgroundGradient, but this gradient is drawn on the inner
            // layer, imgDataColorApi.
            when (rotate) {
                45 -> { // Giá trị để hiệu ứng gradient từ trên trái qua dưới phải
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(startGradient, endGradient)
                    )
                }
                90 -> { // Giá trị để hiệu ứng gradient từ trên thẳng xuống dưới
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(startGradient, endGradient)
                    )
                }
                180 -> { // Giá trị để hiệu ứng gradient từ dưới lên trên
                    gradient = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(startGradient, endGradient)
                    )
                }
            }
            gradient.cornerRadius = convertDpToPixel(16f, itemView.context)
            containerView.imgDataColorApi.background = gradient
        }
    }

    // Press feedback: shrinks to 95% over 100ms, then returns to full size over another 100ms.
    private fun scale(view: View) {
        view.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .alpha(1f)
            .setDuration(100)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(100)
                    .withEndAction {

                    }
            }

    }
    // Spins to 360 degrees over 300ms, then animates back to 0. Ending at 0 means the next tap's
    // rotation(360) spins again instead of finding the view already at 360.
    private fun rotate(view: View) {
        view.animate()
            .rotation(360f)
            .setDuration(300)
            .withEndAction {
                view.animate()
                    .rotation(0f)
                    .setDuration(300)
                    .withEndAction {

                    }
            }
        Handler().postDelayed({ }, 300)
    }
    // Scales by densityDpi / 160, the baseline density; 16dp at 320 dpi gives 32px.
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        val densityDpi = metrics.densityDpi
        return dp * (densityDpi / 160f)
    }

    inner class RandomColorHolder(
        override val containerView: View,
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerRandom(position: Int) {
            // Reports its own position, which getItemViewType fixes at 0.
            itemView.setOnClickListener {
                scale(itemView)
                // The random pick checks another tile, whose taps restart the cycle at 90.
                ratioDefault = 90
                onItemRandomClick(position)
            }
        }
    }

    // Moves the checked mark: refreshes the previous playing row and the previous checked row,
    // then the new one. Example: with 3 checked, calling with 5 notifies row 3 twice, once per
    // tracker, then row 5, and both trackers end at 5.
    fun checkBgPosition(position: Int) {
        val preItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (preItemPlayingPosition != -1) {
            notifyItemChanged(preItemPlayingPosition)
        }

        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the random tile and every other position is a color tile, whatever the
        // data at 0 holds.
        return if (position == 0) {
            HOLDER_RANDOM
        } else {
            HOLDER_COLOR
        }
    }
}
