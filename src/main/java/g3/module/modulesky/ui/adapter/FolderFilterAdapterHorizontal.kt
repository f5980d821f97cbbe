/*
 * Lists folder names horizontally with two independent highlights. The row whose item title equals
 * the adapter's title gets a highlighted background. The row at checkColorPosition gets accent
 * text and a visible llViewItem. Taps change only the title highlight and report through
 * FolderAdapterListener, while the checked row moves only through checkFolderPosition.
 */
package g3.module.modulesky.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.module.modulesky.R
import g3.module.modulesky.data.entities.FolderNameHorizontal

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class FolderFilterAdapterHorizontal(private val listColor: ArrayList<FolderNameHorizontal>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var checkColorPosition = 0
    private var colorAdapterListener: FolderAdapterListener? = null
    /**
     * Assigned only together with checkColorPosition, so both always hold the same index.
     */
    private var mItemPlayingPosition = 0
    private var title: String = ""

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    /**
     * Takes a folder title, not an index, and rebinds all rows so the old and new backgrounds both
     * update.
     */
    fun setItemPlayingPosition(name: String) {
        this.title = name
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_folder_horizontal_module_filter_new_v1_reskin, parent, false)
        return ColorHolder(v)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ColorHolder
        val folder: FolderNameHorizontal = listColor[position]
        holder.containerColor(folder, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * Captured once per holder from the inflated layout, so a recycled row that was
         * highlighted can return to the layout's own background.
         */
        private val defaultBackground = itemView.findViewById<LinearLayout>(R.id.ctView).background

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            // Read on every bind; any language other than Vietnamese falls back to nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView.findViewById<TextView>(R.id.txtFolder).text = item.nameVi
            }else{
                containerView.findViewById<TextView>(R.id.txtFolder).text = item.nameEn
            }
            containerView.findViewById<LinearLayout>(R.id.ctView).background = if (item.title == title) {
                itemView.context.resources.getDrawable(R.drawable.custom_bg_title_horizontal_sky)
            } else {
                defaultBackground
            }
            // scrollPosition fires on every bind of the checked row, not only when the check
            // moves, so the listener can see repeated calls for one position.
            if (position == checkColorPosition) {
                colorAdapterListener?.scrollPosition(position)
                containerView.findViewById<TextView>(R.id.txtFolder).setTextColor(itemView.context.resources.getColor(R.color.color_F66F4D))
                containerView.findViewById<LinearLayout>(R.id.llViewItem).visibility = View.VISIBLE
            } else {
                containerView.findViewById<TextView>(R.id.txtFolder).setTextColor(itemView.context.resources.getColor(R.color.color_6B7984))
                containerView.findViewById<LinearLayout>(R.id.llViewItem).visibility = View.GONE
            }
            listener(position, item.title)
        }

        /**
         * Captures position and title from this bind. The background is set at once, then
         * notifyDataSetChanged redraws every row against the new title.
         */
        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                containerView.findViewById<LinearLayout>(R.id.ctView).background = itemView.context.resources.getDrawable(R.drawable.custom_bg_title_horizontal_sky)
                title = item
                notifyDataSetChanged()
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    /**
     * Example: with row 2 checked, checkFolderPosition(5) redraws row 2 and then row 5 in the
     * checked style. Passing -1 clears the check, and on the next call the -1 guards skip
     * redrawing the missing old row.
     */
    fun checkFolderPosition(position: Int) {
        val lastPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    companion object{
        const val LANGUAGE_VI = "vi"
    }
}
