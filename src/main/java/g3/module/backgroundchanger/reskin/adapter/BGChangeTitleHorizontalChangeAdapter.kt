/*
 * Shows a horizontal strip of background category titles from BackgroundDataHorizontal items. Each
 * row shows nameVi when the device language is Vietnamese and nameEn otherwise. The row whose
 * index equals currentPosition is styled purple and bold, and every other row grey and regular.
 * Taps go to onTitleSelectListener with the item and its index, and the highlight moves only when
 * the caller invokes setCurrentPosition. setData swaps in a new list and triggers a full redraw.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R
import g3.module.list.data.entities.BackgroundDataHorizontal

import java.util.Locale

class BGChangeTitleHorizontalChangeAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<TitleChangeViewHolder>() {

    /**
     * Tap callback; when it is unset, taps are dropped.
     */
    var onTitleSelectListener: OnTitleChangeSelectListener? = null

    private var listTitle: MutableList<BackgroundDataHorizontal> = mutableListOf()
    /**
     * Highlighted index, initially 0; it is kept unchanged when setData loads a new list.
     */
    private var currentPosition = 0
    var language = Locale.getDefault().language.toString()

    /**
     * Checked at every bind against the current default locale, case-insensitively.
     */
    fun isLocaleVn() = Locale.getDefault().language.equals("vi", true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleChangeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)

        return TitleChangeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleChangeViewHolder, position: Int) {
        val title: BackgroundDataHorizontal = listTitle[position]

        holder.titleItem.visibility = View.VISIBLE
        if (isLocaleVn()) {
            holder.txtTitle.text = title.nameVi
        } else {
            holder.txtTitle.text = title.nameEn
        }
        // Each branch resets text colour, text style and the icon, so a reused holder never keeps
        // the selected look.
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
            // Reports the index captured at bind time; rebinds from setCurrentPosition or setData
            // update it.
            onTitleSelectListener?.onSelectTitle(title, position)
        }
    }

    override fun getItemCount(): Int =
        if (listTitle.size != 0) listTitle.size else 0

    fun setCurrentPosition(position: Int) {
        // Invalidates the previously highlighted row before replacing the index; e.g. from 2 to 5,
        // rows 2 and 5 are rebound.
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(position)
    }

    fun setData(
        _listTitle: MutableList<BackgroundDataHorizontal>
    ) {
        // Stores the given list itself, not a copy.
        listTitle = _listTitle
        notifyDataSetChanged()
    }
}
