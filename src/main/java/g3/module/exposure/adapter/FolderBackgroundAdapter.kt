/*
 * Shows a horizontal list of folder names and marks one row as selected with a colour and a
 * visible indicator. Each name comes from the default locale: Vietnamese or English. The host
 * registers a FolderAdapterListener, and a row click reports the bound position and the item's
 * title through folderClick. checkFolderPosition moves the selection by rebinding the old and new
 * rows. Binding the selected row also fires scrollPosition, so every rebind of that row reports
 * the position again, including the full rebinds from setItemPlayingPosition.
 */
package g3.module.exposure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.lib.doubleexposure.data.entities.FolderNameHorizontal
import g3.module.exposure.R

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class FolderBackgroundAdapter(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row last passed to checkFolderPosition; it starts at 0 and is notified again when the
     * selection moves.
     */
    private var mItemPlayingPosition = 0
    /**
     * Row drawn as selected during binding; it starts at 0, so the first row is highlighted until
     * checkFolderPosition moves it.
     */
    private var checkColorPosition = 0

    /**
     * Written by row clicks and by setItemPlayingPosition; binding does not read it.
     */
    private var title = ""
    private var colorAdapterListener: FolderAdapterListener? = null

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_folder_over_double_exposure, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    /** Registers the listener for folder clicks and scrolling. */
    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    /**
     * Rebinds the previously tracked rows and the new one so only the new position draws as
     * selected. For example, moving from 2 to 5 rebinds row 2 (twice if both fields held 2) and
     * row 5. The -1 checks skip the notify when a field holds -1.
     */
    fun checkFolderPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) notifyItemChanged(previousItem)
        val previousColorPosition = checkColorPosition
        if (previousColorPosition != -1) notifyItemChanged(previousColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    /**
     * Stores the name and rebinds every row, which also fires scrollPosition again for the
     * selected row.
     */
    fun setItemPlayingPosition(name: String) {
        this.title = name

        notifyDataSetChanged()
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        fun containerColor(item: FolderNameHorizontal, position: Int) {
            containerView.apply {
                // Only the language code of the default locale is compared, so any Vietnamese
                // region shows nameVi and every other language falls back to nameEn.
                if (Locale.getDefault().language == "vi") {
                    findViewById<TextView>(R.id.txtFolder).text = item.nameVi
                } else {
                    findViewById<TextView>(R.id.txtFolder).text = item.nameEn
                }
                // Both branches set the colour and the indicator visibility because holders are
                // recycled and would otherwise keep the previous row's look.
                if (position == checkColorPosition) {
                    colorAdapterListener?.scrollPosition(position)
                    findViewById<TextView>(R.id.txtFolder).setTextColor(
                        itemView.context.resources.getColor(
                            R.color.colorSaveFile_d
                        )
                    )
                    findViewById<LinearLayout>(R.id.llViewItem).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llViewItem).visibility = View.GONE
                    findViewById<TextView>(R.id.txtFolder).setTextColor(
                        itemView.context.resources.getColor(R.color.color_6B7984)
                    )
                }
                listener(position, item.title)

            }

        }

        /**
         * A new click listener replaces the old one on every bind, so the position reported is the
         * one this holder was last bound at.
         */
        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {

                title = item
                colorAdapterListener?.folderClick(position, item)
            }
        }

        override val containerView: View
            get() = itemView
    }
}
