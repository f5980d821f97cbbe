/*
 * Drives a list of sky filter tiles: position 0 is a default-filter tile and every other position
 * is a data tile for one BgImageFilterSky. Two name lists are kept in Hawk storage: listLocked,
 * under folderCacheLocked, and listDataSave, under folderDownloadImage. Data tiles whose
 * nameFolder is absent from listLocked show a watch-video badge, and tapping one calls showAds.
 * Tiles whose name is present start a Glide load of the full image, and the result goes to
 * onFilterClick. After showAds, calling getListLocked makes the next bind of the remembered
 * positionAds start that load automatically. Shared flags (isClick, isFilter, positionDefaultOver,
 * checkColorPosition) link the click handlers, async loads and rebinds.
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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import g3.module.modulesky.R
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import g3.module.modulesky.utils.UtilsViewSky
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_default_filter_new_reskin.view.*
import kotlinx.android.synthetic.main.item_filter_sky_mode.view.*

class ElementAdapter(private val listFilter: ArrayList<BgImageFilterSky>,
                     internal val onFilterClick: (Int, bitmap: Bitmap, name: String, default_alpha: Int) -> Unit,
                     private val onFilterDefaultClick: (Int) -> Unit,
                     internal val folderDownloadImage: String,
                     private val updateTitle: (String) -> Unit,
                     private val width: Int,
                     private val showProgressbar: (Boolean) -> Unit,
                     private val folderCacheLocked: String,
                     private val showAds: (name:String, size: Int, pathImageVerVip: String, position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Bitmap for the default tile; null until setBitmapDefaultFilter, and while null nothing is
    // loaded into that tile.
    private var bitmapDefault: Bitmap? = null
    // Set true when a data tile starts loading and false by a default-tile click; while true, the
    // highlighted tile shows its edit icon.
    private var isClick: Boolean = false
    private var isDownloadAds: Boolean = false
    // Toggled by repeated taps on the tile already awaited, set true when a new load starts, and
    // cleared by a default-tile click.
    private var isFilter: Boolean = false
    // Position of the last tile that triggered showAds, or -1; consumed together with
    // isDownloadAds during bind.
    private var positionAds: Int = -1
    // Names read from Hawk; membership decides the video badge and whether a tap goes to showAds
    // or to loadBitmap.
    private var listLocked = arrayListOf<String>()
    // uriImage values whose full bitmap finished loading, persisted under folderDownloadImage; the
    // same uri can be appended more than once.
    internal var listDataSave = arrayListOf<String>()
    // Tile whose bitmap is awaited; loadBitmap only reports a result if this still equals its
    // position, so a later tap elsewhere silences earlier loads.
    private var positionDefaultOver: Int = -1
    // Previously highlighted position, so checkBgPosition can rebind it.
    private var mItemPlayingPosition = -1
    // Highlighted position; a tile bound at this position shows its drip view.
    private var checkColorPosition = -1
    // Time of the last accepted tap on the showAds path, for a 500 ms debounce.
    private var mLastClickTime = 0L

    companion object {
        const val ITEM_DATA_FILTER = 0
        const val ITEM_DEFAULT_FILTER = 1
    }

    // Loads the persisted lists, so ticks and badges survive restarts; Hawk.get returns the given
    // empty list when the key is absent.
    init {
        positionAds = -1
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
        listDataSave = arrayListOf()
        positionDefaultOver = -1
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
        mItemPlayingPosition = -1
        checkColorPosition = -1
    }

    // Reloads listLocked and arms isDownloadAds. Example: the user taps tile 4 while its name is
    // absent, so positionAds becomes 4 and showAds runs. Once the name is stored under
    // folderCacheLocked and this is called, the rebind finds tile 4 present, runs setImageUnAds
    // and clears the flag.
    fun getListLocked() {
        val list = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(list)
        isDownloadAds = true
        notifyDataSetChanged()
    }

    // Same reload without arming isDownloadAds, so only badges refresh.
    fun  getListAds() {
        val list = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_DATA_FILTER) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_sky_mode, parent, false)
            ElementHolderSky(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_default_filter_new_reskin, parent, false)
            DefaultFilterHolder(itemView)
        }
    }

    override fun getItemCount() = listFilter.size

    // Both holders read from listFilter by position, so the default tile also consumes element 0
    // of the list.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = listFilter[position]
        when (holder) {
            is DefaultFilterHolder -> {
                holder.containerDefaultFilter(data, position)
            }
            is ElementHolderSky -> {
                holder.containerFilter(data, position)
            }
        }
    }

    // Cancels the thumbnail request of a data row leaving the screen, so off-screen rows stop
    // loading.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ElementHolderSky) {
            with(holder.itemView) {
                Glide.with(context).clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky))
            }
        }
    }

    // The thumbnail loads on attach rather than bind and relies on itemBg set in containerFilter.
    // The override(1) thumbnail request first shows a 1×1 pixel version, then the full thumbnail
    // fades in with show_image.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ElementHolderSky) {
            Glide.with(holder.itemView.context)
                .load(holder.itemBg?.uriThumb)
                .transition(GenericTransitionOptions.with(R.anim.show_image))
                .thumbnail(Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                    .apply(RequestOptions().override(1)))
                .into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky))

            Log.d("ELEMENT_HOLDER", "position=${holder.boundPosition}")
        }
    }

    // Data tile; itemBg and boundPosition are stored so attach and async callbacks know what the
    // row currently shows.
    inner class ElementHolderSky(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: BgImageFilterSky? = null
        var boundPosition: Int = 0
        /**
         * 10 dp corner radius and a 5 dp start margin, used by checkStartEndView for the first
         * tile.
         */
        private val radius = UtilsViewSky.convertDpToPixel(10f, this.containerView.context)
        private val leftView = UtilsViewSky.convertDpToPixel(5f, this.containerView.context)

        /**
         * Order matters: the shape is set first, then label and tint, highlight, download overlay,
         * badge, any pending ad load, and finally the click listener, which captures this
         * position.
         */
        fun containerFilter(item: BgImageFilterSky, position: Int) {
            checkStartEndView(item)
            itemBg = item
            boundPosition = position


            // Label is the first two characters of nameFolder plus positionImage, e.g. "Sunset"
            // and 3 give "Su3"; a nameFolder shorter than two characters makes substring throw.
            val s = item.nameFolder.substring(0, 2)

            // Called on every bind, so the caller receives each row's folder name as it is bound.
            updateTitle(item.nameFolder)
            containerView.txtNameSkyFilterSky.text = "$s${item.positionImage}"
            // item.color is a color resource id used to tint the label background and video icon.
            containerView.imgBgSkyFilter.setColorFilter(itemView.context.resources.getColor(item.color))
            containerView.imgBgIconVideo.setColorFilter(itemView.context.resources.getColor(item.color))


            // Rows are recycled, so the else branch must undo the highlight, translation and edit
            // icon a previous binding may have set.
            if (boundPosition == checkColorPosition) {
                startAni()

                if (isClick)
                    containerView.imgEditDataFilterSky.visibility = View.VISIBLE

            } else {
                itemView.viewDripDataApiFilterSky.visibility = View.GONE
                itemView.rlImageFilterSky.translationY = 0f
                containerView.imgEditDataFilterSky.visibility = View.GONE
            }

////        hiệu ứng tải ảnh
            if (!isDownload(item.uriImage)) {
                containerView.imgDownloadOverApiFilterSky.visibility = View.VISIBLE
            } else {
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                containerView.viewBgDataApiFilterSky.visibility = View.GONE
            }

            // The first data tile never shows the download badge, whatever listDataSave holds.
            if (position == 1)
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE

            // isLocked is true when the name is in listLocked; only names absent from it get the
            // watch-video badge.
            if(!isLocked(item.nameFolder)) {
                containerView.rlWatchVideo.visibility = View.VISIBLE
            } else {
                containerView.rlWatchVideo.visibility = View.GONE
            }

            // Resumes a load armed by getListLocked, then disarms it so later rebinds do not
            // repeat it.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, item)
                isDownloadAds = false
            }

            listener(position, item)
        }

        /**
         * Same steps as a tap on a new tile in listener, run without a tap.
         */
        private fun setImageUnAds(position: Int, item: BgImageFilterSky) {
            isFilter = true
            isClick = true
            positionDefaultOver = position
            containerView.prLoadDataApiFilterSky.visibility = View.VISIBLE
            containerView.viewBgDataApiFilterSky.visibility = View.VISIBLE
            containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
            loadBitmap(item, position)
        }

        private fun listener(position: Int, item: BgImageFilterSky) {
            itemView.setOnClickListener {
                // Absent names go to the ad path with a 500 ms debounce: taps at 1000 ms and 1300
                // ms count once.
                if(!isLocked(item.nameFolder)) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    positionAds = position
                    showAds(item.nameFolder, item.sizeCate, item.uriThumb, position)
                } else {
                    // Same tile again: the progress bar is shown, then isFilter toggles. If it was
                    // true, the bar is hidden at once and the flag cleared; otherwise the flag is
                    // set and the bar stays.
                    if (position == positionDefaultOver) {
                        showProgressbar(true)
                        if (isFilter) {
                            showProgressbar(false)
                            isFilter = false
                        } else {
                            isFilter = true
                        }
                    } else {
                        // New tile: mark it as awaited, show spinner and overlay, hide the
                        // download badge and start loading.
                        isFilter = true
                        isClick = true
                        positionDefaultOver = position
                        containerView.prLoadDataApiFilterSky.visibility = View.VISIBLE
                        containerView.viewBgDataApiFilterSky.visibility = View.VISIBLE
                        containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                        loadBitmap(item, position)
                    }
                }
            }
        }

        /**
         * Loads the full uriImage as a Bitmap at IMMEDIATE priority into a CustomTarget not tied
         * to a view, so onLoadCleared has nothing to release.
         */
        private fun loadBitmap(item: BgImageFilterSky, position: Int) {
            Glide.with(itemView.context).asBitmap().load(item.uriImage).priority(Priority.IMMEDIATE).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Only the overlay hide is guarded by the boundPosition check; the spinner
                    // line below runs regardless.
                    if (boundPosition == position)
                        containerView.viewBgDataApiFilterSky.visibility = View.GONE
                    containerView.prLoadDataApiFilterSky.visibility = View.GONE
                    // Recording and persisting the uri makes isDownload hide the download badge on
                    // later binds.
                    listDataSave.add(item.uriImage)

                    Hawk.put(folderDownloadImage, listDataSave)
                    // item.mode is passed as the name argument of onFilterClick.
                    if (position == positionDefaultOver)
                        onFilterClick(position, resource, item.mode, item.default_alpha)
                }
            })
        }

        /**
         * Linear exact-string search of listDataSave.
         */
        private fun isDownload(name: String): Boolean {
            for (i in 0 until listDataSave.size) {
                val temp = listDataSave[i]
                if (name == temp) {
                    return true
                }
            }
            return false
        }

        private fun startAni() {
            itemView.viewDripDataApiFilterSky.visibility = View.VISIBLE
        }

        private fun checkStartEndView(item: BgImageFilterSky) {
            // startRadius wins if both flags are set. The first item rounds its left corners, the
            // last its right corners, and middle items are square. Rows are recycled between the
            // three kinds, so each branch sets every margin and drawable that another one changes.
            when {
                item.startRadius -> {
                    containerView.imgDataApiFilterSky.setCornerRadius(radius, 0f, radius, 0f)
                    setMarginExtensionFunction(itemView, leftView.toInt(), 0, 0, 0)
                    containerView.viewDripDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_left_reskin)
                    containerView.imgEditDataFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left)
                    containerView.viewBgDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left)
                    Glide.with(itemView.context).load(R.drawable.ic_vid1).into(containerView.imgBgIconVideo)
                    containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky))
                    setMarginExtensionFunction(containerView.txtNameSkyFilterSky, 0, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgBgSkyFilter, 0, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgDataApiFilterSky, 0, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgEditDataFilterSky, 0, 0, 0, 0)
                }
                item.endRadius -> {
                    setMarginExtensionFunction(itemView, 0, 0, 0, 0)
                    containerView.viewBgDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_end)
                    Glide.with(itemView.context).load(R.drawable.ic_vid_border).into(containerView.imgBgIconVideo)
                    setMarginExtensionFunction(containerView.viewDripDataApiFilterSky, 0, 0, 0, 0)
                    containerView.viewDripDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_end_reskin)
                    containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky_end))
                    containerView.imgEditDataFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_end)
                    containerView.imgDataApiFilterSky.setCornerRadius(0f, radius, 0f, radius)
                    // Margins are in raw pixels, so end tiles shift these views by 1 px and give
                    // the image a 5 px right margin.
                    setMarginExtensionFunction(containerView.txtNameSkyFilterSky, 1, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgBgSkyFilter, 1, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgDataApiFilterSky, 0, 0, 5, 0)
                    setMarginExtensionFunction(containerView.imgEditDataFilterSky, 1, 0, 0, 0)
                }
                else -> {
                    setMarginExtensionFunction(itemView, 0, 0, 0, 0)
                    containerView.viewBgDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky)
                    Glide.with(itemView.context).load(R.drawable.ic_vid1).into(containerView.imgBgIconVideo)
                    setMarginExtensionFunction(containerView.imgEditDataFilterSky, 0, 0, 0, 0)
                    containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky_center))
                    setMarginExtensionFunction(containerView.imgDataApiFilterSky, 1, 0, 0, 0)
                    setMarginExtensionFunction(containerView.txtNameSkyFilterSky, 1, 0, 0, 0)
                    setMarginExtensionFunction(containerView.imgBgSkyFilter, 1, 0, 0, 0)
                    containerView.imgDataApiFilterSky.setCornerRadius(0f, 0f, 0f, 0f)
                    setMarginExtensionFunction(containerView.viewDripDataApiFilterSky, 0, 0, 0, 0)
                    containerView.viewDripDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky)
                    containerView.imgEditDataFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky)
                }
            }
        }

        /**
         * Width f = (width − 40 dp) / 6 and height d = f / 0.833. If width is 1080 and 40 dp
         * converts to 120, f = 160 and d ≈ 192.08, giving height 192; b adds the converted 10 dp
         * to view's width only.
         */
        private fun setPramImage(context: Context, view: View, b: Boolean, view1: View) {
            val f = (width - UtilsViewSky.convertDpToPixel(40f, context)) / 6
            val d = f / 0.833
            val layoutParams = view.layoutParams

            if (b)
                layoutParams.width = f.toInt() + UtilsViewSky.convertDpToPixel(10f, itemView.context).toInt()
            else
                layoutParams.width = f.toInt()

            layoutParams.height = d.toInt()
            view.layoutParams = layoutParams

            setParam(view1, f, d, b)
        }

        /**
         * view1 gets f × d without the extra width that b can add to the first view.
         */
        private fun setParam(view1: View, f: Float, d: Double, b: Boolean) {
            val layoutParams1 = view1.layoutParams
            layoutParams1.width = f.toInt()
            layoutParams1.height = d.toInt()
            view1.layoutParams = layoutParams1
        }
    }

    // Tile at position 0; a tap resets selection instead of loading an image.
    inner class DefaultFilterHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerDefaultFilter(item: BgImageFilterSky, position: Int) {
            // Resets any translation a recycled view may carry.
            containerView.imgDefaultFilterSky.translationY = 0f

            val bitmap = bitmapDefault
            if (bitmap != null)
                Glide.with(itemView.context).load(bitmap).into(containerView.imgDefaultFilterSky)

            // positionDefaultOver becomes 0, which no data tile has, so any pending loadBitmap
            // stops reporting; isClick false hides the edit icon on later binds.
            itemView.setOnClickListener {
                isClick = false
                isFilter = false
                positionDefaultOver = 0
                onFilterDefaultClick(position)
            }
        }

        /**
         * Same size calculation as setPramImage, for one view only.
         */
        private fun setPramImageDe(context: Context, view: View, b: Boolean) {
            val f = (width - UtilsViewSky.convertDpToPixel(40f, context)) / 6
            val d = f / 0.833
            val layoutParams = view.layoutParams

            if (b)
                layoutParams.width = f.toInt() + UtilsViewSky.convertDpToPixel(10f, itemView.context).toInt()
            else
                layoutParams.width = f.toInt()

            layoutParams.height = d.toInt()
            view.layoutParams = layoutParams
        }
    }

    // Rebinds old and new highlights. Example: highlight at 3, call with 5: 3 is notified twice,
    // checkColorPosition becomes 5, then 5 is notified. On the first call both -1 checks skip.
    fun checkBgPosition(position: Int) {
        val positionOld = mItemPlayingPosition
        mItemPlayingPosition = position
        if (positionOld != -1)
            notifyItemChanged(positionOld)

        if (checkColorPosition != -1)
            notifyItemChanged(checkColorPosition)

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    // Rebinds every row; only the tile at position 0 reads bitmapDefault.
    fun setBitmapDefaultFilter(bitmap: Bitmap) {
        this.bitmapDefault = bitmap
        notifyDataSetChanged()
    }

    // Values are pixels; the view's layoutParams must be MarginLayoutParams or the cast throws
    // ClassCastException.
    private fun setMarginExtensionFunction(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    // Linear exact-string search of listLocked.
    private fun isLocked(name: String) : Boolean {
        for (i in 0 until listLocked.size) {
            val temp = listLocked[i]
            if (name == temp) return true
        }
        return false
    }

    // Position 0 is the default tile; every other position is a data tile.
    override fun getItemViewType(position: Int): Int {
        return if (position > 0)
            ITEM_DATA_FILTER
        else
            ITEM_DEFAULT_FILTER
    }
}
