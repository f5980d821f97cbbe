/*
 * Does the same work as FilterAdapter but inflates layout_adapter_filter_image for each row.
 * Items' res values are loaded into imgDataFilter by Glide, and viewSelectCameraFilter is shown
 * only on the row equal to currentPosition. Taps go to onItemClick, and the marker moves only when
 * the caller passes a position to setItemPlayingPosition, which rebinds the affected rows.
 */
package g3.module.cameraglitch.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.entities.DataConfigCamera
import kotlinx.android.extensions.LayoutContainer

class ImageFilterAdapter(
    private val listRatio: ArrayList<DataConfigCamera>,
    private val onItemClick: (data: DataConfigCamera, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selected row index; -1 marks no row, since positions start at 0.
     */
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RatioViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_filter_image, parent, false)
        )

    override fun getItemCount(): Int = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        (holder as RatioViewHolder).bind(item, position)
    }

    fun setItemPlayingPosition(position: Int) {
        // After the move, the previous and new rows are both rebound; from 0 to 3, row 3 gains the
        // marker and row 0 loses it, and on the first call the old index is -1.
        val lastPlayingPos = currentPosition
        currentPosition = position
        notifyItemChanged(currentPosition)
        notifyItemChanged(lastPlayingPos)
    }

    inner class RatioViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: DataConfigCamera, position: Int) {
            Glide.with(itemView.context)
                .load(item.res)
                .into(containerView.findViewById<RoundedImageView>(R.id.imgDataFilter))
            // Visibility is set on every bind because a recycled holder keeps whatever state its
            // last row left behind.
            if (position == currentPosition) {
                containerView.findViewById<View>(R.id.viewSelectCameraFilter).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.viewSelectCameraFilter).visibility = View.GONE
            }
            // The lambda holds the position from this bind, and it is replaced on each rebind, so
            // the callback gets the row as it was last bound.
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }
}
