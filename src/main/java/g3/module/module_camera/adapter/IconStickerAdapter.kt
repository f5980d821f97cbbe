/*
 * Lists sticker items in a RecyclerView whose last entry is a blank padding row, and loads each
 * icon with Glide when its row is attached rather than when it is bound. Download state is a list
 * of image links cached in Hawk under folderCacheDownload, and a row shows the download badge
 * until its first image's link is in that list. Tapping a row reports its icons and position to
 * iconStickerClick, fetches the first image as a bitmap, records the link and calls notiAdapter.
 * Only one tap is handled until the host calls setDownload, and checkBgPosition moves the
 * selection frame between rows.
 */
package g3.module.module_camera.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.module.module_camera.R
import g3.module.module_camera.data.entities.DataItem
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_icon_sticker_camera_camera.view.*

class IconStickerAdapter(
    private val listIconSticker: ArrayList<DataItem>,
    private val folderCacheLocked: String,
    internal val folderCacheDownload: String,
    private val iconStickerClick: (ArrayList<DataIcon>, Int) -> Unit,
    internal val notiAdapter: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View type 0 is used for sticker rows, and itemPading (1) marks the padding row.
    private var itemData = 0
    private var mLastClickTime = 0L
    private val itemPading = 1
    // Both selection fields start at -1, meaning nothing is selected, and checkBgPosition skips
    // notifying -1.
    private var mItemPlayingPosition: Int = -1
    private var checkColorPosition = -1
    private var listLocked = arrayListOf<String>()
    internal var listDataSave = arrayListOf<String>()
    // These are the image views that are currently attached with a Glide request, kept so that
    // clearImageSticker can cancel them. Rows are added on attach and removed on detach.
    private var listImageSticker = arrayListOf<ImageView>()
    // This is a click gate shared by all rows. A tap closes it and only setDownload opens it
    // again, so taps on any row are ignored in between. It is separate from the isDownload(name)
    // lookup below.
    private var isDownload = true

    init {
        // Hawk returns the empty default when nothing has been saved under the key yet.
        listDataSave = Hawk.get(folderCacheDownload, arrayListOf<String>())
        listLocked = Hawk.get(folderCacheLocked, arrayListOf<String>())
    }

    // Replaces the contents of listLocked in place with the latest Hawk value and redraws every
    // row.
    fun getListLocked() {
        val dataLocked = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(dataLocked)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemData) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_icon_sticker_camera_camera, parent, false)
            LibStickerHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_pading_camera, parent, false)
            PadingHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position becomes padding. With 5 items, positions 0–3 are stickers and
        // position 4 is a spacer, so the last DataItem's icon is never shown.
        return if (listIconSticker.size - 1 == position) {
            itemPading
        } else {
            itemData
        }
    }

    override fun getItemCount(): Int {
        return listIconSticker.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sticker = listIconSticker[position]
        if (holder is LibStickerHolder) {
            holder.containerSticker(sticker)
        }
        if (holder is PadingHolder) {
            // The padding row has nothing to bind, although its DataItem is still read above.
            holder.container()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        listImageSticker.remove(holder.itemView.imgLibSticker)
    }

    fun clearImageSticker(context: Context) {
        // The context must be an Activity, or the cast throws ClassCastException. The destroyed
        // check avoids calling Glide.with on a destroyed activity, which Glide rejects.
        val activity: Activity = context as Activity
        if (!activity.isDestroyed) {
            for (i in listImageSticker) {
                Glide.with(activity).clear(i)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LibStickerHolder) {
            holder.itemView.itemBgStickerV2ForTattoo.visibility = View.GONE
            holder.itemView.itemBgStickerV2Default.visibility = View.GONE

            // RecyclerView binds a row before attaching it, so itemBg already holds the bound item
            // and this loads its icon at immediate priority with a fade-in.
            Glide.with(holder.itemView.context).load(holder.itemBg?.linkIconItem)
                .priority(Priority.IMMEDIATE)
                .transition(GenericTransitionOptions.with(R.anim.show_image))
                .listener(object : RequestListener<Drawable> {
                    // Returning false from both callbacks lets Glide set the loaded image or the
                    // error drawable into the view itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(holder.itemView.imgLibSticker)
            listImageSticker.add(holder.itemView.imgLibSticker)
        }
    }

    inner class LibStickerHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        var itemBg: DataItem? = null
        fun containerSticker(itemSticker: DataItem) {
            itemBg = itemSticker
            // An item with no icons hides the download icon and selection state and drops the
            // click listener before returning.
            if (itemSticker.listDataItem.isEmpty()) {
                containerView.imgIconDownload.visibility = View.GONE
                containerView.rlViewSelect.visibility = View.GONE
                itemView.setOnClickListener(null)
                return
            } else {
                // Only the first icon's link is checked against the saved downloads.
                if (isDownload(itemBg!!.listDataItem[0].linkImage)) {
                    containerView.imgIconDownload.visibility = View.GONE
                } else {
                    containerView.imgIconDownload.visibility = View.VISIBLE
                }
                // The holder's position is compared with the row chosen through checkBgPosition.
                if (position == checkColorPosition) {
                    containerView.rlViewSelect.visibility = View.VISIBLE
                } else {
                    containerView.rlViewSelect.visibility = View.GONE
                }
            }
            listener()
        }

        private fun listener() {
            itemView.setOnClickListener {
                if (isDownload) {
                    isDownload = false
                    containerView.prDownloadSticker.visibility = View.VISIBLE
                    // The host is told of the tap before the bitmap fetch starts, so it receives
                    // the icons while the download is still running.
                    iconStickerClick(itemBg!!.listDataItem, position)
                    Glide.with(itemView.context).asBitmap()
                        .load(itemBg!!.listDataItem[0].linkImage)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // The link is appended to listDataSave even if it is already
                                // present, and the whole list is then written back to Hawk.
                                containerView.prDownloadSticker.visibility = View.GONE
                                containerView.rlViewSelect.visibility = View.VISIBLE
                                listDataSave.add(itemBg!!.listDataItem[0].linkImage)
                                Hawk.put(folderCacheDownload, listDataSave)
                                notiAdapter(position)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    // The press animation starts as soon as the request is queued, not after it
                    // finishes.
                    scale()
                }
            }
        }

        private fun scale() {
            // Shrinks the row to 85% over 100 ms, then restores full size over another 100 ms.
            itemView.animate().scaleX(0.85F)
                .scaleY(0.85F).alpha(1.0f).setDuration(100).withEndAction {
                    itemView.animate().scaleX(1F)
                        .scaleY(1F).alpha(1f).setDuration(100).withEndAction {

                        }
                }
        }
    }

    inner class PadingHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container() {
        }
    }

    private fun isLocked(name: String): Boolean {
        for (i in 0 until listLocked.size) {
            if (name == listLocked[i]) {
                return true
            }
        }
        return false
    }

    // A linear exact-match scan that returns true once a link has been saved by a completed tap or
    // loaded from Hawk.
    private fun isDownload(name: String): Boolean {
        for (i in 0 until listDataSave.size) {
            if (name == listDataSave[i]) {
                return true
            }
        }
        return false
    }

    // Example: a first call checkBgPosition(2) refreshes only row 2, since both fields are -1. A
    // later checkBgPosition(5) refreshes row 2 twice and then row 5, which binds with its frame
    // visible.
    fun checkBgPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position

        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }

        if (checkColorPosition != -1)
            notifyItemChanged(checkColorPosition)

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    // Reopens the click gate; until the host calls this, no row responds to taps.
    fun setDownload() {
        isDownload = true
    }
}
