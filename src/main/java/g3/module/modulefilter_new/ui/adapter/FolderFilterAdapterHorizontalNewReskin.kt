/*
 * Shows a horizontal row of folder titles. The selected one gets an accent text colour and a
 * visible llViewItem, and the others get a grey colour with llViewItem hidden. The label follows
 * the device locale, Vietnamese or English. checkColorPosition decides which row is drawn as
 * selected. setItemPlayingPosition jumps to a folder by title and rebinds everything, while
 * checkFolderPosition refreshes only the old and new rows. Clicks and scroll requests go out
 * through FolderAdapterListener, which setOnFolderClick must set before binding.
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
import kotlinx.android.synthetic.main.item_folder_horizontal_module_filter_new_v1_reskin.*

class FolderFilterAdapterHorizontalNewReskin(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts at 0, so the first folder shows as selected until another one is chosen.
    private var checkColorPosition = 0
    private var title = ""
    private var colorAdapterListener: FolderAdapterListener? = null
    // The previous selection, used by checkFolderPosition to rebind the row that loses its
    // highlight.
    private var mItemPlayingPosition = 0

    companion object {
        const val LANGUAGE_VI = "vi"
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder_horizontal_module_filter_new_v1_reskin, parent, false)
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
            // Any language other than the "vi" code shows nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                txtFolder.text = item.nameVi
            } else {
                txtFolder.text = item.nameEn
            }
            // scrollPosition fires on every bind of the selected row, so a full rebind or
            // notifyItemChanged calls it again.
            if (position == checkColorPosition) {
                colorAdapterListener?.scrollPosition(position)

                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_F66F4D))
                // GONE rather than INVISIBLE, so unselected rows take no space for the indicator.
                llViewItem.visibility = View.VISIBLE

            } else {
                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_6B7984))
                llViewItem.visibility = View.GONE
            }

            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {

            itemView.setOnClickListener {
                // A click does not change the look here; the highlight moves only when the
                // listener calls checkFolderPosition or setItemPlayingPosition.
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
        // The first folder with an equal title wins; with no match, both indices are left
        // unchanged.
        val index = listColor.indexOfFirst { it.title == name }
        if (index != -1) {
            checkColorPosition = index
            mItemPlayingPosition = index
        }
        // Every row is rebound whether or not a title matched, so scrollPosition fires again for
        // the selected row.
        notifyDataSetChanged()
    }

    // Refreshes the previously selected items and marks the new position as selected
    fun checkFolderPosition(position: Int) {
        // Example: moving from 1 to 4 notifies row 1, row 1 again via checkColorPosition, and row
        // 4. Row 4 draws as selected because checkColorPosition changes before the rebind runs.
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
