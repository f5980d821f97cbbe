/*
 * Shows each entry of listAllPhoto as one cell, with its image loaded by Glide, and passes the
 * tapped PhotoItem to onItemClick. The item count is the list size, and each bind reads the item
 * at its adapter position.
 */
package g3.module.loaderphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.loaderphoto.R

import kotlinx.android.extensions.LayoutContainer

class AllPhotoAdapter(
    private val listAllPhoto: ArrayList<PhotoItem>,
    private val onItemClick: (photoItem: PhotoItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LibHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.piclist_row_list_album_pick,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is cast safely; if it is not a LibHolder, nothing is bound.
        val item = listAllPhoto[position]
        (holder as? LibHolder)?.run {
            container(item, position)
        }
    }

    override fun getItemCount(): Int {
        return listAllPhoto.size
    }

    inner class LibHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun container(item: PhotoItem, position: Int) {
            Glide.with(itemView.context)
                .load(item.path)
                .into(containerView.findViewById<RoundedImageView>(R.id.imageFrame))
            // The position argument is not used.
            listener(item)
        }

        private fun listener(item: PhotoItem) {
            // The listener is replaced on each bind, so a recycled cell reports its current photo.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
