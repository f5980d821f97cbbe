/*
 * Binds a horizontal strip of sky backgrounds in which position 0 is a "none" tile showing a
 * supplied default bitmap and every later position is a remote image. Two lists stored with Hawk
 * drive each data tile: downloaded uris (under the folderDownloadImage key) decide whether the
 * download overlay shows, and names in listLocked decide whether a click loads the image or goes
 * to the showAds callback. When an unlock finishes, getListLocked reloads the names and sets a
 * one-shot flag so that the next bind of the clicked position loads it at once. A load fetches the
 * full bitmap with Glide and hands it to BackgroundListener.backgroundClick, but only if that
 * position is still the current one. checkBgPosition moves the highlight and rebinds the affected
 * rows.
 */
package g3.module.modulesky.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import g3.module.modulesky.R
import g3.module.modulesky.data.entities.BgImageSky
import g3.module.modulesky.utils.UtilsViewSky.convertDpToPixel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_list_horizontal_sky.view.*
import kotlinx.android.synthetic.main.item_default_filter_new_reskin.view.*

class ImageAdapterHorizontalSky(
    private val listDrip: ArrayList<BgImageSky>,
    internal val folderDownloadImage: String,
    private val width: Int,
    private val context: Context,
    private val folderCacheLocked: String,
    private val showAds: (String, Int, String, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // getItemViewType maps position 0 to ITEM_DEFAULT and every other position to ITEM_DATA.
    companion object {
        const val ITEM_DATA = 0
        const val ITEM_DEFAULT = 1
    }

    // Set when a data item starts loading and cleared by the default tile; it only decides whether
    // imgEditData shows on the highlighted tile.
    private var isClick = false
    // Flipped on each repeat click of the item that is already current; cleared by the default
    // tile.
    private var isFilter = false
    // Position whose load is current: -1 before any choice, 0 after the default tile. A bitmap
    // that arrives for any other position is not forwarded.
    private var positionDefaultOver = -1
    // Shown in the default tile each time it attaches; it stays null until setBitmapDefault is
    // called.
    private var bitmapDefault: Bitmap? = null

    internal var dripListener: BackgroundListener? = null
    // Previously highlighted position; it starts at 0, so the first checkBgPosition also rebinds
    // the default tile.
    private var mItemPlayingPosition = 0
    private var checkColorPosition = -1
    // Uris already fetched, read from Hawk and written back after every new successful load.
    internal var listDataSave = ArrayList<String>()
    private var isDownloadAds = false
    // Last position clicked while its name was absent from listLocked; the auto-load after an
    // unlock targets this row.
    private var positionAds = -1
    // isLocked returns true for names present here, and those are the items that load directly
    // when clicked.
    private var listLocked = ArrayList<String>()


    fun setBitmapDefault(bitmap: Bitmap){
        bitmapDefault = bitmap
    }

    // Call this after an unlock. It reloads the names, arms isDownloadAds and rebinds every row,
    // so the row at positionAds runs setImageUnAds during that bind.
    fun getListLocked(){
        isDownloadAds = true
        listLocked.clear()
        listLocked.addAll(Hawk.get(folderCacheLocked, arrayListOf()))
        notifyDataSetChanged()
    }

    // Same reload and rebind as getListLocked, but it does not arm the automatic load.
    fun getListAds(){
        listLocked.clear()
        listLocked.addAll(Hawk.get(folderCacheLocked, arrayListOf()))
        notifyDataSetChanged()
    }

    // Replaces both lists with the stored copies, or empty lists when nothing is stored under
    // those keys.
    init {
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_DATA) {
            DataViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_background_list_horizontal_sky, parent, false)
            )
        } else {
            DefaultHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_default_filter_new_reskin, parent, false))
        }
    }

    // Index 0 is reserved for the default tile whatever listDrip[0] holds.
    override fun getItemViewType(position: Int): Int {
        return if (position > 0) {
            ITEM_DATA
        } else {
            ITEM_DEFAULT
        }

    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The element is read for both holder types, so listDrip must hold an entry at index 0
        // even though DefaultHolder ignores it.
        val item: BgImageSky = listDrip[position]
        if (holder is DataViewHolder) {
            holder.container(item, position)
        } else if (holder is DefaultHolder) {
            holder.containerDefault()
        }
    }


    // Cancels the image request that onViewAttachedToWindow started for data rows, so a recycled
    // view does not receive a stale thumbnail.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.position > 0) {
            (Glide.with(holder.itemView.context)
                .clear(holder.itemView.findViewById<ImageView>(R.id.imgDataApi) as RoundedImageView))
        }
    }

    // Thumbnails are requested on attach rather than bind. itemBg was set by container during the
    // bind that precedes the attach.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DataViewHolder) {
            if (holder.position > 0) {
                // A 1-pixel request is used as the thumbnail placeholder, and the 100x100 request
                // replaces it when ready.
                val requestOptionsThumbnail: RequestOptions = RequestOptions().override(1)
                val shared: RequestBuilder<Drawable> =
                    Glide.with(holder.itemView.context)
                        .load(holder.itemBg?.uriThumb)
                        .override(100, 100)
                        .transition(
                            GenericTransitionOptions.with(
                                R.anim.show_image
                            )
                        )
                shared.thumbnail(
                    Glide.with(context)
                        .load(holder.itemBg?.uriThumb)
                        .apply(requestOptionsThumbnail)
                ).into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApi))
            }
        }
        if (holder is DefaultHolder) {
            Glide.with(holder.itemView.context).load(bitmapDefault)
                .transition(
                    GenericTransitionOptions.with(
                        R.anim.show_image
                    )
                )
                .into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky))

        }

    }

    // Example: if 3 is highlighted and position 5 is passed, rows 3 and 5 are rebound (row 3
    // twice, through both fields), and checkColorPosition becomes 5 so container draws the
    // highlight there.
    fun checkBgPosition(position: Int) {

        val mCurrentItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position

        if (mCurrentItemPlayingPosition != -1) {
            notifyItemChanged(mCurrentItemPlayingPosition)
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

    // Reloads downloaded uris without notifying, so overlays only change on the next bind.
    fun checkListCache() {
        listDataSave = Hawk.get(folderDownloadImage, ArrayList())
    }


    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: Bitmap?, item: BgImageSky, opacity: Int)
        fun updateTitle(title: String, position: Int)

        fun imageNone(position: Int, opacity: Int)
        fun positionDefault(position: Int)
        fun showProgressbar(isShow: Boolean)

    }

    // Linear scan: true when the exact name appears in listLocked.
    private fun isLocked(name: String): Boolean {
        var isLock = false
        for (i in listLocked.indices) {
            if (name == listLocked[i]) {
                isLock = true
                break
            }
        }
        return isLock
    }

    inner class DataViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Item last bound to this holder. Attach reads its thumbnail uri, and onResourceReady
         * compares it to tell whether the holder was recycled meanwhile.
         */
        var itemBg: BgImageSky? = null
        private val radius = convertDpToPixel(10F, itemView.context)
        private val leftView = convertDpToPixel(5F, itemView.context)
        private var mLastClickTime: Long = 0
        /**
         * Six tiles share the width minus 40dp. For example, with width 1080 and 40dp converting
         * to 120px, w = 160 and h = 160 / 0.833 ≈ 192 once truncated.
         */
        private val w = ((width - convertDpToPixel(40F, context)) / 6)
        private val h = (w / 0.833)


        fun container(item: BgImageSky, position: Int) {

            // Runs first because a recycled holder keeps the margins and backgrounds of its
            // previous item.
            checkStartEndView(item)

            itemBg = item
            // item.name must have at least two characters, otherwise substring throws.
            val label = item.name.substring(0, 2) + item.positionImage
            containerView.txtNameSky.text = label

            // Both callbacks fire on every bind, including binds caused by scrolling and by
            // notifyItemChanged.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name, position)

            // item.color is used as a color resource id, tinting the label backing and the video
            // badge.
            containerView.imgBgSky.setColorFilter(itemView.context.resources.getColor(item.color))
            containerView.imgBgIconVideoSky.setColorFilter(itemView.context.resources.getColor(item.color))
            if (!isDownload(item.uri)) {
                containerView.imgDownloadOverApi.visibility = View.VISIBLE
            } else {
                containerView.imgDownloadOverApi.visibility = View.GONE
                containerView.imgDownloadOverApi.visibility = View.GONE
                containerView.viewBgDataApi.visibility = View.GONE
            }

            // The highlighted row shows viewDripDataApi. Other rows reset it, along with the
            // offset and edit icon, because holders are reused.
            if (position == checkColorPosition) {
                startAnim()
                if (isClick) {
                    containerView.imgEditData.visibility = View.VISIBLE
                }
            } else {
                containerView.viewDripDataApi.visibility = View.GONE
                containerView.rlImageOver.translationY = 0F
                containerView.imgEditData.visibility = View.GONE
            }
            Log.d("addLoker", "isLocked"+isLocked(item.name)+",,,,name="+item.name)
            // Rows whose name is missing from listLocked show the watch-video badge.
            if (!isLocked(item.name)) {
                containerView.rlWatchVideoSky.visibility = View.VISIBLE
            } else {
                containerView.rlWatchVideoSky.visibility = View.GONE
            }

            // After an ad unlocks this item, load it right away.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, item)
                isDownloadAds = false
            }

            // The click handler is re-set on each bind so it captures this row's position and
            // item.
            listener(position, item)

        }


        /**
         * Starts the same load a click on an unlocked item would start, marking this position as
         * current.
         */
        private fun setImageUnAds(position: Int, item: BgImageSky) {
                isFilter = true
                isClick = true
                positionDefaultOver = position
                containerView.prLoadDataApi.visibility = View.VISIBLE
                containerView.imgDownloadOverApi.visibility = View.GONE
                containerView.viewBgDataApi.visibility = View.VISIBLE
                loadBitmap(item, position)
        }

        /**
         * Styles the tile as the first, last or middle piece of the strip. If both startRadius and
         * endRadius are set, startRadius wins because of the when order.
         */
        private fun checkStartEndView(item: BgImageSky) {

            when {
                item.startRadius -> {
                    containerView.imgDataApi.setCornerRadius(radius, 0f, radius, 0f)
                    setMarginExtensionFunction(itemView, leftView.toInt(), 0, 0, 0)
                    containerView.viewDripDataApi.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_left_reskin))
                    containerView.imgEditData.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left))
                    containerView.viewBgDataApi.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left))
                }

                item.endRadius -> {
                    setMarginExtensionFunction(itemView, 0, 0, 0, 0)
                    Glide.with(itemView.context).load(R.drawable.ic_vid_border)
                        .into(containerView.imgBgIconVideoSky)
                    setMarginExtensionFunction(containerView.txtNameSky, 0, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgBgSky, 0, 0, 0, 0)

                    containerView.viewDripDataApi.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_left_reskin))
                    setMarginExtensionFunction(containerView.viewDripDataApi, 0, 0, 0, 0)
                    containerView.imgBgSky.setImageDrawable(
                        itemView.context.resources.getDrawable(
                            R.drawable.custom_background_text_sky_end
                        )
                    )
                    containerView.imgEditData.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_end))
                    setMarginExtensionFunction(containerView.imgDataApi, 0, 0, 5, 0)
                    containerView.imgDataApi.setCornerRadius(0f, radius, 0f, radius)
                    setMarginExtensionFunction(containerView.imgEditData, 0, 0, 0, 0)
                }
                else -> {
                    setMarginExtensionFunction(itemView, 0, 0, 0, 0)
                    Glide.with(itemView.context).load(R.drawable.ic_vid1)
                        .into(containerView.imgBgIconVideoSky)
                    setMarginExtensionFunction(containerView.imgEditData, 0, 0, 0, 0)
                    containerView.imgBgSky.setImageDrawable(
                        itemView.context.resources.getDrawable(
                            R.drawable.custom_background_text_sky_center
                        )
                    )
                    setMarginExtensionFunction(containerView.imgDataApi, 1, 0, 0, 0)
                    setMarginExtensionFunction(containerView.txtNameSky, 1, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgBgSky, 1, 0, 0, 0)
                    containerView.imgDataApi.setCornerRadius(0f, 0f, 0f, 0f)
                    setMarginExtensionFunction(containerView.viewDripDataApi, 0, 0, 0, 0)
                    containerView.viewDripDataApi.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky))
                    containerView.imgEditData.setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.custom_bg_sky))
                }
            }

        }

        /**
         * Sizes view to w by h, adding leftView to the width when b is true, then gives view1 the
         * plain w by h.
         */
        private fun setPramImage(
            context: Context,
            view: View,
            b: Boolean,
            view1: View
        ) {
            val params = view.layoutParams

            if (b) {
                params.width = w.toInt() + leftView.toInt()
            } else params.width = w.toInt()

            params.height = h.toInt()
            view.layoutParams = params

            setParam(view1, w, h, b)

        }

        /**
         * Both sizes are truncated to whole pixels.
         */
        private fun setParam(view: View, wr: Float, hr: Double, boolean: Boolean) {
            val params = view.layoutParams
            params.width = wr.toInt()
            params.height = hr.toInt()
            view.layoutParams = params

        }

        /**
         * The view's layout params must be MarginLayoutParams, otherwise the cast throws. Values
         * are pixels.
         */
        private fun setMarginExtensionFunction(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ) {
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            marginLayoutParams.setMargins(left, top, right, bottom)
            view.layoutParams = marginLayoutParams
        }


        private fun listener(position: Int, item: BgImageSky) {

            itemView.setOnClickListener {
                // Items missing from listLocked have to be unlocked through an ad first.
                if (!isLocked(item.name)) {
                    // Clicks closer than 500 ms to the previous accepted one are ignored.
                    if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
                        mLastClickTime = SystemClock.elapsedRealtime()
                        positionAds = position
                        // Passes name, sizeCate, uriThumb and position to the ad callback. Loading
                        // resumes only once getListLocked is called and this row is rebound.
                        showAds(
                            item.name,
                            item.sizeCate,
                            item.uriThumb,
                            position
                        )
                        mLastClickTime = SystemClock.elapsedRealtime()
                    }

                } else {
                    // Repeat click on the current item. If isFilter was true, the progress bar is
                    // shown then hidden and isFilter becomes false. Otherwise it stays shown and
                    // isFilter becomes true.
                    if (position == positionDefaultOver) {
                        dripListener?.showProgressbar(true)
                        isFilter = if (isFilter) {
                            dripListener?.showProgressbar(false)
                            !isFilter
                        } else {
                            !isFilter
                        }
                    } else {
                        // A different unlocked item becomes current: the spinner and dim overlay
                        // show until loadBitmap finishes.
                        isFilter = true
                        isClick = true
                        positionDefaultOver = position
                        containerView.prLoadDataApi.visibility = View.VISIBLE
                        containerView.imgDownloadOverApi.visibility = View.GONE
                        containerView.viewBgDataApi.visibility = View.VISIBLE
                        loadBitmap(item, position)
                    }
                }

            }
        }

        /**
         * Loads the full-size uri as a Bitmap at immediate priority into a CustomTarget, so the
         * result is not tied to this holder's view.
         */
        private fun loadBitmap(item: BgImageSky, position: Int) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.uri)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    // On failure only the spinner is hidden; the listener is not called.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        containerView.prLoadDataApi.visibility = View.GONE
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Dropped if another item or the default tile became current while this
                        // load ran.
                        if (position == positionDefaultOver)
                            dripListener?.backgroundClick(
                                position, resource, item, item.default_alpha
                            )
                        containerView.prLoadDataApi.visibility = View.GONE
                        // The holder may already show another item, in which case its overlay is
                        // left alone.
                        if (itemBg == item)
                            containerView.viewBgDataApi.visibility = View.GONE
                        // Records the uri once and persists the whole list, so future binds hide
                        // the download overlay.
                        if (!isDownload(item.uri)) {
                            listDataSave.add(item.uri)
                            Hawk.put(folderDownloadImage, listDataSave)
                        }


                    }
                })
        }


        private fun startAnim() {
            containerView.viewDripDataApi.visibility = View.VISIBLE
        }


        /**
         * Linear scan over listDataSave for an exact uri match.
         */
        internal fun isDownload(name: String): Boolean {
            var isDownload = false
            for (i in listDataSave.indices) {
                if (name == listDataSave[i]) {
                    isDownload = true
                    break
                }
            }
            return isDownload
        }


    }

    inner class DefaultHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerDefault() {

            // Clears any vertical offset left from earlier use of this view.
            containerView.rlDefaultFilter.translationY = 0F
            // Clears the selection state. Setting positionDefaultOver to 0 means any load still
            // running for a data row is not forwarded. dripListener must be set, or the !! throws.
            itemView.setOnClickListener {
                isClick = false
                isFilter = false
                positionDefaultOver = 0
                dripListener!!.imageNone(0, 100)
            }

        }

        /**
         * Same sizing as setPramImage for one view, with 10dp added to the width when boolean is
         * true.
         */
        private fun setPramImageDe(context: Context, view: View, boolean: Boolean) {
            val w = ((width - convertDpToPixel(40F, context)) / 6)
            val h = (w / 0.833)
            val params = view.layoutParams


            if (boolean) {
                params.width = w.toInt() + convertDpToPixel(10F, itemView.context).toInt()
            } else params.width = w.toInt()
            params.height = h.toInt()
            view.layoutParams = params

        }

    }

}
