/*
 * Shows a list of ImageLib entries as images in a RecyclerView, loading each entry's path with
 * Glide. Every row inflates item_lib and uses the single LibHolder type. Binding loads the image
 * and installs a click listener that passes the row position to onItemClick, then plays a short
 * press animation.
 */
package com.g3.libstoryui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.g3.libstoryui.R
import com.g3.libstoryui.data.ImageLib

import kotlinx.android.extensions.LayoutContainer

class LibraryAdapter(
    private val listLib: ArrayList<ImageLib>,
    private val onItemClick: (Int) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lib,parent,false)
        return LibHolder(view)
    }

    override fun getItemCount(): Int {
        return listLib.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates LibHolder instances.
        val lib = listLib[position]
        (holder as LibHolder).container(lib,position)

    }

    inner class LibHolder(itemView: View):RecyclerView.ViewHolder(itemView),LayoutContainer{
        override val containerView: View?
            get() = itemView

        fun container(item: ImageLib, position: Int){
            Glide.with(itemView.context).load(item.path).into(itemView.findViewById<ImageView>(R.id.imgLib))
            // The listener is replaced on every bind, so a recycled view reports the position from
            // its latest bind.
            listener(position)
        }

        private fun listener(position: Int) {
            itemView.setOnClickListener{
                onItemClick(position)
                scale()
            }
        }

        // Brief press feedback: shrink the item, then restore its size.
        private fun scale(){
            // Each phase lasts 100 ms, so one press shrinks the item to 90% and returns it to full
            // size in about 200 ms.
            itemView.animate().scaleX(0.9f).scaleY(0.9f).alpha(1f).setDuration(100).withEndAction{
                itemView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).withEndAction{

                }
            }
        }


    }
}
