/*
 * Shows one row of filter_item_layout_camera per MagicFilterType. The row's only per-item state is
 * whether its filter_thumb_selected frame is visible. containerFilter makes that frame visible
 * when hawkUtils holds the filter's toString() key and hides it otherwise. onBindViewHolder
 * reaches containerFilter through the same holder cast pattern as StarFilterAdapter.
 */
package g3.module.module_camera.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.seu.magicfilter.filter.helper.MagicFilterType

import app.module.module_camera.R
import com.example.hometravelreskinv1.utils.HawkUtils

import kotlinx.android.extensions.LayoutContainer

class StarFilterHomeAdapter(
    private val filters: Array<MagicFilterType>,
    private val hawkUtils: HawkUtils<String>,
    private val hawkCheckFilter: HawkUtils<String>,
    private val itemClick: ((String) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is a single row type, and the view is inflated unattached because RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FilterStarHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.filter_item_layout_camera,
                parent,
                false
            )
        )
    }

    /**
     * One row per filter, so an empty array shows nothing.
     */
    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns FilterStarHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as FilterStarHolder).containerFilter(position)
    }

    inner class FilterStarHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun containerFilter(position: Int) {

            // Visibility is set in both branches because holders are recycled, and without the
            // else a reused row would keep the frame VISIBLE from an earlier filter held in
            // hawkUtils.
            if (hawkUtils.isItemExist(filters.get(position).toString()).equals(true)) {
                containerView.findViewById<FrameLayout>(R.id.filter_thumb_selected).visibility =
                    View.VISIBLE
            } else {
                containerView.findViewById<FrameLayout>(R.id.filter_thumb_selected).visibility =
                    View.GONE
            }


        }
    }
}
