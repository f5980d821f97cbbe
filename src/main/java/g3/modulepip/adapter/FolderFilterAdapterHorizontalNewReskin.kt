/*
 * Shows a horizontal row of folder names and labels each row with the Vietnamese name when the
 * device language is "vi", otherwise with the English name. One row is marked with a coloured
 * label and a visible indicator bar. The marked row is held in checkColorPosition and changes only
 * through checkFolderPosition, which rebinds the old and new rows. A tap does not move the mark;
 * it passes the row's position and title to the FolderAdapterListener given to setOnFolderClick.
 */
package g3.modulepip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.modulepip.R
import g3.modulepip.entities.PIPFolderNameHorizontal
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

class FolderFilterAdapterHorizontalNewReskin(
    private val listColor: ArrayList<PIPFolderNameHorizontal>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the marked row. It starts at 0, so the first folder is marked before
     * checkFolderPosition is ever called.
     */
    private var checkColorPosition: Int = 0
    /**
     * Stays null until setOnFolderClick is called; until then, taps and scroll requests are
     * dropped by the safe calls.
     */
    private var colorAdapterListener: FolderAdapterListener? = null
    private var title: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_folder_horizontal_module_filter_new_v1_reskin,
            parent,
            false
        )
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listData = listColor[position]
        (holder as ColorHolder).containerColor(listData, position)
    }

    inner class ColorHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerColor(item: PIPFolderNameHorizontal, position: Int) {
            if (Locale.getDefault().language == LANGUAGE_VI)
                containerView.findViewById<TextView>(R.id.txtFolder).text = item.nameVi
            else {
                containerView.findViewById<TextView>(R.id.txtFolder).text = item.nameEn
            }
            // Binding the marked row also calls scrollPosition, so every rebind of that row (for
            // example after notifyDataSetChanged) asks the listener to scroll again.
            if (position == checkColorPosition) {
                colorAdapterListener?.scrollPosition(position)
                containerView.findViewById<TextView>(R.id.txtFolder)
                    .setTextColor(itemView.context.resources.getColor(R.color.c_pip_FF635F))
                containerView.findViewById<LinearLayout>(R.id.llViewItem).visibility = View.VISIBLE
            } else {
                containerView.findViewById<TextView>(R.id.txtFolder)
                    .setTextColor(itemView.context.resources.getColor(R.color.c_mt_black))
                containerView.findViewById<LinearLayout>(R.id.llViewItem).visibility = View.GONE
            }
            // The click handler is replaced on every bind, so the captured position and title
            // match the item this holder currently shows.
            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                title = item
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    /*
     * LISTENER
     */
    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    private var mItemPlayingPosition = 0

    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    /**
     * Rebinds the previously marked rows, then the new one. Moving from 2 to 5 notifies 2 (old
     * mItemPlayingPosition), notifies 2 again (old checkColorPosition), sets checkColorPosition to
     * 5 and notifies 5, so row 2 loses the mark and row 5 gains it.
     */
    fun checkFolderPosition(position: Int){
        val oldItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldItemPlayingPosition != -1)
            notifyItemChanged(oldItemPlayingPosition)
        if(checkColorPosition != -1)
            notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
