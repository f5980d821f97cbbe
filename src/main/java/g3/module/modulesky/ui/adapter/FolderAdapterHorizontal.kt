/*
 * Binds folder names into a horizontal list with two independent highlights. checkFolderPosition
 * moves the text highlight (accent text color, visible llViewItem, scrollPosition callback) by
 * index, while the background highlight follows the stored title, set by a click or by
 * setItemPlayingPosition. A click updates its own view at once and only refreshes the row that
 * held the previous title; every other change is drawn by rebinding.
 */
package g3.module.modulesky.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.modulesky.R
import g3.module.modulesky.data.entities.FolderNameHorizontal
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_horizontal_module_filter_new_v1_reskin.*

class FolderAdapterHorizontal(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Optional; while null, clicks and scroll requests are dropped.
    private var colorAdapterListener: FolderAdapterListener? = null
    // Title whose row shows the selected background; rows are matched by title, so every row
    // sharing it is drawn selected.
    private var title = ""
    private var checkColorPosition = 0
    private var mItemPlayingPosition = 0
    private var positionDefault = 0

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(
            R.layout.item_folder_horizontal_module_filter_new_v1_reskin,
            parent, false
        )
        return ColorHolder(listItem)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folder = listColor[position]
        (holder as ColorHolder).containerColor(folder, position)
    }

    inner class ColorHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Captured from the freshly inflated layout so recycled holders can restore the unselected
         * look.
         */
        private val defaultBackground = ctView.background

        fun containerColor(
            folder: FolderNameHorizontal,
            position: Int,
        ) {
            if (Locale.getDefault().language == LANGUAGE_VI) {
                txtFolder.text = folder.nameVi
            } else {
                txtFolder.text = folder.nameEn
            }

            if (position == checkColorPosition) {
                // Fires on every bind of the checked row, including rebinds caused by
                // notifications, not only when the check moves.
                colorAdapterListener?.scrollPosition(position, folder.title)
                txtFolder.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.color_F66F4D
                    )
                )
                llViewItem.visibility = View.VISIBLE
            } else {
                txtFolder.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.color_6B7984
                    )
                )
                llViewItem.visibility =
                    View.GONE
            }
            ctView.background = if (folder.title == title) {
                itemView.context.resources.getDrawable(
                    R.drawable.custom_bg_title_horizontal_sky
                )
            } else {
                defaultBackground
            }
            // The click listener is replaced on each bind so it captures this row's current
            // position and title.
            listener(position, folder.title)

        }


        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                ctView.background = itemView.context.resources.getDrawable(
                    R.drawable.custom_bg_title_horizontal_sky
                )
                val lastTitle = title
                title = item
                // Found by title because the old row's index is not stored; the clicked row itself
                // is not notified since its background was set above.
                val lastIndex = listColor.indexOfFirst { it.title == lastTitle }
                if (lastIndex != -1 && lastIndex != position) {
                    notifyItemChanged(lastIndex)
                }
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int, title: String)
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    // mItemPlayingPosition and checkColorPosition only change here and always end equal, so moving
    // from 2 to 5 notifies row 2 twice and then row 5, redrawing both.
    fun checkFolderPosition(position: Int) {
        val lastPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (lastPlayingPosition != -1) {
            notifyItemChanged(lastPlayingPosition)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
