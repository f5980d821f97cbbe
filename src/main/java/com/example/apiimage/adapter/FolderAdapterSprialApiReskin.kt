/*
 * Lists folders by name, using the Vietnamese name when the device language is "vi" and the
 * English name otherwise, and highlights the row at the index passed to setItemPosition. The
 * highlighted row gets a dark text color and shows llViewItem, while every other row hides it. The
 * stored title is written by setItemPlayingPosition and by taps but never used for styling. A tap
 * only reports folderClick, so the caller must call setItemPosition to move the highlight.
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
import kotlinx.android.synthetic.main.item_folder_sprial_api_reskin.view.*

class FolderAdapterSprialApiReskin (
    private val listColor: ArrayList<FolderName>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_folder_sprial_api_reskin, parent, false)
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

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)

        fun scrollPosition(position: Int)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    private var title = ""

    // Binding compares positions, not this title, so the only visible effect is a full rebind and
    // another scrollPosition call for the highlighted row.
    fun setItemPlayingPosition(name: String) {
        title = name
        notifyDataSetChanged()
    }

    // Starts at 0, so the first folder is highlighted before any call.
    private var checkColorPosition = 0
    fun setItemPosition(position: Int) {
        val temp = checkColorPosition
        checkColorPosition = position
        // Only the old and new rows are rebound; moving from 1 to 4 rebinds rows 1 and 4, and the
        // same index passed twice notifies one row twice.
        notifyItemChanged(temp)
        notifyItemChanged(checkColorPosition)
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

            if(position == checkColorPosition){
                // Fires on every bind of the highlighted row, including rebinds caused by
                // setItemPosition and scrolling.
                colorAdapterListener?.scrollPosition(position)
                itemView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_512967))
                itemView.llViewItem.visibility = View.VISIBLE
            }else{
                itemView.txtFolder.setTextColor(itemView.context.resources.getColor(R.color.color_6B7984))
                itemView.llViewItem.visibility = View.GONE
            }
            listener(position)
        }

        private fun listener(position: Int) {
            // The title is stored, but the highlight stays on the current row until
            // setItemPosition is called.
            itemView.setOnClickListener {
                title = listColor[position].title
                colorAdapterListener?.folderClick(
                    position,
                    listColor[position].title
                )
            }
        }

    }

}
