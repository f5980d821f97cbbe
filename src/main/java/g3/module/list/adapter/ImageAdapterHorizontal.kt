/*
 * Shows a horizontal list of background images, each row's thumbnail loaded by Glide when the row
 * attaches and cleared when it detaches. The uris in listDataSave, kept in Hawk under
 * folderDownloadImage, decide whether a row shows the download badge. Tapping a row loads the full
 * bitmap, passes it to the BackgroundListener and records the uri. checkBgPosition marks one row
 * as selected, and binding that row plays the raise animation while other rows are reset. The
 * title and position callbacks only fire once setBackgroundLister has been called.
 */
package g3.module.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.R
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.module.list.data.entities.BgImageHorizontal

import java.util.Random

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_list_horizontal.*
import kotlinx.android.synthetic.main.item_background_list_horizontal.view.*

class ImageAdapterHorizontal(
    private val listDrip: ArrayList<BgImageHorizontal>,
    internal val folderDownloadImage: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Row passed to the previous checkBgPosition call; it starts at 0, so the first call also
    // refreshes row 0.
    private var mItemPlayingPosition: Int = 0
    // Row that container animates; -1 means none. After any checkBgPosition call it equals
    // mItemPlayingPosition.
    private var checkColorPosition = -1
    internal var dripListener: BackgroundListener? = null
    // Uris whose full bitmap has loaded once; isDownload reads it and onResourceReady appends to
    // it and writes it back to Hawk.
    internal var listDataSave: ArrayList<String> = arrayListOf()

    init {
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_background_list_horizontal, parent, false)
        )

    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bg: BgImageHorizontal = listDrip[position]
        when (holder) {
            is DataViewHolder -> {
                holder.container(bg, position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels the thumbnail request or image of a row leaving the screen, so a recycled view
        // does not keep the old thumbnail.
        Glide.with(holder.itemView.context).clear(holder.itemView.imgDataApi)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The thumbnail loads on attach, not on bind; itemBg is already set because RecyclerView
        // binds before attaching. The cast holds because onCreateViewHolder only creates
        // DataViewHolder.
        Glide.with(holder.itemView.context).load((holder as DataViewHolder).itemBg?.uriThumb)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(holder.itemView.imgDataApi)
    }

    // Refreshes the old and new rows so container re-checks position == checkColorPosition.
    // Example: on a fresh adapter, a call with 3 refreshes 0 then 3; a later call with 5 refreshes
    // 3 twice (once through each field) and then 5.
    fun checkBgPosition(position: Int) {
        val oldPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        dripListener = callback
    }

    // Reloads the saved uris from Hawk; rows only update their badges after they are rebound.
    fun checkListCache() {
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        var itemBg: BgImageHorizontal? = null
        override val containerView: View?
            get() = itemView

        private val rnd = Random()
        /**
         * Picked once per holder, so a recycled holder keeps its tint for whatever item it binds
         * next.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))

        fun container(item: BgImageHorizontal, position: Int) {
            imgRandomColor.setColorFilter(color)
            itemBg = item
            // Both callbacks run on every bind, including rebinds triggered by notifyItemChanged.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name!!)
            // An item whose uri or name is null throws on these force-unwraps.
            if (!isDownload(item.uri!!)) {
                imgDownloadOverApi.visibility = View.VISIBLE
            } else {
                imgDownloadOverApi.visibility = View.GONE
                imgDownloadOverApi.visibility = View.GONE
                viewBgDataApi.visibility = View.GONE
            }
            // Non-selected rows reset the translation, because a recycled view may still be raised
            // from an earlier animation.
            if (position == checkColorPosition) {
                startAnim()
            } else {
                viewDripDataApi.visibility = View.GONE
                rlImageOver.translationY = 0f
            }
            listener(position, item)
        }

        private fun listener(position: Int, item: BgImageHorizontal) {
            itemView.setOnClickListener {
                prLoadDataApi.visibility = View.VISIBLE
                imgDownloadOverApi.visibility = View.GONE
                viewBgDataApi.visibility = View.VISIBLE
                loadBitmap(item, position)
            }
        }

        private fun loadBitmap(item: BgImageHorizontal, position: Int) {
            Glide.with(itemView.context).asBitmap().load(item.uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        prLoadDataApi.visibility = View.GONE
                        if (!isDownload(item.uri!!)) {
                            imgDownloadOverApi.visibility = View.VISIBLE
                        } else {
                            viewBgDataApi.visibility = View.GONE
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The listener receives the bitmap first; the uri is then saved once,
                        // guarded by isDownload, so later binds hide the badge.
                        dripListener?.backgroundClick(position, resource, item)
                        prLoadDataApi.visibility = View.GONE
                        viewBgDataApi.visibility = View.GONE
                        if (!isDownload(item.uri!!)) {
                            listDataSave.add(item.uri!!)
                            Hawk.put(folderDownloadImage, listDataSave)
                        }

                    }

                })

        }

        private fun startAnim() {
            ViewAnimator.animate(rlImageOver).translationY(0f, -15f).duration(200).start()
            ViewAnimator.animate(rlImageOver).alpha(0f, 1f).duration(250).start()
            // With no arguments, Handler uses the calling thread's looper; the drip view appears
            // when the 250 ms fade ends.
            Handler().postDelayed({
                viewDripDataApi.visibility = View.VISIBLE
            }, 250)
        }

        /**
         * Linear scan with exact string equality; the cost grows with the number of saved uris.
         */
        internal fun isDownload(name: String): Boolean {
            for (i in 0 until listDataSave.size) {
                if (name == listDataSave[i])
                    return true
            }
            return false
        }
    }

    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: Bitmap, item: BgImageHorizontal)
        fun positionDefault(position: Int)
        fun updateTitle(title: String)
    }


}
