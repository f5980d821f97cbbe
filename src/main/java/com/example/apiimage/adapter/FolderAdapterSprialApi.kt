/*
 * Lists folders by name, using the Vietnamese name when the device language is "vi" and the
 * English name otherwise, and highlights each row whose title equals the one set by
 * setItemPlayingPosition. Because matching is by title, every row with that title is styled, and
 * each calls scrollPosition when bound. A tap stores the tapped title and reports folderClick but
 * rebinds nothing, so other rows keep their old style until the caller calls
 * setItemPlayingPosition.
 */
package com.example.apiimage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.apiimage.data.entities.FolderName
import com.example.liblistspiral.R
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_sprial_api.view.*

class FolderAdapterSprialApi(
    private val listColor: ArrayList<FolderName>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_folder_sprial_api, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ColorHolder
        holder.containerColor(position)
    }

    private var colorAdapterListener: FolderAdapterListener? = null

    // folderClick receives the tapped row's title; scrollPosition receives the index of a matching
    // row each time that row binds.
    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)

        fun scrollPosition(position: Int)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    // Selected folder title, compared with FolderName.title on every bind.
    private var title = ""

    fun setItemPlayingPosition(name: String) {
        title = name
        // The whole list is rebound because the previously matching row is not tracked.
        notifyDataSetChanged()
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(position: Int) {
            if (Locale.getDefault().language.equals("vi", ignoreCase = true)) {
                itemView.txtFolder.text = listColor[position].nameVi
            } else {
                itemView.txtFolder.text = listColor[position].nameEn
            }

            if(listColor[position].title == title){
                // This also fires again when a matching row is rebound after scrolling back into
                // view.
                colorAdapterListener?.scrollPosition(position)
                itemView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_512967))
                itemView.ctView.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_title_sprial_api)
            }else{
                itemView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_ex_white_spiral_api))
                itemView.ctView.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_title_un_sprial_api)
            }
            listener(position)
        }

        private fun listener(position: Int) {
            itemView.setOnClickListener {
                // Only this row's background changes right away; its text color and the other rows
                // update on the next rebind.
                itemView.ctView.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_title_sprial_api)
                title = listColor[position].title
                colorAdapterListener?.folderClick(
                    position,
                    listColor[position].title
                )
            }
        }

    }

}
