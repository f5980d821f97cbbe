/*
 * Backs a RecyclerView of double exposure backgrounds: position 0 is a default entry, position 1 a
 * color picker, and every other position a background image whose thumbnail Glide loads when the
 * row attaches. Names found in the Hawk list stored under folderCacheLocked bind as usable; other
 * names show a watch-video overlay, and a click passes the item to showAds. getListLocked reloads
 * that list and sets isDownloadAds, so the next bind of positionAds loads the full bitmap, hands
 * it to BackgroundListener.backgroundClick and records its uri under folder_thumb_background.
 * Selection fields such as checkColorPosition, positionDefault, isFilter and isClick live in the
 * adapter and are shared by all holders.
 */
package g3.module.exposure.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.lib.doubleexposure.data.entities.BgImage
import g3.module.exposure.R

import java.util.Random

import kotlinx.android.extensions.LayoutContainer

/**
 * showAds receives the item's name, sizeCate, uriThumb and adapter position when the clicked item
 * is not in the cached list.
 */
class BackgroundOverAdapter(
    private val listDrip: ArrayList<BgImage>,
    private val with: Int, private val context: Context, private val folderCacheLocked: String, private val showAds: (String, Int, String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first checkBgPosition call also refreshes row 0.
     */
    private var mItemPlayingPosition = 0
    /**
     * Highlighted row; containerApi shows the drip marker and, after a download, the edit icon
     * only on the row equal to this value.
     */
    private var checkColorPosition = 0
    /**
     * Toggled by repeated clicks on the current selection and reset to false when another image,
     * the default row or the color item is chosen.
     */
    private var isFilter = false
    var dripListener: BackgroundListener? = null
    private var mLastClickTime: Long = 0
    /**
     * Set once an image has loaded through setImageUnAds; it gates the edit icon on the
     * highlighted row.
     */
    private var isClick = false
    /**
     * One-shot flag: set by getListLocked and cleared when the row at positionAds is bound and its
     * download starts.
     */
    private var isDownloadAds = false
    /**
     * Uris whose full image has already loaded; it is saved under folder_thumb_background, and
     * isDownload checks it to hide the download icon.
     */
    var listDataSave = arrayListOf<String>()
    /**
     * Row of the current selection; a second click on it toggles isFilter instead of loading
     * again. -1 means nothing is selected yet.
     */
    private var positionDefault = -1
    /**
     * Row whose click last went to showAds; it names the row to download after getListLocked.
     */
    private var positionAds = -1
    private var listLocked = arrayListOf<String>()
    init {
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
        listDataSave = Hawk.get("folder_thumb_background", arrayListOf())
    }

    /**
     * Unlike getListAds, this also sets isDownloadAds, so the rebind caused by
     * notifyDataSetChanged loads the image for positionAds.
     */
    fun getListLocked() {
        val listCache = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(listCache)
        isDownloadAds = true
        notifyDataSetChanged()
    }

    /**
     * Refreshes the cached names and redraws every row without starting a download.
     */
    fun getListAds() {
        val listCache = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(listCache)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_DEFAULT ->
                DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_background_over_double_exposure, parent, false))
            else
            ->
                HolderColor(LayoutInflater.from(parent.context).inflate(R.layout.holder_color_double_exposure, parent, false))

        }
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val image = listDrip[position]
        when (holder) {
            is DataViewHolder -> holder.container(image, position)
            is HolderColor -> holder.containerColor()
        }
    }

    /**
     * The Glide request on imgData is cleared when the row leaves the window, and
     * onViewAttachedToWindow loads uriThumb again when it returns, so thumbnails load on each
     * attach rather than in onBindViewHolder.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataViewHolder) {
            Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgData))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DataViewHolder) {
            Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb).transition(GenericTransitionOptions.with(R.anim.show_image))
                .into(holder.itemView.findViewById<RoundedImageView>(R.id.imgData))
        }
    }

    /**
     * Refreshes the old playing row, the old highlighted row and the new row. Example: with both
     * fields at 3, checkBgPosition(5) notifies row 3 twice and then row 5, and both fields end at
     * 5.
     */
    fun checkBgPosition(position: Int) {
        val previousPosition = mItemPlayingPosition
        mItemPlayingPosition = position

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        this.dripListener = callback
    }

    inner class DataViewHolder(override val containerView: View?) : RecyclerView.ViewHolder(containerView!!), LayoutContainer {
        var itemBg: BgImage? = null
        private val rnd = Random()
        /**
         * The random tint is picked once per holder, so a recycled holder keeps the same color
         * filter across binds.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))

        /**
         * Position 0 binds the default layout, but the overlay check, the pending-download check
         * and the click listener still run for it.
         */
        fun container(item: BgImage, position: Int) {

            if (position == 0) {
                containerDefault()
            } else {
                containerApi(item, position)
            }
            // The watch-video overlay shows only for names absent from listLocked.
            if (!isLocked(item.name)) {
                containerView?.findViewById<RelativeLayout>(R.id.rlWatchVideo)?.visibility = View.VISIBLE
            } else {
                containerView?.findViewById<RelativeLayout>(R.id.rlWatchVideo)?.visibility = View.GONE
            }
            // Only the bind of positionAds after getListLocked starts the download, and clearing
            // the flag stops later binds from repeating it.
            if (isDownloadAds) {
                if (position == positionAds) {
                    setImageUnAds(positionAds, item)
                    isDownloadAds = false
                }
            }
            listener(position, item)
        }

        /**
         * Marks position as the current selection, shows the loading state and loads the full-size
         * item.uri as a Bitmap. When it is ready, the bitmap goes to backgroundClick. The spinner
         * is hidden only if this holder still shows the same position, because it may have been
         * recycled meanwhile.
         */
        private fun setImageUnAds(position: Int, item: BgImage) {
            isFilter = false
            dripListener?.showProgressbar(false)
            positionDefault = position
            isClick = true
            containerView?.findViewById<ProgressBar>(R.id.prLoad)?.visibility = View.VISIBLE
            containerView?.findViewById<ImageView>(R.id.imgDownload)?.visibility = ImageView.GONE
            containerView?.findViewById<View>(R.id.viewBg)?.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        dripListener?.backgroundClick(position, resource)
                        if (adapterPosition == position) {
                            containerView?.findViewById<ProgressBar>(R.id.prLoad)?.visibility = View.GONE
                            containerView?.findViewById<View>(R.id.viewBg)?.visibility = View.GONE
                        }
                        // Keeps the saved list free of duplicate uris.
                        if (!isDownload(item.uri)) {
                            listDataSave.add(item.uri)
                            Hawk.put("folder_thumb_background", listDataSave)
                        }
                    }
                })
        }

        /**
         * On each bind of an image row, the position and name are also reported to the listener,
         * so these callbacks fire as rows scroll into view.
         */
        private fun containerApi(item: BgImage, position: Int) {
            containerView?.findViewById<RoundedImageView>(R.id.imgBGOv)?.setColorFilter(color)
            containerView?.findViewById<RelativeLayout>(R.id.rlDefault)?.visibility = View.GONE
            containerView?.findViewById<CardView>(R.id.rlImage)?.visibility = View.VISIBLE
            containerView?.findViewById<CardView>(R.id.rlImage)?.visibility = View.VISIBLE
            itemBg = item
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name)
            if (!isDownload(item.uri)) {
                containerView?.findViewById<ImageView>(R.id.imgDownload)?.visibility = ImageView.VISIBLE
            } else {
                containerView?.findViewById<ImageView>(R.id.imgDownload)?.visibility = ImageView.GONE
                containerView?.findViewById<ImageView>(R.id.imgDownload)?.visibility = ImageView.GONE
                containerView?.findViewById<View>(R.id.viewBg)?.visibility = View.GONE
            }

            // On the highlighted row the drip marker appears after startAni's delay; other rows
            // reset the marker, the card offset and the edit icon, because holders are recycled.
            if (position == checkColorPosition) {
                startAni()

                if (isClick) {
                    containerView?.findViewById<ImageView>(R.id.imgEdit)?.visibility = View.VISIBLE
                }
            } else {
                containerView?.findViewById<View>(R.id.viewDrip)?.visibility = View.GONE
                containerView?.findViewById<CardView>(R.id.rlImage)?.translationY = 0f
                containerView?.findViewById<ImageView>(R.id.imgEdit)?.visibility = View.GONE
            }
        }

        private fun containerDefault() {
            containerView?.findViewById<RelativeLayout>(R.id.rlDefault)?.visibility = View.VISIBLE
            containerView?.findViewById<CardView>(R.id.rlImage)?.visibility = View.GONE
            containerView?.findViewById<View>(R.id.viewDrip)?.visibility = View.GONE
        }

        @SuppressLint("CheckResult")
        private fun listener(position: Int, item: BgImage) {
            // The handler uses the position captured at bind time, not adapterPosition.
            itemView.setOnClickListener {
                // The default row clears the filter and click state and makes 0 the current
                // selection.
                if (position == 0) {
                    isFilter = false
                    isClick = false
                    positionDefault = 0
                    containerView?.findViewById<View>(R.id.viewBg)?.visibility = View.GONE
                    dripListener?.itemClickDefault()
                } else {
                    // Ignore clicks arriving within 400 ms of the previous one
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 400) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // Names absent from listLocked go to showAds, and positionAds remembers the
                    // row for the later download; names in the list are handled directly.
                    if (!isLocked(item.name)) {
                        positionAds = position
                        showAds.invoke(item.name, item.sizeCate, item.uriThumb, position)
                    } else {
                        clickApi(item, position)
                    }
                }
            }
        }

        /**
         * A click on the current selection toggles isFilter: the first sets it and shows the
         * progress bar, the next also hides the bar and clears it. Any other position loads that
         * image.
         */
        private fun clickApi(item: BgImage, position: Int) {
            if (position == positionDefault) {
                dripListener?.showProgressbar(true)
                if (isFilter) {
                    dripListener?.showProgressbar(false)
                    isFilter = false
                } else {
                    isFilter = true
                }
            } else {
                setImageUnAds(position, item)
            }
        }

        /**
         * The adapterPosition check skips the reveal if the holder was bound to another row during
         * the 250 ms delay.
         */
        private fun startAni() {
            Handler().postDelayed({
                if (adapterPosition == checkColorPosition) {
                    containerView?.findViewById<View>(R.id.viewDrip)?.visibility = View.VISIBLE
                }
            }, 250)
        }

        /**
         * Linear scan with an exact string match on the full uri.
         */
        fun isDownload(name: String): Boolean {
            (0 until listDataSave.size).forEach { i ->
                if (name == listDataSave[i]) return true
            }
            return false
        }
    }

    inner class HolderColor(override val containerView: View?) : RecyclerView.ViewHolder(containerView!!), LayoutContainer {
        /**
         * Picking the color item resets the filter and click state and sets positionDefault to 1,
         * which no image row uses, so the next image click loads instead of toggling.
         */
        fun containerColor() {
            itemView.setOnClickListener {
                // A listener must be set before this row is clicked, because !! throws
                // NullPointerException otherwise.
                dripListener!!.itemColorClick()
                isFilter = false
                isClick = false
                positionDefault = 1
            }
        }
    }

    // The item at position 1 is the color picker; all others are images
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            1 -> ITEM_COLOR
            else -> ITEM_DEFAULT
        }
    }

    /**
     * Reloads the saved uri list without notifying the adapter, so download icons change only on
     * later binds.
     */
    fun checkListCache() {
        listDataSave = Hawk.get("folder_thumb_background", arrayListOf())
    }

    /**
     * Returns true only when name is in listLocked; with an empty list every row bound by
     * DataViewHolder shows the watch-video overlay.
     */
    private fun isLocked(name: String): Boolean {
        (0 until listLocked.size).forEach { i ->
            if (name == listLocked[i]) return true
        }
        return false
    }

    companion object {
        const val ITEM_DEFAULT = 0x0
        const val ITEM_COLOR = 0x1
    }

    /**
     * backgroundClick carries the loaded bitmap, positionDefault and updateTitle fire during
     * binding, showProgressbar fires while toggling and downloading, and itemClickDefault and
     * itemColorClick fire on clicks of rows 0 and 1.
     */
    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: Bitmap?)
        fun itemClickDefault()
        fun positionDefault(position: Int)
        fun itemColorClick()
        fun showProgressbar(check: Boolean)
        fun updateTitle(title: String)
    }
}
