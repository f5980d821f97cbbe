/*
 * Shows the same fixed hex palette as a row of swatches, using the item_color_reskin layout, and
 * marks the selected swatch both with a visible mark and by enlarging it. init fills the list
 * once, and onBindViewHolder passes each hex string and index to ColorHolder. ColorHolder tints
 * the swatch, wires the click callback and compares the index with checkColorPosition to pick the
 * selected or plain look. Selection changes only through setItemPlayingPosition, which asks
 * RecyclerView to rebind the old and new rows so each one reruns that comparison.
 */
package g3.module.border.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.border.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_color_reskin.view.*

class ColorReskinAdapter(private val onItemClick: (String, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The strings are parsed by Color.parseColor at bind time, so every entry must be a hex form
    // parseColor accepts or binding that row throws.
    private val listColor = arrayListOf<String>()
    // Both fields start at 0, so before setItemPlayingPosition is first called the first swatch is
    // drawn selected and enlarged.
    private var mItemPlayingPosition: Int = 0
    private var checkColorPosition: Int = 0

    init {
        listColor.addAll(arrayListOf<String>().apply {
            add("#FFFFFF")
            add("#F5F5F5")
            add("#E0E0E0")
            add("#9E9E9E")
            add("#616161")
            add("#212121")
            add("#FFF9C4")
            add("#FFF176")
            add("#FFEB3B")
            add("#FBC02D")
            add("#F57F17")
            add("#FFECB3")
            add("#FFD54F")
            add("#FFC107")
            add("#FFA000")
            add("#FF6F00")
            add("#FFCCBC")
            add("#FF8A65")
            add("#FF5722")
            add("#E64A19")
            add("#BF360C")
            add("#F0F4C3")
            add("#DCE775")
            add("#CDDC39")
            add("#AFB42B")
            add("#827717")
            add("#DCEDC8")
            add("#AED581")
            add("#8BC34A")
            add("#689F38")
            add("#33691E")
            add("#C8E6C9")
            add("#81C784")
            add("#4CAF50")
            add("#388E3C")
            add("#1B5E20")
            add("#B2DFDB")
            add("#4DB6AC")
            add("#009688")
            add("#00796B")
            add("#004D40")
            add("#B2EBF2")
            add("#4DD0E1")
            add("#00BCD4")
            add("#0097A7")
            add("#006064")
            add("#BBDEFB")
            add("#64B5F6")
            add("#2196F3")
            add("#1976D2")
            add("#0D47A1")
            add("#C5CAE9")
            add("#7986CB")
            add("#3F51B5")
            add("#303F9F")
            add("#1A237E")
            add("#D1C4E9")
            add("#9575CD")
            add("#673AB7")
            add("#512DA8")
            add("#311B92")
            add("#E1BEE7")
            add("#BA68C8")
            add("#9C27B0")
            add("#7B1FA2")
            add("#4A148C")
            add("#F8BBD0")
            add("#F06292")
            add("#E91E63")
            add("#C2185B")
            add("#880E4F")
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_color_reskin, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = listColor[position]
        (holder as ColorHolder).containerColor(color,position)
    }

    inner class ColorHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun containerColor(item: String, position: Int) {
            containerView.viewBackground.setColorFilter(Color.parseColor(item))
            listener(position,item)
            if (position == checkColorPosition) {
                containerView.viewColorSelect.visibility = View.VISIBLE
                // Animates the whole item to 1.2 times its size over 50 ms, so the selected swatch
                // stands out from its neighbours.
                ViewAnimator.animate(itemView).scale(1.2f,1.2f).duration(50).start()
            }else{
                containerView.viewColorSelect.visibility = View.GONE
                // The scale is set back to 1 on every unselected bind because recycled holders
                // keep their scale, and a holder that once showed the selected swatch would
                // otherwise stay enlarged.
                ViewAnimator.animate(itemView).scale(1f).duration(50).start()
            }
        }

        private fun listener(position: Int,item: String) {
            // The click handler captures the hex string and position of this bind, and it does not
            // change the selection itself; the owner decides whether to call
            // setItemPlayingPosition.
            itemView.setOnClickListener {
                onItemClick(item,position)
            }
        }
    }

    // Rebinds the old selected row so it shrinks and hides its mark, then rebinds the new one so
    // it grows. Moving from 0 to 4 notifies row 0 twice, then row 4.
    fun setItemPlayingPosition(position: Int) {
        val previous = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }


}
