/*
 * Lists one selectable entry per item in PorterDuffXfermodeList.LIST_MODE, titled from
 * LIST_MODE_VIEW, and gives the entry at currentPosition bold black text and a stroked background.
 * A tap only reports the mode and position; the highlight moves when the caller calls
 * setCurrentPosition.
 */
package g3.module.cartoonmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.utils.PorterDuffXfermodeList

class CartoonModeAdapter (private val context: Context): RecyclerView.Adapter<CartoonModeHolder>() {

    /*
        global
     */

    var listener: OnModeStyleListener? = null
    /**
     * Starts at 0, so the first mode shows as selected before any tap.
     */
    private var currentPosition = 0

    /*
        core
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoonModeHolder {
        return CartoonModeHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_cartoon_mode_style,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return PorterDuffXfermodeList.LIST_MODE.size
    }

    override fun onBindViewHolder(holder: CartoonModeHolder, position: Int) {
        val mode = PorterDuffXfermodeList.LIST_MODE[position]
        // Indexed by the same position, so LIST_MODE_VIEW needs at least as many titles as
        // LIST_MODE or binding throws.
        val title = PorterDuffXfermodeList.LIST_MODE_VIEW[position]
        holder.txtTitle.text = title

        if(currentPosition == position){
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.cartoon_black))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Semi_Bold)
            holder.titleItem.setBackgroundResource(R.drawable.cartoon_shape_stroke)
        }else{
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.cartoon_gray3))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.titleItem.setBackgroundResource(R.drawable.cartoon_shape_3)
        }

        holder.titleItem.setOnClickListener {
            // Does not move the highlight itself; the listener must call setCurrentPosition.
            listener?.onSelectMode(mode, position)
        }
    }

    /*
        utils
     */

    fun setCurrentPosition(position: Int){
        // Old row first so it loses the highlight, e.g. moving from 0 to 3 rebinds rows 0 and 3.
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(position)
    }
}
