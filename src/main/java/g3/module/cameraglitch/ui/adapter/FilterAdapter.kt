/*
 * Lists DataConfigCamera entries as images loaded by Glide from each item's res value, marking at
 * most one row as selected. A tap only reports the item and its bound position through onItemClick
 * and does not move the marker by itself. The caller must pass the chosen position to
 * setItemPlayingPosition, which updates currentPosition and rebinds the old and new rows so bind
 * can show or hide the marker.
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

class FilterAdapter(
    private val listRatio: ArrayList<DataConfigCamera>,
    private val onItemClick: (data: DataConfigCamera, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the marked row; the starting value -1 matches no bound position, so no marker shows
     * until setItemPlayingPosition is called.
     */
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RatioViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_filter, parent, false)
        )

    override fun getItemCount(): Int = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        (holder as RatioViewHolder).bind(item, position)
    }

    fun setItemPlayingPosition(position: Int) {
        // The old index is saved before being overwritten so both rows can be rebound; moving from
        // 2 to 5 redraws row 5 with the marker and row 2 without it.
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
            // Both branches set the visibility because holders are reused, so a holder that last
            // showed the marker would otherwise keep it on another row.
            if (position == currentPosition) {
                containerView.findViewById<View>(R.id.viewSelectCameraFilter).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.viewSelectCameraFilter).visibility = View.GONE
            }
            // Each bind replaces the listener, so a tap reports this bind's item and position, not
            // those of a row the holder showed before.
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }
}
