/*
 * Shows a horizontal strip of category titles from a list of DataSuccess items. Each row shows the
 * Vietnamese or English name, chosen by the device locale. The row at currentPosition gets purple
 * bold text and every other row gets grey regular text. A tap only reports the item and its
 * position to onTitleSelectListener; the caller must then call setCurrentPosition to move the
 * highlight. setData replaces the whole list and redraws every row.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.R

import java.util.Locale

class BGChangeTitleHorizontalAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<TitleViewHolder>() {

    /**
     * Receives title taps; while it is null, taps do nothing.
     */
    var onTitleSelectListener: OnTitleSelectListener? = null

    private var listTitle: MutableList<DataSuccess> = mutableListOf()
    /**
     * Index of the highlighted row. It starts at 0, so the first title is highlighted after the
     * first setData, and setData does not reset it.
     */
    private var currentPosition = 0
    var language = Locale.getDefault().language.toString()

    /**
     * Reads the default locale on each call, so rows bound after a locale change pick the new
     * language; "vi" is compared ignoring case.
     */
    fun isLocaleVn() = Locale.getDefault().language.equals("vi", true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)

        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val title: DataSuccess = listTitle[position]

        holder.titleItem.visibility = View.VISIBLE
        if (isLocaleVn()) {
            holder.txtTitle.text = title.name_vi
        } else {
            holder.txtTitle.text = title.name_en
        }
        // Both branches set colour, style and image, because a recycled holder keeps whatever the
        // previous row left on it.
        if (currentPosition == position) {
            // Apply font, color for selected tab
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.bgchange_purple))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Bold)
            holder.imgTitleType.setImageDrawable(null)
        } else {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.bgchange_c_85919B))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.imgTitleType.setImageDrawable(null)
        }

        holder.titleItem.setOnClickListener {
            // Passes the position from this bind; setCurrentPosition and setData rebind rows,
            // which refreshes it.
            onTitleSelectListener?.onSelectTitle(title, position)
        }
    }

    override fun getItemCount(): Int =
        if (listTitle.size != 0) listTitle.size else 0

    fun setCurrentPosition(position: Int) {
        // Old row is notified before currentPosition is overwritten; e.g. moving from 0 to 3
        // rebinds only rows 0 and 3.
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(position)
    }

    fun setData(
        _listTitle: MutableList<DataSuccess>
    ) {
        // Keeps the caller's list by reference, so later edits to it only show after another
        // notify.
        listTitle = _listTitle
        notifyDataSetChanged()
    }
}
