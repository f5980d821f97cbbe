/*
 * Shows a list of background items whose thumbnails Glide loads when a row attaches to the window
 * and clears when it detaches. Tapping a row loads the backend image as a bitmap, then the
 * frontend image, and after both arrive passes the pair to the registered BackgroundListener. Each
 * backend uri that finishes loading is added to a list saved with Hawk under the
 * folderDownloadImage key, and rows whose uri is in that list hide their download overlay.
 * checkBgPosition moves the highlighted row, and that row shows its drip view after a 250 ms
 * delay.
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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.data.entities.BgImageSprialApi
import com.example.liblistspiral.R
import com.orhanobut.hawk.Hawk
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_sprial_api_reskin.view.*

class BackgroundAdapterSprialReskinApi(
    private val listDrip: ArrayList<BgImageSprialApi>,
   private val folderDownloadImage: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Callbacks raised by the holders: backgroundClick only after both bitmaps of a tapped item
    // have loaded, and positionDefault and updateTitle on every bind, including rebinds caused by
    // scrolling.
    interface BackgroundListener {
        fun backgroundClick(position: Int, bitmapBackend: Bitmap, bitmapFrontend: Bitmap)

        fun positionDefault(position: Int)

        fun updateTitle(title: String, nameEn: String, nameVi: String)
    }

    private var dripListener: BackgroundListener? = null
    // Previously highlighted index that is refreshed when the highlight moves; -1 means there is
    // none to refresh.
    private var mItemPlayingPosition = 0
    // Row whose drip animation runs on bind; starting at 0 highlights the first row until
    // checkBgPosition is called.
    private var checkColorPosition = 0
    // Backend uris already loaded once, shared by every holder and written back to Hawk after each
    // new entry.
    private var listDataSave = arrayListOf<String>()

    init {
        // A missing key yields an empty list, so every row starts with its download overlay shown.
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf<String>())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_background_sprial_api_reskin, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listDrip[position]
        if (holder is DataViewHolder) {
            holder.container(item, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The cast assumes the RecyclerView is hosted by an Activity; the destroyed check keeps
        // Glide.with from being called on a destroyed activity, which Glide rejects.
        if (!(holder.itemView.context as Activity).isDestroyed) Glide.with(holder.itemView.context).clear(
            holder.itemView.imgDataApi
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs after onBindViewHolder, so itemBg is already set. The 1-pixel thumbnail
        // request of the same uri gives Glide something to show while the full thumbnail loads.
        holder as DataViewHolder
        Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
            .thumbnail(
                Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb).override(1)
            )
            .transition(GenericTransitionOptions.with(R.anim.show_image_spiral))
            .into(holder.itemView.imgDataApi)
    }

    // Rebinds the old row and the new row. For example, with the highlight on 2, calling
    // checkBgPosition(5) rebinds row 2, which hides its drip, and row 5, which starts it. Passing
    // -1 rebinds every row instead, and no bound position then matches.
    fun checkBgPosition(position: Int) {
        val temp = mItemPlayingPosition
        mItemPlayingPosition = position
        if (temp != -1) notifyItemChanged(temp)
        val previousColorPosition = checkColorPosition
        if (previousColorPosition != -1) notifyItemChanged(previousColorPosition)
        checkColorPosition = position
        if (position == -1) notifyDataSetChanged()
        else notifyItemChanged(mItemPlayingPosition)
        Log.d("checkBgPosition", "position = $position")
    }


    fun setBackgroundLister(callback: BackgroundListener) {
        this.dripListener = callback
    }

    // Reloads the list of already downloaded backgrounds from storage
    fun checkListCache() {
        // This does not rebind rows, so overlays update only on each row's next bind.
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf<String>())
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        /**
         * itemBg is stored so that onViewAttachedToWindow can load this item's thumbnail.
         */
        fun container(item: BgImageSprialApi, position: Int) {
            itemBg = item
            // A recycled holder may still have a drip post pending from its previous item;
            // cancelling it keeps that item's drip from appearing on this row.
            dripHandler?.removeCallbacks(showDrip)
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.nameFolder,item.nameEn,item.nameVi)
            // The overlay stays visible until this item's backend uri is in the saved list.
            if (!isDownload(item.uriBackend)) {
                itemView.imgDownloadOverApi.visibility = View.VISIBLE
            } else {
                itemView.imgDownloadOverApi.visibility = View.GONE
                itemView.imgDownloadOverApi.visibility = View.GONE
                itemView.viewBgDataApi.visibility = View.GONE
            }
            if (position == checkColorPosition) {
                startAni()
            } else {
                itemView.viewDripDataApi.visibility = View.GONE
                // The offset is reset because a recycled holder may keep the offset from a row
                // that was highlighted.
                itemView.rlImageOver.translationY = 0f
            }
            if (checkColorPosition == -1) {
                itemView.viewDripDataApi.visibility = View.GONE
                itemView.rlImageOver.translationY = 0f
                Log.d("checkBgPosition", "checkColorPosition = -1")
            }
            // The click handler is set again on each bind so that it captures the current item and
            // position.
            listener(position, item)
        }

        private fun listener(position: Int, item: BgImageSprialApi) {
            // The progress bar and dim view stay visible until the frontend load finishes or
            // either load fails.
            itemView.setOnClickListener {
                itemView.prLoadDataApi.visibility = View.VISIBLE
                itemView.imgDownloadOverApi.visibility = View.GONE
                itemView.viewBgDataApi.visibility = View.VISIBLE
                loadBitmap(item, position)
            }

        }

        private  fun loadBitmap(item: BgImageSprialApi, position: Int){
            loadImage(item, position)
        }

        private fun loadImage(item: BgImageSprialApi, position: Int) {
            loadUriBackend(item, position)
        }

        var itemBg: BgImageSprialApi? = null

        /**
         * Holds the backend bitmap between the two chained loads, so the frontend callback can
         * send both.
         */
        private var bitmapBackend: Bitmap? = null

        fun getBitmapBackend(): Bitmap? {
            return bitmapBackend
        }

        fun setBitmapBackend(bitmapBackend: Bitmap?) {
            this.bitmapBackend = bitmapBackend
        }

        // Loads the backend image first, then continues with the frontend image
        private fun loadUriBackend(item: BgImageSprialApi, position: Int) {
            // CustomTarget built without a size receives the image at its original size.
            Glide.with(itemView.context).asBitmap()
                .load(item.uriBackend).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // On failure the loading views are hidden, and no listener call or save
                    // happens.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        itemView.prLoadDataApi.visibility = View.GONE
                        itemView.viewBgDataApi.visibility = View.GONE
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        setBitmapBackend(resource)
                        loadUriFrontend(item, position)
                    }

                })
        }


        private  fun loadUriFrontend(item: BgImageSprialApi, position: Int) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.uriFrontend)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        itemView.prLoadDataApi.visibility = View.GONE
                        itemView.viewBgDataApi.visibility = View.GONE
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        // The bitmap from the backend step must be present; otherwise the listener
                        // is not called.
                        getBitmapBackend()?.let {
                            dripListener?.backgroundClick(
                                position,
                                it, resource
                            )
                        }

                        itemView.prLoadDataApi.visibility = View.GONE
                        itemView.viewBgDataApi.visibility = View.GONE
                        // The isDownload check keeps duplicates out of the saved list, and the
                        // list is saved only after both images have loaded.
                        if (!isDownload(item.uriBackend)) {
                            listDataSave.add(item.uriBackend)
                            Hawk.put(folderDownloadImage, listDataSave)
                        }

                    }

                })
        }

        private var dripHandler: Handler? = null

        private val showDrip = Runnable {
            itemView.viewDripDataApi.visibility = View.VISIBLE
        }

        private fun startAni() {
            // Handler() binds to the calling thread's looper, so binding must happen on the main
            // thread for the post to touch views.
            dripHandler = Handler().also { it.postDelayed(showDrip, 250) }
        }


        /**
         * Linear scan with exact string equality; it returns false when the saved list is empty.
         */
        private fun isDownload(name: String): Boolean {
            val sizeListDownload = listDataSave.size
            for (i in 0..sizeListDownload - 1) {
                if (name == listDataSave[i]) {
                    return true
                }
            }
            return false
        }

    }

}
