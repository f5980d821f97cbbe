/*
 * Shows folder names in a RecyclerView, one row per FolderNameHorizontal, labelled in Vietnamese
 * or English by the device language. The row at checkColorPosition gets the accent text colour and
 * a visible llBgFolderReskin background, and the other rows get grey text with no background.
 * checkFolderPosition moves that highlight by re-binding the old and new rows. Clicks are passed
 * to the listener from setOnFolderClick along with the item's title.
 */
package g3.module.dripphoto.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.FolderNameHorizontal
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_reskin.view.*

class FolderReskinAdapter(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Stays null until setOnFolderClick is called, and every callback is skipped through the safe
    // call until then.
    private var colorAdapterListener: FolderAdapterListener? = null
    // Highlighted row index; starting at 0 selects the first folder before checkFolderPosition is
    // ever called.
    private var checkColorPosition = 0
    // Previous argument of checkFolderPosition, used there to re-bind the row that was chosen
    // last.
    private var mItemPlayingPosition: Int = 0
    private var title = ""

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val userItem = inflater.inflate(R.layout.item_folder_reskin, parent, false)
        return ColorHolder(userItem)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ColorHolder.
        listColor[position].let { (holder as ColorHolder).containerColor(it, position) }
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            // Only the language code is checked, so every Vietnamese locale gets nameVi and any
            // other language gets nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView?.txtFolder?.text = item.nameVi
            } else {
                containerView?.txtFolder?.text = item.nameEn
            }
            // Each bind of the highlighted row also calls scrollPosition, so the callback repeats
            // whenever that row is re-bound.
            if (position == checkColorPosition) {
                colorAdapterListener?.scrollPosition(position)
                containerView?.txtFolder?.setTextColor(itemView.context.resources.getColor(R.color.color_F66F4D))
                // Both branches set the background visibility, so a recycled view never keeps the
                // previous row's background.
                containerView?.llBgFolderReskin?.visibility = View.VISIBLE
            } else {
                containerView?.llBgFolderReskin?.visibility = View.GONE
                containerView?.txtFolder?.setTextColor(itemView.context.resources.getColor(R.color.color_6B7984))
            }
            // Each bind resets the click listener, so the position and item it reports match the
            // current row.
            listener(position, item)
        }

        @SuppressLint("ResourceType")
        private fun listener(position: Int, item: FolderNameHorizontal) {
            itemView.setOnClickListener {
                // The click sets colorWhile rather than color_F66F4D, and it does not show the
                // background. The row takes the selected styling only after checkFolderPosition
                // re-binds it.
                containerView?.txtFolder?.setTextColor(itemView.context.resources.getColor(R.color.colorWhile))
                title = item.title
                colorAdapterListener?.folderClick(position, item.title)
            }
        }

    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    // Stores the name and redraws every row.
    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    // Example: with the highlight on 2, calling this with 5 notifies row 2 twice and then row 5.
    // The re-binds run after this returns, so they already see checkColorPosition as 5.
    fun checkFolderPosition(position: Int) {
        val oldPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }
        if (checkColorPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)

    }
}
