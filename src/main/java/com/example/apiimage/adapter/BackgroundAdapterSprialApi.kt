/*
 * Shows BgImageSprialApi thumbnails and, on a tap, fetches two full bitmaps with Glide, uriBackend
 * first and then uriFrontend, and hands both to a BackgroundListener. The backend URIs fetched so
 * far are kept in listDataSave, which is read from and written to Hawk under the
 * folderDownloadImage key. Rows whose URI is in that list hide the download overlay. The selected
 * row, set by the caller through checkBgPosition, shows a drip view after a delay, and -1 selects
 * no row. Thumbnails load when a view attaches and are cleared when it detaches.
 */
package com.example.apiimage.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.data.entities.BgImageSprialApi
import com.example.liblistspiral.R
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class BackgroundAdapterSprialApi(
    private val listDrip: ArrayList<BgImageSprialApi>,
    val folderDownloadImage: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setBackgroundLister is called, and every call made through it is skipped
     * while it is null.
     */
    var dripListener: BackgroundListener? = null
    private var mItemPlayingPosition: Int = 0
    /**
     * Starts at 0, so row 0 is selected at first; -1 means no row is selected.
     */
    private var checkColorPosition: Int = 0
    var listDataSave = arrayListOf<String>()

    init {
        // Falls back to an empty list when nothing is stored under this key.
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_background_sprial_api, parent, false)
        return DataViewHolder(itemView)
    }

    override fun getItemCount() = listDrip.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val api = listDrip[position]
        if (holder is DataViewHolder) {
            holder.container(api, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The row's context must be an Activity, or this cast throws. Glide.with rejects a
        // destroyed Activity, so the clear is skipped in that case.
        if (!(holder.itemView.context as Activity).isDestroyed) {
            Glide.with(holder.itemView.context)
                .clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApi))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val holderItem = holder as  DataViewHolder
        // The thumbnail request loads the same URI resized to 1 pixel, so something is shown
        // before the full thumbnail arrives.
        Glide.with(holder.itemView.context)
            .load(holderItem.itemBg?.uriThumb)
            .thumbnail(
                Glide.with(holder.itemView.context)
                    .load(holderItem.itemBg?.uriThumb)
                    .override(1)
            )
            .transition(GenericTransitionOptions.with(R.anim.show_image_spiral))
            .into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApi))

    }

    inner class DataViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        var itemBg: BgImageSprialApi? = null
        fun container(item: BgImageSprialApi, position: Int) {
            itemBg = item
            // Cancels a pending showDrip from an earlier bind, so a recycled holder does not
            // reveal the drip on a row that is no longer selected.
            dripHandler.removeCallbacks(showDrip)
            // The listener is called on every bind, including rows that scroll into view, not only
            // on the selected row.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.nameFolder,item.nameEn,item.nameVi)
            if (isDownload(item.uriBackend)) {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.VISIBLE
            }


            // The selected row shows the drip after 250 ms; other rows hide it and reset
            // rlImageOver's offset, because holders are reused.
            if (position == checkColorPosition) {
                startAni()
            } else {
                containerView.findViewById<View>(R.id.viewDripDataApi).visibility = View.GONE
                containerView.findViewById<RelativeLayout>(R.id.rlImageOver).translationY = 0F
            }

            if (checkColorPosition == -1) {
                containerView.findViewById<View>(R.id.viewDripDataApi).visibility = View.GONE
                containerView.findViewById<RelativeLayout>(R.id.rlImageOver).translationY = 0F
                Log.d("checkBgPosition", "checkColorPosition = -1")
            }
            listener(position, item)
        }



        /**
         * A tap shows the progress bar and background view, then starts the two-step bitmap fetch.
         */
        private fun listener(position: Int, item: BgImageSprialApi) =
            itemView.setOnClickListener {
                containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.VISIBLE
                loadBitmap(item, position)
            }

        private fun loadBitmap(item: BgImageSprialApi, position: Int) {
            loadImage(item, position)
        }

        private fun loadImage(item: BgImageSprialApi, position: Int) {
            loadUriBackend(item, position)
        }

        // Loads the backend bitmap first, then continues with the frontend one
        private fun loadUriBackend(item: BgImageSprialApi, position: Int) {
            // If this load fails, the frontend is never requested and the listener is not called.
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.uriBackend)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Stored in the holder so that the frontend callback can pass both bitmaps
                        // together.
                        bitmapBackend = resource
                        loadUriFrontend(item, position)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // The overlay hidden on tap stays hidden after a failure.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.GONE
                        containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
                    }
                })
        }

        fun loadUriFrontend(item: BgImageSprialApi, position: Int) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.uriFrontend)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // backgroundClick receives the backend bitmap kept in the holder together
                        // with the frontend bitmap just loaded.
                        bitmapBackend?.let {
                            dripListener?.backgroundClick(position,it, resource)
                        }
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.GONE
                        containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
                        // The URI is saved only after both loads succeed. The isDownload check
                        // keeps duplicates out, and the whole list is written back to Hawk.
                        if (!isDownload(item.uriBackend)) {
                            listDataSave.add(item.uriBackend)
                            Hawk.put(folderDownloadImage, listDataSave)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.GONE
                        containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
                    }
                })
        }

        /**
         * Set by loadUriBackend and read by loadUriFrontend; it is null until a backend load in
         * this holder succeeds.
         */
        var bitmapBackend: Bitmap? = null

        // Handler() uses the current thread's looper, which is the main thread when holders are created.
        private val dripHandler = Handler()

        /**
         * Posted by startAni and cancelled at the start of the next bind.
         */
        private val showDrip = Runnable {
            containerView.findViewById<View>(R.id.viewDripDataApi).visibility = View.VISIBLE
        }

        private fun startAni() {
            dripHandler.postDelayed(showDrip, 250)
        }

        /**
         * Linear scan with exact string equality, so an empty list always gives false.
         */
        fun isDownload(name: String): Boolean {
            for (i in 0 until listDataSave.size)
                if (name == listDataSave[i])
                    return true
            return false
        }

    }

    /**
     * For example, with both fields at 2, calling it with 5 refreshes row 2 twice, sets both
     * fields to 5, and refreshes row 5. Calling it with -1 refreshes the old rows and then rebinds
     * every row. On the next call, the -1 values are skipped instead of being refreshed.
     */
    fun checkBgPosition(position: Int) {
        val playingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (playingPosition != -1) {
            notifyItemChanged(playingPosition)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        if (position == -1) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(mItemPlayingPosition)
        }
        Log.d("checkBgPosition", "position = $position")
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        dripListener = callback
    }

    interface BackgroundListener {
        /**
         * Called only after both bitmaps for the tapped row have loaded.
         */
        fun backgroundClick(
            position: Int,
            backend: Bitmap, frontend: Bitmap
        )
        /**
         * Called on every bind with the bound item's folder name and titles.
         */
        fun updateTitle(folderName: String?,titleNameEng:String?,titleNameVie:String?)

        fun positionDefault(position: Int)
    }

    /**
     * Replaces the in-memory list with the one stored in Hawk. Holders read the outer list, so
     * rows show the new state only when they are bound again.
     */
    fun checkListCache() {
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }
}
