/*
 * Shows a fixed palette of hex color strings as tinted swatches, with one marked as selected. A
 * click hands the position and the color string to the ColorAdapterListener set with
 * setOnColorClick. The marker moves only when setItemPlayingPosition is called, which refreshes
 * the old and new rows.
 */
package g3.module.dripphoto.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.dripphoto.R
import kotlinx.android.extensions.LayoutContainer

class ColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once in init and not modified afterwards, so the item count never changes.
     */
    private val listColor: ArrayList<String> = ArrayList()
    private var mItemPlayingPosition: Int = 0
    /**
     * Both positions start at 0, so the first swatch shows as selected before
     * setItemPlayingPosition is ever called.
     */
    private var checkColorPosition: Int = 0
    private var colorAdapterListener: ColorAdapterListener? = null

    init {
        // Every entry is in #RRGGBB form, which Color.parseColor accepts; a string it cannot parse
        // would throw IllegalArgumentException during binding.
        val listColors = arrayListOf(
            "#FFFFFF", "#F5F5F5", "#E0E0E0", "#9E9E9E", "#616161", "#212121",
            "#FFF9C4", "#FFF176", "#FFEB3B", "#FBC02D", "#F57F17",
            "#FFECB3", "#FFD54F", "#FFC107", "#FFA000", "#FF6F00",
            "#FFCCBC", "#FF8A65", "#FF5722", "#E64A19", "#BF360C",
            "#F0F4C3", "#DCE775", "#CDDC39", "#AFB42B", "#827717",
            "#DCEDC8", "#AED581", "#8BC34A", "#689F38", "#33691E",
            "#C8E6C9", "#81C784", "#4CAF50", "#388E3C", "#1B5E20",
            "#B2DFDB", "#4DB6AC", "#009688", "#00796B", "#004D40",
            "#B2EBF2", "#4DD0E1", "#00BCD4", "#0097A7", "#006064",
            "#BBDEFB", "#64B5F6", "#2196F3", "#1976D2", "#0D47A1",
            "#C5CAE9", "#7986CB", "#3F51B5", "#303F9F", "#1A237E",
            "#D1C4E9", "#9575CD", "#673AB7", "#512DA8", "#311B92",
            "#E1BEE7", "#BA68C8", "#9C27B0", "#7B1FA2", "#4A148C",
            "#F8BBD0", "#F06292", "#E91E63", "#C2185B", "#880E4F"
        )
        listColor.addAll(listColors)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemDrip = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
        return ColorHolder(itemDrip)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    /**
     * The cast cannot fail because onCreateViewHolder only ever creates ColorHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: String = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerColor(item: String, position: Int) {
           // The swatch is tinted through a color filter on the image, not by setting a
           // background.
           containerView.findViewById<RoundedImageView>(R.id.viewBackground).setColorFilter(Color.parseColor(item))
            listener(position, item)
           // Both branches set visibility because holders are reused, and a recycled row could
           // otherwise keep a previous row's marker.
           if (position == checkColorPosition) {
               containerView.findViewById<View>(R.id.viewColorSelect).visibility =
                   View.VISIBLE
            } else {
               containerView.findViewById<View>(R.id.viewColorSelect).visibility =
                   View.GONE
            }
        }

        /**
         * Captures the bind-time position and color; the listener is reset on every bind.
         */
        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                colorAdapterListener?.colorClick(position,item)
            }
        }
    }

    /**
     * Refreshes the previously selected rows, stores the new index and refreshes it, so only one
     * marker stays visible. The two fields always hold the same value, so going from 0 to 7
     * notifies row 0 twice and row 7 once; NO_POSITION values are not notified.
     */
    fun setItemPlayingPosition(position: Int) {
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

    fun setOnColorClick(callback: ColorAdapterListener) {
        this.colorAdapterListener = callback
    }

    interface ColorAdapterListener {
        fun colorClick(position: Int,color: String)
    }
}
