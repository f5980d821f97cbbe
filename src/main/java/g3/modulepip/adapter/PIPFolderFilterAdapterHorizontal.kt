/*
 * Shows a horizontal row of folder names and labels each row with the Vietnamese name when the
 * device language is "vi", otherwise with the English name. One row is marked with a coloured
 * label on a filled background, and the other rows get white text on the unselected background.
 * The marked row is stored in checkColorPosition and changes only through checkFolderPosition,
 * which rebinds the old and new rows. A tap paints the selected background on the tapped row at
 * once and passes its position and title to the FolderAdapterListener given to setOnFolderClick.
 */
package g3.modulepip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import g3.modulepip.R
import g3.modulepip.entities.PIPFolderNameHorizontal
import java.util.ArrayList
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

class PIPFolderFilterAdapterHorizontal(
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
            R.layout.pip_item_folder_horizontal,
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

        // Binding the marked row also calls scrollPosition, so every rebind of that row asks the
        // listener to scroll again.
        if (position == checkColorPosition) {
            colorAdapterListener?.scrollPosition(position)
            containerView.findViewById<TextView>(R.id.txtFolder)
                .setTextColor(itemView.context.resources.getColor(R.color.c_pip_colorSaveFile_d))
            containerView.findViewById<ConstraintLayout>(R.id.ctView)
                .background = itemView.context.resources.getDrawable(R.drawable.pip_custom_bg_title_horizontal_sky)

        } else {
            containerView.findViewById<TextView>(R.id.txtFolder)
                .setTextColor(itemView.context.resources.getColor(R.color.c_pip_white))
            containerView.findViewById<ConstraintLayout>(R.id.ctView)
                .background = itemView.context.resources.getDrawable(R.drawable.pip_custom_bg_title_un_horizontal_sky)
        }
            // The click handler is replaced on every bind, so the captured position and title
            // match the item shown.
            listener(position, item.title)

    }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // Only the tapped row's background changes here. The previously marked row keeps
                // its selected background until checkFolderPosition rebinds it.
                containerView.findViewById<ConstraintLayout>(R.id.ctView)
                    .background = itemView.context.resources.getDrawable(R.drawable.pip_custom_bg_title_horizontal_sky)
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

    private var mItemPlayingPosition = 0

    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    /**
     * Rebinds the previously marked rows, then the new one. Moving from 1 to 4 notifies 1 twice
     * (old mItemPlayingPosition and old checkColorPosition), sets checkColorPosition to 4 and
     * notifies 4, so row 1 returns to the unselected style.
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
    companion object {
        const val LANGUAGE_VI = "vi"
    }

}
