/*
 * A RecyclerView adapter for a horizontal strip of folder names in which one row is highlighted.
 * The highlighted row is any item whose title equals the adapter-wide title field. That field is
 * set from outside by setItemPlayingPosition, which rebinds all rows, or by a row click. Binding a
 * matching row also calls scrollPosition so the host can scroll to it. A click paints that row's
 * background as selected and reports its position and title through folderClick.
 */
package g3.module.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.apiimage.R

import g3.module.list.data.entities.FolderNameHorizontal

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class FolderAdapterHorizontal(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Title of the selected folder, compared with each item's title on every bind.
     */
    private var title: String = ""
    private var colorAdapterListener: FolderAdapterListener? = null

    companion object {
        /**
         * Compared with Locale.getDefault().language; any other language, such as "en" or "fr",
         * shows nameEn.
         */
        const val LANGUAGE_VI = "vi"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_folder_horizontal, parent, false)
        return ColorHolder(v)
    }

    override fun getItemCount(): Int {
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
        // Rebinds every row so the old highlight is repainted as unselected and the row whose
        // title equals name as selected.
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

            // Both branches set the text colour and background, because a recycled holder would
            // otherwise keep the styling of the row it showed before.
            if (item.title == title) {
                // This fires on every bind of the matching row, including after scrolling and
                // after notifyDataSetChanged.
                colorAdapterListener?.scrollPosition(position)

                containerView.findViewById<TextView>(R.id.txtFolder).setTextColor(
                    itemView.context.resources.getColor(
                        R.color.colorSaveFile_d
                    )
                )

                containerView.findViewById<ConstraintLayout>(R.id.ctView)
                    .setBackground(
                        itemView.context.resources.getDrawable(
                            R.drawable.custom_bg_title_horizontal
                        )
                    )

            } else {
                containerView.findViewById<TextView>(R.id.txtFolder).setTextColor(
                    itemView.context.resources.getColor(
                        R.color.color_ex_white
                    )
                )
                containerView.findViewById<ConstraintLayout>(R.id.ctView)
                    .setBackground(
                        itemView.context.resources.getDrawable(
                            R.drawable.custom_bg_title_un_horizontal
                        )
                    )

            }

            // The click handler is rebound on each bind with this row's position and title, so a
            // recycled view reports the item it now shows.
            listener(position, item.title)

        }


        private fun listener(position: Int, item: String) {
            containerView.setOnClickListener {
                containerView.findViewById<ConstraintLayout>(R.id.ctView)
                    .setBackground(
                        itemView.context.resources.getDrawable(
                            R.drawable.custom_bg_title_horizontal
                        )
                    )
                // No rebind follows the click, so the previously highlighted row keeps its colours
                // until the next bind. The clicked row's text colour is also unchanged until then.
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
