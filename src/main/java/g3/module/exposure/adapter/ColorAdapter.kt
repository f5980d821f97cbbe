/*
 * Shows a fixed palette of hex color strings as tinted swatches and marks one of them as selected.
 * onBindViewHolder passes each string and its position to ColorHolder.containerColor. That method
 * tints the swatch, shows viewColorSelect only at checkColorPosition and sends clicks to
 * onItemClick. A click does not move the mark by itself: the caller must call
 * setItemPlayingPosition, which refreshes the old and new rows.
 */
package g3.module.exposure.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.exposure.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_color_double_exposure.view.*

class ColorAdapter(
    private val onItemClick: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Filled once in init with 71 strings. Binding parses each one with Color.parseColor, which
    // throws on a string it cannot read.
    private val listColor = arrayListOf<String>()
    // Both fields start at 0, so the first swatch shows as selected until setItemPlayingPosition
    // runs, and that method sets both to the same value.
    private var mItemPlayingPosition = 0
    private var checkColorPosition = 0

    init {
        listColor.add("#FFFFFF")
        listColor.add("#F5F5F5")
        listColor.add("#E0E0E0")
        listColor.add("#9E9E9E")
        listColor.add("#616161")
        listColor.add("#212121")
        listColor.add("#FFF9C4")
        listColor.add("#FFF176")
        listColor.add("#FFEB3B")
        listColor.add("#FBC02D")
        listColor.add("#F57F17")
        listColor.add("#FFECB3")
        listColor.add("#FFD54F")
        listColor.add("#FFC107")
        listColor.add("#FFA000")
        listColor.add("#FF6F00")
        listColor.add("#FFCCBC")
        listColor.add("#FF8A65")
        listColor.add("#FF5722")
        listColor.add("#E64A19")
        listColor.add("#BF360C")
        listColor.add("#F0F4C3")
        listColor.add("#DCE775")
        listColor.add("#CDDC39")
        listColor.add("#AFB42B")
        listColor.add("#827717")
        listColor.add("#DCEDC8")
        listColor.add("#AED581")
        listColor.add("#8BC34A")
        listColor.add("#689F38")
        listColor.add("#33691E")
        listColor.add("#C8E6C9")
        listColor.add("#81C784")
        listColor.add("#4CAF50")
        listColor.add("#388E3C")
        listColor.add("#1B5E20")
        listColor.add("#B2DFDB")
        listColor.add("#4DB6AC")
        listColor.add("#009688")
        listColor.add("#00796B")
        listColor.add("#004D40")
        listColor.add("#B2EBF2")
        listColor.add("#4DD0E1")
        listColor.add("#00BCD4")
        listColor.add("#0097A7")
        listColor.add("#006064")
        listColor.add("#BBDEFB")
        listColor.add("#64B5F6")
        listColor.add("#2196F3")
        listColor.add("#1976D2")
        listColor.add("#0D47A1")
        listColor.add("#C5CAE9")
        listColor.add("#7986CB")
        listColor.add("#3F51B5")
        listColor.add("#303F9F")
        listColor.add("#1A237E")
        listColor.add("#D1C4E9")
        listColor.add("#9575CD")
        listColor.add("#673AB7")
        listColor.add("#512DA8")
        listColor.add("#311B92")
        listColor.add("#E1BEE7")
        listColor.add("#BA68C8")
        listColor.add("#9C27B0")
        listColor.add("#7B1FA2")
        listColor.add("#4A148C")
        listColor.add("#F8BBD0")
        listColor.add("#F06292")
        listColor.add("#E91E63")
        listColor.add("#C2185B")
        listColor.add("#880E4F")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.item_color_double_exposure, parent, false
        )
        return ColorHolder(viewHolder)
    }

    override fun getItemCount(): Int = listColor.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }


    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerColor(item: String, position: Int) {
            // The string is parsed again on every bind, so "#FFFFFF", for example, tints
            // viewBackground opaque white.
            containerView.viewBackground.setColorFilter(Color.parseColor(item))
            // Set on every bind so the callback reports the string and position this holder shows
            // now, not those of a row it showed earlier.
            listener(position, item)
            // Both branches set visibility because holders are recycled, and a holder that showed
            // the mark must hide it when bound to another row.
            if (position == checkColorPosition) {
                containerView.viewColorSelect.visibility = View.VISIBLE
            } else {
                containerView.viewColorSelect.visibility = View.GONE
            }
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }

    // Example: with row 0 selected, calling with 5 refreshes row 0, stores 5 in both fields, then
    // refreshes row 5, whose rebind shows the mark.
    fun setItemPlayingPosition(position: Int) {
        val previousPlayingItemPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        // A stored -1 skips the refresh of an old row.
        if (previousPlayingItemPosition != -1) {
            notifyItemChanged(previousPlayingItemPosition)
        }
        val prePosition = checkColorPosition
        if (prePosition != -1) {
            notifyItemChanged(prePosition)
        }

        // Must be set before the final notify, because each rebind compares its position with this
        // field when it runs.
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
