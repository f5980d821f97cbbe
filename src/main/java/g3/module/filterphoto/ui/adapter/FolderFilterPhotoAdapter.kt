/*
 * Shows a row of folder names in a RecyclerView, taking each name in Vietnamese or English to
 * match the device language. The row at checkColorPosition is drawn highlighted, and every other
 * row is drawn muted. Tapping a row reports its position and title to the registered
 * FolderAdapterListener. The host then calls checkFolderPosition to move the highlight, which
 * redraws the old and new rows. Binding the highlighted row also calls scrollPosition, so the host
 * can keep that row in view.
 */
package g3.module.filterphoto.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.filterphoto.R
import g3.module.filterphoto.data.filtersky.FolderNameHorizontal

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_filter_photo.*

class FolderFilterPhotoAdapter(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemPlayingPosition = 0
    // The highlighted row starts at 0, so the first folder is highlighted until
    // checkFolderPosition is called.
    private var checkColorPosition = 0
    // Holds the most recent folder title, set by a tap or by setItemPlayingPosition.
    private var title = ""
    // Stays null until setOnFolderClick is called, and the ?. calls mean taps before then do
    // nothing.
    private var colorAdapterListener: FolderAdapterListener? = null

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ColorHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_folder_filter_photo, parent, false)
        )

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
            // Only the exact language code "vi" picks nameVi, and any other language, such as "en"
            // or "fr", gets nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI)
                txtFolder.text = item.nameVi
            else txtFolder.text = item.nameEn
            // Holders are recycled, so both branches set the color and the visibility; otherwise a
            // reused row could keep an old highlight.
            if (position == checkColorPosition) {
                // This fires on every bind of the highlighted row, including rebinds caused by
                // notifyItemChanged or notifyDataSetChanged.
                colorAdapterListener?.scrollPosition(position)
                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_F66F4D))
                llViewItem.visibility = View.VISIBLE
            } else {
                txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_6B7984))
                llViewItem.visibility = View.GONE
            }
            // The click listener is set again on every bind, so the position and title it captures
            // match the item now shown.
            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                title = item
                colorAdapterListener?.folderClick(position, title)
            }
        }

    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    // Rebinds every row, but the highlight stays where it is, because it depends only on
    // checkColorPosition.
    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    // Example: the highlight is on 2 and position 5 is passed. Row 2 is refreshed as the old
    // playing and old checked position, then checkColorPosition becomes 5 and row 5 is refreshed.
    // A stored value of -1 skips its refresh.
    fun checkFolderPosition(position: Int) {
        var previousPlaying = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousPlaying != -1) {
            notifyItemChanged(previousPlaying)
        }
        previousPlaying = checkColorPosition
        if (previousPlaying != -1) {
            notifyItemChanged(previousPlaying)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
