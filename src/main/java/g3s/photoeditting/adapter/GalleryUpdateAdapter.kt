/*
 * Shows image files as square cells, three per screen width, with a multi-select mode. A tap
 * normally reports the row's position and File to the GalleryListener. A long press instead starts
 * selection mode: it records that row in listSelectGallery, calls onLongClick and redraws every
 * row so each shows its overlay. While selection mode is on, taps toggle rows in and out of
 * listSelectGallery and redraw only that row. setDefaultClick empties the selection and ends the
 * mode. setGalleryListener must be called before any row is clicked.
 */
package g3s.photoeditting.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

import g3s.photoeditting.R
import g3s.photoeditting.utils.entities.MoreGallery

import java.io.File

import kotlinx.android.extensions.LayoutContainer

import mylibsutil.util.ExtraUtils

class GalleryUpdateAdapter(private val arrayData: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the row last toggled in selection mode; the click handler sets it just before passing
     * it to notifyItemChanged.
     */
    private var positionItem: Int = -1
    /**
     * True while selection mode is on. Each bind reads it to show or hide the overlay, and each
     * click reads it to choose between reporting and toggling.
     */
    private var isLongClick: Boolean = false
    private var galleryListener: GalleryListener? = null
    /**
     * Selected rows as position and file pairs, in the order they were picked. The click handler
     * removes a position that is already present instead of adding it again.
     */
    val listSelectGallery = ArrayList<MoreGallery>()

    @SuppressLint("RestrictedApi")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: RecyclerView.ViewHolder
        if (viewType == TYPE_DATA) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
            itemView = GalleryHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_size, parent, false)
            itemView = SizeHolder(view)
        }

        return itemView
    }

    override fun getItemCount(): Int {
        return arrayData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GalleryHolder) {
            val galleryHolder = holder as GalleryHolder?
            val file = arrayData[position]

            // Runs on every bind because holders are reused across rows.
            resizeImage(galleryHolder)
            galleryHolder?.containerGallery(file, position)
        }
        if (holder is SizeHolder) {
            val mainAdHolder = holder as SizeHolder?
            mainAdHolder?.containerSize()
        }
    }

    private fun resizeImage(galleryHolder: GalleryHolder?) {
        // Three columns; the image fills 96% of its cell
        val sizeCell = ExtraUtils.getDisplayInfo().widthPixels / 3
        galleryHolder!!.containerView.findViewById<View>(R.id.bg).layoutParams.apply {
            width = sizeCell
            height = sizeCell
        }
        // Example: a 1080 px wide screen gives 360 px cells and an image of 360 / 100 * 96 =
        // 345.6, truncated to 345 px.
        val sizeImage = (sizeCell / 100f * 96.0f).toInt()
        galleryHolder.containerView.findViewById<RoundedImageView>(R.id.image).layoutParams.apply {
            width = sizeImage
            height = sizeImage
        }
    }

    fun setGalleryListener(callback: GalleryListener) {
        this.galleryListener = callback
    }

    /**
     * Ends selection mode: it empties the selection, clears the flag and rebinds every row so the
     * overlays are hidden.
     */
    fun setDefaultClick() {
        listSelectGallery.clear()
        isLongClick = false
        notifyDataSetChanged()
    }

    interface GalleryListener {
        fun onItemClick(position: Int, item: File)
        fun onLongClick()
    }

    @SuppressLint("CheckResult")
    @Suppress("DEPRECATION")
    inner class GalleryHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


        fun containerGallery(item: File, position: Int) {
            if (isLongClick) {
                containerView.findViewById<View>(R.id.imgUnSelect).visibility = View.VISIBLE
            } else {
                containerView.findViewById<View>(R.id.imgUnSelect).visibility = View.GONE
            }
            // With false, the call only checks membership. Selected rows get the pick icon and
            // every other row gets the unselected drawable.
            if (isShowImageSelect(position, false)) {
                Glide.with(itemView.context).load(R.drawable.ic_pick_gallery).into(containerView.findViewById<ImageView>(R.id.imgUnSelect))
            } else {
                Glide.with(itemView.context).load(R.drawable.custom_unselect_gallery).into(containerView.findViewById<ImageView>(R.id.imgUnSelect))
            }

            Glide.with(itemView.context)
                .load(item.absolutePath)
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .into(containerView.findViewById<RoundedImageView>(R.id.image))

            listener(item, position)
        }


        /**
         * Scans listSelectGallery for an entry with this position and returns at the first match.
         * When b is true, that entry is also removed.
         */
        private fun isShowImageSelect(position: Int, b: Boolean): Boolean {
            if (listSelectGallery.isEmpty()) return false
            for (i in 0 until listSelectGallery.size) {
                if (position == listSelectGallery[i].position) {
                    if (b) listSelectGallery.removeAt(i)
                    return true
                }
            }
            return false
        }

        private fun listener(item: File, position: Int) {
            // Only a long press made outside selection mode acts. Returning true consumes the
            // press, so no click follows it.
            itemView.setOnLongClickListener {
                if (!isLongClick) {
                    listSelectGallery.add(MoreGallery(position, item))
                    isLongClick = true
                    galleryListener!!.onLongClick()
                    notifyDataSetChanged()
                }
                true
            }
            itemView.setOnClickListener {
                if (!isLongClick) {
                    galleryListener!!.onItemClick(position, item)
                } else {
                    // With true, the call removes a row that is already selected; otherwise the
                    // row is added. Each tap therefore toggles the row, and only that row is
                    // redrawn.
                    if (isShowImageSelect(position, true)) {
                        positionItem = position
                        notifyItemChanged(positionItem)
                    } else {
                        listSelectGallery.add(MoreGallery(position, item))
                        positionItem = position
                        notifyItemChanged(positionItem)
                    }

                }
            }
        }
    }

    /**
     * Every position reports TYPE_DATA, so onCreateViewHolder builds a GalleryHolder for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_DATA
    }

    inner class SizeHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerSize() {

        }
    }

    companion object {
        const val TYPE_DATA = 0
        const val TYPE_SIZE = 1
    }
}
