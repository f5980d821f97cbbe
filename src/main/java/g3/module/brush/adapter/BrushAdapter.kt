/*
 * Binds brush thumbnails into a strip, loading each one through Glide, and highlights the position
 * the caller marks with checkBgPosition. A tap does not highlight anything by itself. It only
 * reports the brush's stamp links, position and colour flag to onItemClick, so the caller decides
 * when the highlight moves.
 */
package g3.module.brush.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3.module.brush.R
import g3.module.brush.data.entities.BrushData

/** The brush strip: a tap hands the brush's stamp links, its position and its colour flag on. */
class BrushAdapter(
    private val listBrush: ArrayList<BrushData>,
    private val onItemClick: (ArrayList<String>, Int, Boolean) -> Unit
) : RecyclerView.Adapter<BrushAdapter.BrushHolder>() {

    /**
     * -1 means nothing is highlighted yet, so the first choice has no previous row to clear.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BrushHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brush, parent, false))

    override fun getItemCount() = listBrush.size

    override fun onBindViewHolder(holder: BrushHolder, position: Int) {
        val item = listBrush[position]
        Glide.with(holder.itemView.context).load(item.thumb).into(holder.imgBrush)
        holder.itemView.setBackgroundResource(if (position == selectedPosition) R.drawable.bg_brush_select else R.drawable.bg_brush)
        // The listener passes the position captured when the row was bound.
        holder.itemView.setOnClickListener { onItemClick(item.listIcon, position, item.isColorBrush) }
    }

    /** Marks the brush at position as the chosen one. */
    fun checkBgPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Only the old and the new rows are rebound, so just those two change background.
        if (previous != -1) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class BrushHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBrush: ImageView = itemView.findViewById(R.id.imgBrush)
    }
}
