/*
 * Shows a horizontal strip of colour group titles from BgChangeColorModel items. Each row shows
 * name_vi under a Vietnamese locale and name_en otherwise. The row at currentPosition is drawn
 * purple bold, and the rest grey regular. A tap hands the model and its position to
 * onTitleSelectListener, which is expected to call setCurrentPosition to move the highlight.
 * setData loads a new list and rebinds everything.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel

import java.util.Locale

class BGChangeTitleHorizontalColorAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<TitleColorViewHolder>() {

    /**
     * Listener for title taps; a null value ignores them.
     */
    var onTitleSelectListener: OnTitleColorSelectListener? = null

    private var listTitle: MutableList<BgChangeColorModel> = mutableListOf()
    /**
     * Highlighted index, defaulting to 0 and left as is by setData.
     */
    private var currentPosition = 0
    var language = Locale.getDefault().language.toString()

    /**
     * The default locale is read at each call, with "vi" matched ignoring case.
     */
    fun isLocaleVn() = Locale.getDefault().language.equals("vi", true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleColorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)

        return TitleColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleColorViewHolder, position: Int) {
        val title: BgChangeColorModel = listTitle[position]

        holder.titleItem.visibility = View.VISIBLE
        if (isLocaleVn()) {
            holder.txtTitle.text = title.name_vi
        } else {
            holder.txtTitle.text = title.name_en
        }
        // Selected and unselected rows set the same three properties, so a recycled view is fully
        // restyled either way.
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
            // The position is the one from this bind, refreshed whenever the row is rebound.
            onTitleSelectListener?.onSelectTitle(title, position)
        }
    }

    override fun getItemCount(): Int =
        if (listTitle.size != 0) listTitle.size else 0

    fun setCurrentPosition(position: Int) {
        // Notifies the old row first, then the new one; e.g. going from 1 to 4 redraws only rows 1
        // and 4.
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(position)
    }

    fun setData(
        _listTitle: MutableList<BgChangeColorModel>
    ) {
        // The caller's list is kept by reference and shown as is.
        listTitle = _listTitle
        notifyDataSetChanged()
    }
}
