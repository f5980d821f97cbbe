/*
 * Shows a fixed palette of twelve colours. Each swatch is tinted with its parsed hex value, and
 * the row at the playing position shows a selection marker. A tap only reports the colour and its
 * position, and the caller moves the marker with setItemPlayingPosition.
 */
package g3.module.brush.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import g3.module.brush.R

/** The colour strip of the colour brushes: a tap hands the "#RRGGBB" colour and its position on. */
open class ColorAdapterBrush(private val onItemClick: (String, Int) -> Unit) :
    RecyclerView.Adapter<ColorAdapterBrush.ColorHolder>() {

    private val listColor = arrayListOf(
        "#FFFFFF", "#212121", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
        "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800"
    )
    /**
     * Starts at 0, so the first colour is marked before any tap and there is no unselected state.
     */
    private var playingPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false))

    override fun getItemCount() = listColor.size

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val color = listColor[position]
        holder.viewBackground.setColorFilter(Color.parseColor(color))
        holder.viewColorSelect.visibility = if (position == playingPosition) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onItemClick(color, position) }
    }

    fun setItemPlayingPosition(position: Int) {
        val previous = playingPosition
        playingPosition = position
        // Rebinds the old and the new rows; passing the current position just rebinds that row
        // twice.
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewBackground: ImageView = itemView.findViewById(R.id.viewBackground)
        val viewColorSelect: View = itemView.findViewById(R.id.viewColorSelect)
    }
}
