/*
 * Shows one row per MagicFilterType, with a thumbnail and name from FilterTypeHelper, a star
 * tinted by whether hawkUtils holds the filter's toString() key, and a check background set by
 * whether hawkCheckFilter holds that key. onCreateViewHolder inflates the row, and
 * onBindViewHolder hands the position to containerFilter. containerFilter draws the row and
 * installs the click listeners. Those listeners change the two lists and then call
 * notifyItemChanged, so the row rebinds and redraws from the updated lists. itemClick fires only
 * when the star is tapped on a filter already held in hawkUtils.
 */
package g3.module.module_camera.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seu.magicfilter.filter.helper.MagicFilterType

import app.module.module_camera.R
import g3.module.module_camera.helper.FilterTypeHelper
import com.example.hometravelreskinv1.utils.HawkUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_item_list_filter_camera.view.*

class StarFilterAdapter(
    private val filters: Array<MagicFilterType>,
    private val hawkUtils: HawkUtils<String>,
    private val hawkCheckFilter: HawkUtils<String>,
    private val itemClick: ((String) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Every row uses the same layout, and viewType is ignored.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FilterStarHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_list_filter_camera,
                parent,
                false
            )
        )
    }

    // Row count follows the array, so an empty array shows no rows.
    override fun getItemCount(): Int {
        return filters.size
    }

    // The cast holds because onCreateViewHolder only ever creates FilterStarHolder.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as FilterStarHolder).containerFilter(position)
    }

    inner class FilterStarHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * The lambdas capture the bind-time position and read the lists when tapped, so each
         * change depends on notifyItemChanged to rebind the row.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun containerFilter(position: Int) {

            // FilterTypeHelper maps the filter to a drawable id for the thumbnail.
            containerView.imgFilter.setImageResource(
                FilterTypeHelper.FilterType2Thumb(filters.get(position))
            )
            containerView.txtFilter.text = filters.get(position).let {
                FilterTypeHelper.FilterType2Name(
                    it
                )
            }
            // Both lists use filters[position].toString() as the key, so entries added elsewhere
            // must use that same string to match.
            if (hawkUtils.isItemExist(filters.get(position).toString())) {
                // Both branches set the tint because holders are recycled, and a skipped branch
                // would keep the previous filter's colour.
                containerView.imgStar.setColorFilter(itemView.context.resources.getColor(R.color.color_star_select))
            } else {
                containerView.imgStar.setColorFilter(itemView.context.resources.getColor(R.color.color_star_un_select))

            }

            // The SuppressLint covers these Resources.getDrawable calls.
            if (hawkCheckFilter.isItemExist(filters.get(position).toString())) {
                containerView.imgCheckList.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_star_home)
                Log.d("hawkCheckFilter", "true")
            } else {
                containerView.imgCheckList.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_star_home_select_adapter)
                Log.d("hawkCheckFilter", "false")
            }

            // A starred filter reports the click; otherwise it is checked first, then starred.
            containerView.imgStar.setOnClickListener {
                // For a filter in neither list, the first tap adds it to hawkCheckFilter, the
                // second tap adds it to hawkUtils, and the third tap calls itemClick with its key.
                if (hawkUtils.isItemExist(filters.get(position).toString()).equals(true)) {
                    itemClick.invoke(filters.get(position).toString())
                } else if (hawkCheckFilter.isItemExist(filters.get(position).toString())
                        .equals(true)
                ) {
                    hawkUtils.addCacheItem(filters.get(position).toString())
                } else {
                    hawkCheckFilter.addCacheItem(filters.get(position).toString())
                }
                // Rebinding redraws the tint and background from the updated lists.
                notifyItemChanged(position)
            }
            containerView.imgCheck.setOnClickListener {
                // Position 0 is skipped, so this handler never changes the first filter's check
                // state.
                if (position > 0) {
                    if (hawkCheckFilter.isItemExist(filters.get(position).toString())
                            .equals(true)
                    ) {
                        // Unchecking also drops the star, so through this handler a starred filter
                        // does not stay unchecked.
                        hawkCheckFilter.removeItem(filters.get(position).toString())
                        if (hawkUtils.isItemExist(filters.get(position).toString()).equals(true)) {
                            hawkUtils.removeItem(filters.get(position).toString())
                        }
                    } else {
                        // Checking does not star the filter, because starring happens on a later
                        // star tap.
                        hawkCheckFilter.addCacheItem(filters.get(position).toString())
                    }
                    Log.d("imgCheck", "position=" + position)
                    notifyItemChanged(position)

                }

            }


        }
    }
}
