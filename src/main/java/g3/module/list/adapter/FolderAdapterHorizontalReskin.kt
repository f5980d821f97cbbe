/*
 * The same folder strip as FolderAdapterHorizontal, but it uses its own item layout and a
 * different way of marking the selection. The selected row gets a distinct text colour and a
 * visible llViewItem, and every other row hides it. The title field, setItemPlayingPosition,
 * scrollPosition on bind and folderClick on click work the same way. A click changes only the
 * clicked row's ctView background until the next rebind.
 */
package g3.module.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.apiimage.R

import g3.module.list.data.entities.FolderNameHorizontal

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class FolderAdapterHorizontalReskin(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Title of the selected folder; set by setItemPlayingPosition or by a row click.
     */
    private var title: String = ""
    private var colorAdapterListener: FolderAdapterListener? = null

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_folder_horizontal_reskin, parent, false)
        return ColorHolder(v)
    }

    override fun getItemCount(): Int {
        // One row for each entry in listColor.
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        // notifyDataSetChanged rebinds every row, which moves the text colour and the llViewItem
        // indicator to the new match.
        notifyDataSetChanged()
    }

    inner class ColorHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerColor(
            item: FolderNameHorizontal,
            position: Int
        ) {
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView.findViewById<TextView>(R.id.txtFolder).text = item.nameVi

            } else {
                containerView.findViewById<TextView>(R.id.txtFolder).text = item.nameEn
            }

            // listColor[position] is the same object as item, so this compares item.title with the
            // selected title.
            if (listColor[position].title == title) {
                // Called on each bind of the matching row, so the host may be asked to scroll
                // again after a rebind.
                colorAdapterListener?.scrollPosition(position)

                containerView.findViewById<TextView>(R.id.txtFolder).setTextColor(
                    itemView.context.resources.getColor(R.color.color_512967)
                )

                // The indicator is set in both branches, so a recycled holder never keeps a stale
                // VISIBLE.
                containerView.findViewById<LinearLayout>(R.id.llViewItem).visibility = View.VISIBLE


            } else {
                containerView.findViewById<TextView>(R.id.txtFolder).setTextColor(
                    itemView.context.resources.getColor(
                        R.color.color_6B7984
                    )
                )
                containerView.findViewById<LinearLayout>(R.id.llViewItem).visibility = View.GONE

            }

            // The handler is bound again on each bind so position and title match the current
            // item.
            listener(position, item.title)

        }


        private fun listener(position: Int, item: String) {
            containerView.setOnClickListener {
                // Only the background changes on click; text colour and llViewItem stay as last
                // bound until the adapter rebinds.
                containerView.findViewById<LinearLayout>(R.id.ctView)
                    .setBackground(
                        itemView.context.resources.getDrawable(
                            R.drawable.custom_bg_title_horizontal
                        )
                    )
                // Updates the shared selection without notifying the adapter; other rows keep
                // their styling until the next rebind.
                title = item
                colorAdapterListener?.folderClick(
                    position, item
                )
            }
        }

    }

    interface FolderAdapterListener {
        fun scrollPosition(currentPosition: Int)
        fun folderClick(
            position: Int,
            item: String
        )

    }
}
