/*
 * Shows a fixed palette of hex color strings as tappable swatches in a RecyclerView. Each bind
 * tints the swatch image with the parsed color and installs a click handler that passes the
 * position and hex string to the registered ColorAdapterListener. The swatch whose position equals
 * checkColorPosition shows its selection marker and is scaled up. The caller moves the selection
 * with setItemPlayingPosition, which marks the old and new positions changed so both are rebound.
 */
package g3.module.dripphoto.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.dripphoto.R

import kotlinx.android.extensions.LayoutContainer

class ColorReskinAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every entry must be a string Color.parseColor accepts, because binding parses it and an
     * unparseable string throws IllegalArgumentException.
     */
    private val listColor = ArrayList<String>()
    /**
     * Stays null until setOnColorClick is called, so taps before that are ignored through the safe
     * call.
     */
    private var colorAdapterListener: ColorAdapterListener? = null
    /**
     * Only used to find which position to redraw on the next selection change; starts at 0.
     */
    private var mItemPlayingPosition = 0
    /**
     * Position drawn as selected; starting at 0 means the first swatch is marked before any
     * selection is made.
     */
    private var checkColorPosition = 0

    init {
        val arrayColor = arrayListOf<String>(
            "#FFFFFF",
            "#F5F5F5",
            "#E0E0E0",
            "#9E9E9E",
            "#616161",
            "#212121",
            "#FFF9C4",
            "#FFF176",
            "#FFEB3B",
            "#FBC02D",
            "#F57F17",
            "#FFECB3",
            "#FFD54F",
            "#FFC107",
            "#FFA000",
            "#FF6F00",
            "#FFCCBC",
            "#FF8A65",
            "#FF5722",
            "#E64A19",
            "#BF360C",
            "#F0F4C3",
            "#DCE775",
            "#CDDC39",
            "#AFB42B",
            "#827717",
            "#DCEDC8",
            "#AED581",
            "#8BC34A",
            "#689F38",
            "#33691E",
            "#C8E6C9",
            "#81C784",
            "#4CAF50",
            "#388E3C",
            "#1B5E20",
            "#B2DFDB",
            "#4DB6AC",
            "#009688",
            "#00796B",
            "#004D40",
            "#B2EBF2",
            "#4DD0E1",
            "#00BCD4",
            "#0097A7",
            "#006064",
            "#BBDEFB",
            "#64B5F6",
            "#2196F3",
            "#1976D2",
            "#0D47A1",
            "#C5CAE9",
            "#7986CB",
            "#3F51B5",
            "#303F9F",
            "#1A237E",
            "#D1C4E9",
            "#9575CD",
            "#673AB7",
            "#512DA8",
            "#311B92",
            "#E1BEE7",
            "#BA68C8",
            "#9C27B0",

            "#7B1FA2",
            "#4A148C",
            "#F8BBD0",
            "#F06292",
            "#E91E63",
            "#C2185B",
            "#880E4F"
        )
        // The palette is filled once here and not changed afterwards, so getItemCount stays
        // constant.
        listColor.addAll(arrayColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_color_reskin, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * The position and item are captured in the click lambda, so a tap reports the values from
         * this holder's latest bind.
         */
        fun containerColor(item: String, position: Int) {
            containerView.findViewById<RoundedImageView>(R.id.viewBackground)
                .setColorFilter(Color.parseColor(item))
            listener(position, item)

            // The unselected branch resets the scale to 1.0 because a recycled holder may still
            // carry the 1.2 scale from a swatch that was selected.
            if (position == checkColorPosition) {
                containerView.findViewById<View>(R.id.viewColorSelect).visibility = View.VISIBLE
                ViewAnimator.animate(itemView).scale(1.0f, 1.2f).duration(100).start()
            } else {
                ViewAnimator.animate(itemView).scale(1.0f).duration(10).start()
                containerView.findViewById<View>(R.id.viewColorSelect).visibility = View.GONE
            }
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                colorAdapterListener?.colorClick(position, item)

            }
        }
    }

    fun setOnColorClick(callback: ColorAdapterListener) {
        this.colorAdapterListener = callback
    }

    // Redraws the previously selected item and the newly selected one.
    fun setItemPlayingPosition(position: Int) {
        // Example: selection at 2, call with 5, so position 2 is notified through both previous
        // values, then 5 is notified. Rebinding happens on the next layout pass, by which point
        // checkColorPosition is already 5. Then 2 hides its marker and 5 shows it.
        val previous: Int = mItemPlayingPosition
        mItemPlayingPosition = position
        // The -1 checks only matter if a caller passes -1, which leaves no position selected.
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

    /**
     * Returns the hex string for a position; an index outside 0 until the palette size throws.
     */
    fun getColorPosition(position: Int): String {
        return listColor[position]
    }

    interface ColorAdapterListener {
        fun colorClick(position: Int, color: String)
    }
}
