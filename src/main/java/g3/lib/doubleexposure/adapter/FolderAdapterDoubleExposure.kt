/*
 * Lists folder names as tabs, picking the Vietnamese or English label from the device language,
 * and highlights the row at checkColorPosition. A tap passes the row and the folder's title to
 * folderClick, but the highlight moves only when the caller calls checkFolderPosition. Binding the
 * highlighted row also asks the listener to scroll to it.
 */
package g3.lib.doubleexposure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.lib.doubleexposure.R
import g3.lib.doubleexposure.data.entities.FolderNameHorizontal

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_double_expsure.view.*

class FolderAdapterDoubleExposure(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var colorAdapterListener: FolderAdapterListener? = null

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.item_folder_double_expsure,
            parent,
            false
        )
        return ColorHolder(inflater)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorData = listColor[position]
        (holder as ColorHolder).containerColor(colorData, position)
    }

    private var title = ""

    // Stores the name and redraws every row; the highlight itself depends on checkColorPosition,
    // not on title.
    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    private var mItemPlayingPosition = 0
    private var checkColorPosition = 0

    // Old rows are notified before the marker moves. Example: moving from row 0 to row 3 notifies
    // row 0 twice and then row 3.
    fun checkFolderPosition(position: Int) {
        val temp = mItemPlayingPosition
        mItemPlayingPosition = position
        if (temp != RecyclerView.NO_POSITION) notifyItemChanged(temp)
        if (checkColorPosition != RecyclerView.NO_POSITION) notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    inner class ColorHolder internal constructor(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerColor(data: FolderNameHorizontal, position: Int) {
            // Any language other than vi, such as en or fr, gets nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                itemView.txtFolder.text = data.nameVi
            } else {
                itemView.txtFolder.text = data.nameEn
            }
            // scrollPosition fires on every bind of the selected row, not only when the selection
            // changes.
            if (position == checkColorPosition) {
                colorAdapterListener?.scrollPosition(position)
                itemView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.colorSaveFile_d))
                itemView.llViewItem.visibility = View.VISIBLE
            } else {
                itemView.llViewItem.visibility = View.GONE
                itemView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_6B7984))
            }

            listener(position, data.title)
        }

        /**
         * The callback receives data.title, not the label shown on screen.
         */
        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                title = item
                colorAdapterListener?.folderClick(
                    position,
                    item
                )
            }
        }
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }
}
