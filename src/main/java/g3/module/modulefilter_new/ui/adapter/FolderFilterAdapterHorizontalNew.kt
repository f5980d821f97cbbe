/*
 * Shows a horizontal row of folder titles and highlights one selected row. Each label is in
 * Vietnamese or English depending on the device locale. checkColorPosition decides which row is
 * drawn as selected, and mItemPlayingPosition holds the last selection so checkFolderPosition can
 * refresh it. setItemPlayingPosition finds a folder by title and moves the highlight there. Clicks
 * and scroll requests reach the caller only through FolderAdapterListener, so setOnFolderClick
 * must be called before rows are bound.
 */
package g3.module.modulefilter_new.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.modulefilter_new.R
import g3.module.modulefilter_new.data.entities.filtersky.FolderNameHorizontal

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_horizontal_module_filter_new_v1.*

class FolderFilterAdapterHorizontalNew(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts at 0, so the first folder is highlighted before any selection is made.
    private var checkColorPosition = 0
    // Holds the last title set by a click or by setItemPlayingPosition.
    private var title = ""
    private var colorAdapterListener: FolderAdapterListener? = null
    // The previous selection, kept so checkFolderPosition can rebind the row that loses its
    // highlight.
    private var mItemPlayingPosition = 0

    companion object {
        const val LANGUAGE_VI = "vi"
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder_horizontal_module_filter_new_v1, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {

        override val containerView: View?
            get() = itemView

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            // Any language other than the "vi" code falls back to nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                txtFolder.text = item.nameVi
            } else {
                txtFolder.text = item.nameEn
            }
            // This runs on every bind of the selected row, including rebinds after
            // notifyItemChanged, so scrollPosition can fire many times for one selection.
            if (position == checkColorPosition) {
                colorAdapterListener?.scrollPosition(position)

                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_sky_select))
                ctView.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_horizontal_sky)

            } else {
                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_white_new))
                ctView.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_un_horizontal_sky)

            }

            // The click handler is set again on every bind so that it captures this row's current
            // position and title rather than those of a recycled row.
            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {

            itemView.setOnClickListener {
                // Only this row's background changes at once. Its text colour and the old row's
                // look update only if the listener then calls checkFolderPosition or
                // setItemPlayingPosition.
                ctView.background =
                    itemView.context.resources.getDrawable(R.drawable.custom_bg_title_horizontal_sky)
                title = item
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)

    }

    fun setItemPlayingPosition(name: String) {
        this.title = name;
        // The first folder with an equal title wins. If none matches, the highlight stays where it
        // is and all rows are rebound.
        val index = listColor.indexOfFirst { it.title == name }
        if (index != -1) checkFolderPosition(index) else notifyDataSetChanged()
    }

    // Refreshes the previously selected items and marks the new position as selected
    fun checkFolderPosition(position: Int) {
        // Example: moving from 2 to 5 rebinds row 2 (notified twice when both fields hold 2) and
        // row 5. Row 5 then draws as selected because checkColorPosition is updated before the
        // rebind runs.
        val oldItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldItemPlayingPosition != -1) {
            notifyItemChanged(oldItemPlayingPosition)
        }

        val mCheckColor = checkColorPosition
        if (mCheckColor != -1) {
            notifyItemChanged(mCheckColor)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

}
