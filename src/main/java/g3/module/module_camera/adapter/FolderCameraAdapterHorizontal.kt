/*
 * Displays a horizontal row of folder names and keeps one of them highlighted. Each row shows
 * nameVi when the device language is Vietnamese and nameEn otherwise. The row at
 * checkColorPosition gets the selected color and asks the listener to scroll to it. Taps report
 * the folder's title through FolderAdapterListener. The host moves the highlight with
 * checkFolderPosition, which redraws the old row and the new one.
 */
package g3.module.module_camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.module.module_camera.R
import g3.module.module_camera.data.entities.FolderNameHorizontal
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_camera_filter_camera.*
import java.util.Locale

class FolderCameraAdapterHorizontal(private val listFolder: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This starts at 0, so the first folder is highlighted before any selection is made.
     */
    private var checkColorPosition = 0
    private var colorAdapterListener: FolderAdapterListener? = null
    private var mItemPlayingPosition: Int = 0
    private var title = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_folder_camera_filter_camera, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listFolder.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = listFolder[position]
        (holder as ColorHolder).containerColor(color, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            if (Locale.getDefault().language == LANGUAGE_VI) {
                txtFolder.text = item.nameVi
            } else {
                txtFolder.text = item.nameEn
            }

            if (position == checkColorPosition) {
                // This runs on every bind of the highlighted row, so any redraw of it repeats the
                // scroll request.
                colorAdapterListener?.scrollPosition(position)
                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_star_select))
            } else {
                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.white))
            }
            listener(position, item.title)

        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // Only a tap stores the title; the listener receives the title, not the localized
                // display name.
                title = item
                colorAdapterListener?.folderClick(
                    position,
                    item,
                )
            }
        }
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    /**
     * Until a listener is set, both tap reports and scroll requests are skipped by the safe calls.
     */
    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        // Every row is redrawn, which re-runs the color and scroll logic for each one.
        notifyDataSetChanged()
    }

    /**
     * Example: with both fields at 0, checkFolderPosition(3) refreshes row 0 twice and then row 3,
     * which now binds in the selected color.
     */
    fun checkFolderPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position

        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }

        if (checkColorPosition != -1)
            notifyItemChanged(checkColorPosition)

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
