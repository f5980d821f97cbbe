package g3.module.cartoonmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.R

/**
 * The folder strip above the style list: one title per folder; a tap reports the folder and the
 * position of its first style in the flat style list.
 */
class CartoonTitleStyleAdapter(private val context: Context) : RecyclerView.Adapter<CartoonModeHolder>() {
    private var listener: OnTitleStyleListener? = null
    private var positions: List<Int> = emptyList()
    private var currentPosition = 0

    fun setListener(listener: OnTitleStyleListener) {
        this.listener = listener
    }

    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(position)
    }

    /** The flat-list positions of each folder's first style, one per folder. */
    fun setPositionInListStyle(list: ArrayList<Int>) {
        positions = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartoonModeHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_cartoon_mode_style, parent, false))

    override fun getItemCount() = positions.size

    override fun onBindViewHolder(holder: CartoonModeHolder, position: Int) {
        holder.txtTitle.text = context.getString(R.string.cartoon_folder, position + 1)
        holder.txtTitle.setTextColor(ContextCompat.getColor(context, if (position == currentPosition) R.color.cartoon_black else R.color.cartoon_gray3))
        holder.titleItem.setOnClickListener { listener?.onSelectTitle(position, positions[position]) }
    }
}
