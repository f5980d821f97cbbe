/*
 * Binds photo folders to album rows, each with a first-photo thumbnail, a name and a photo count,
 * and reports a tap with the folder and its adapter position. Row 0 is filled from listAllPhoto
 * instead of its own folder. So listAllPhoto must hold at least one photo when row 0 binds, and
 * every other folder needs at least one item. Each row uses the same layout and holder type.
 */
package g3.module.loaderphoto.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.loaderphoto.R

import kotlinx.android.extensions.LayoutContainer

class AlbumAdapter(
    private val listAlbumPhoto: ArrayList<PhotoFolder>,
    private val listAllPhoto: ArrayList<PhotoItem>,
    private val onUpdateSuccess: (photoFolder: PhotoFolder, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LibHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_row_album_pic_photo_lic_pick, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The folder is looked up by adapter position. If the holder is not a LibHolder, the bind
        // does nothing.
        val folder = listAlbumPhoto[position]
        (holder as? LibHolder)?.run {
            container(folder, position)
        }
    }

    override fun getItemCount(): Int {
        return listAlbumPhoto.size
    }

    inner class LibHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun container(item: PhotoFolder, position: Int) {
            // Position 0 is the "all photos" entry
            if (position == 0) {
                // This reads listAllPhoto[0], so an empty list throws here.
                Glide.with(itemView.context)
                    .load(listAllPhoto[0].path)
                    .into(containerView.findViewById<RoundedImageView>(R.id.icon_album))
                containerView.findViewById<TextView>(R.id.name_album).text =
                    itemView.context.getString(R.string.txt_all_photos)
                containerView.findViewById<TextView>(R.id.path_album).text =
                    listAllPhoto.size.toString()
            } else {
                // The folder's first item is its thumbnail; a folder with no items throws here.
                Glide.with(itemView.context)
                    .load(item.items[0].path)
                    .into(containerView.findViewById<RoundedImageView>(R.id.icon_album))
                containerView.findViewById<TextView>(R.id.name_album).text = item.name
                containerView.findViewById<TextView>(R.id.path_album).text =
                    item.items.size.toString()
            }
            // The click listener is set again on every bind, so a recycled row reports the folder
            // it shows now.
            listener(item, position)
        }

        private fun listener(item: PhotoFolder, position: Int) {
            // The position passed to onUpdateSuccess is the one captured at bind time.
            itemView.setOnClickListener {
                Log.d(TAG, "position = $position")
                onUpdateSuccess(item, position)
            }
        }
    }

    companion object {
        private const val TAG = "AlbumAdapter"
    }
}
