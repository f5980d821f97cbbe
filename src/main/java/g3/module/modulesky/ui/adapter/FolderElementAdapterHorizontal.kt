/*
 * Same folder strip as the title-based adapter, but the background highlight follows the clicked
 * index rather than a title. checkFolderPosition moves the text highlight and scrollPosition
 * callback by index; a click moves clickedPosition, repaints its own view at once and rebinds only
 * the previously clicked row. title is stored by clicks and setItemPlayingPosition, yet binding
 * does not read it, so setItemPlayingPosition only forces a full rebind.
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

class FolderElementAdapterHorizontal(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Optional; while null, clicks and scroll requests go nowhere.
    private var colorAdapterListener: FolderAdapterListener? = null
    private var title = ""
    private var checkColorPosition = 0
    private var mItemPlayingPosition = 0
    // Row that shows the click background, -1 when none.
    private var clickedPosition = -1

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
         * Saved at holder creation so recycled rows return to the unclicked look when
         * clickedPosition moves away.
         */
        private val defaultBackground = ctView.background
        fun containerColor(
            folder: FolderNameHorizontal,
            position: Int,
        ) {
            if (Locale.getDefault().language == LANGUAGE_VI) {
                txtFolder.text = folder.nameVi
            }else{
                txtFolder.text = folder.nameEn
            }

            if (position == checkColorPosition) {
                // Called on every bind of the checked row, so each refresh of that row calls the
                // listener again.
                colorAdapterListener?.scrollPosition(position)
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
            // Index-based, so after rows are inserted or removed the background stays on the old
            // index until another click.
            ctView.background = if (position == clickedPosition) {
                itemView.context.resources.getDrawable(R.drawable.custom_bg_title_horizontal_sky)
            } else {
                defaultBackground
            }
            // Rebinding reinstalls the listener with this row's current position and title.
            listener(position, folder.title)

        }


        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                val lastClickedPosition = clickedPosition
                clickedPosition = position
                // Clicking row 4 after row 1 rebinds row 1 to its default background; clicking row
                // 4 again skips the notify, and the first click ever has nothing to clear.
                if (lastClickedPosition != -1 && lastClickedPosition != position) {
                    notifyItemChanged(lastClickedPosition)
                }
                ctView.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_title_horizontal_sky)
                title = item
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    // Both counters start at 0 and only change here to the same value, so moving from 3 to 0
    // notifies row 3 twice and row 0 once.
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
