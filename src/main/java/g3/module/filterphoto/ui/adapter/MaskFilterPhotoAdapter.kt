/*
 * Shows mask images, loaded by Glide from string sources, in a RecyclerView. Binding loads each
 * image into imgFilterMask and sets a click listener. A tap loads the same source again as a
 * Bitmap and passes it to onBitmapClick. checkFolderPosition records a selected position and asks
 * the RecyclerView to rebind the old and new rows.
 */
package g3.module.filterphoto.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.filterphoto.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mask_filter_crop.*

class MaskFilterPhotoAdapter(
    private val listColor: ArrayList<String>,
    val onBitmapClick: (Bitmap) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Both positions start at 0 and are changed only by checkFolderPosition.
    private var mItemPlayingPosition = 0
    private var checkColorPosition = 0
    private var title = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ColorHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_mask_filter_crop, parent, false)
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

        /**
         * Loading into the ImageView lets Glide cancel an earlier load still pending for a
         * recycled holder.
         */
        fun containerColor(item: String, position: Int) {
            Glide.with(itemView.context)
                .load(item)
                .into(imgFilterMask)
            listener(position, item)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // Each tap starts a new load. IMMEDIATE priority lets it run ahead of queued
                // thumbnail loads, and the no-argument CustomTarget asks for the image at its
                // original size.
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(item)
                    .priority(Priority.IMMEDIATE)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            // Glide calls this on the main thread once decoding succeeds. If the
                            // load fails, onBitmapClick is never called.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                onBitmapClick(resource)
                            }

                            // The adapter keeps no reference to the bitmap, so there is nothing to
                            // drop here.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
            }
        }

    }

    // Example: with both positions at 0 and 3 passed, row 0 is refreshed twice, then row 3 is
    // refreshed. Any -1 stored before the call is skipped.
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
}
