/*
 * Shows a horizontal strip of sky filters: position 0 is a default-filter tile and every later
 * position is a filter tile from listFilter. Two string lists are read from Hawk and drive each
 * tile's overlays. listDataSave holds image URIs that have finished loading, and listLocked holds
 * folder names whose tiles load straight away instead of going through showAds. When a tile is
 * tapped, the full image is fetched with Glide, the URI is saved back to Hawk, and the bitmap goes
 * to onFilterClick. An ads tap instead stores positionAds, and a later getListLocked call makes
 * the next bind at that position run the same download. checkBgPosition marks the selected tile so
 * that its bind plays the delayed drip highlight.
 */
package g3.module.modulefilter_new.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import g3.module.modulefilter_new.R
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky
import kotlinx.android.extensions.LayoutContainer

/**
 * The callbacks are only invoked from click handlers and Glide targets. width is the strip width
 * in pixels and feeds the tile-size helpers. The two folder strings are used only as Hawk keys.
 */
class FilterAdapterNewReskin(
    private val listFilter: ArrayList<BgImageFilterSky>,
    private val onFilterClick: (Int, Bitmap, String, BgImageFilterSky) -> Unit,
    private val onFilterDefaultClick: (Int) -> Unit,
    val folderDownloadImage: String,
    private val updateTitle: (String) -> Unit,
    private val width: Int,
    private val folderCacheLocked: String,
    private val showAds: (String, Int, String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set through setBitmapDefaultFilter. While it is null the default tile keeps whatever image
     * its layout shows.
     */
    private var bitmapDefault: Bitmap? = null
    private var bitmapMaskDefault: Bitmap? = null
    /**
     * Armed by getListLocked and cleared by the first FilterHolderSky bind at positionAds, so one
     * arming triggers at most one automatic download.
     */
    private var isDownloadAds = false
    /**
     * Position of the last tile whose click went to showAds. -1 until such a click, and it matches
     * no adapter position.
     */
    private var positionAds = -1
    /**
     * Image URIs whose full bitmap has been delivered at least once. Entries are only ever
     * appended, and the Hawk copy is rewritten after each append.
     */
    var listDataSave = arrayListOf<String>()
    /**
     * Folder names whose tiles skip the ad path. A name missing here shows the rlWatchVideo
     * overlay and sends the click to showAds.
     */
    private var listLocked = arrayListOf<String>()

    /**
     * Both positions are set to the same value by checkBgPosition. checkColorPosition is the one
     * that bind and startAni compare against.
     */
    private var mItemPlayingPosition = -1
    private var checkColorPosition = -1

    /**
     * Reads Hawk once at construction. Later changes to the locked list are picked up only through
     * getListAds or getListLocked.
     */
    init {
        listDataSave = Hawk.get(folderDownloadImage, ArrayList<String>())
        listLocked = Hawk.get(folderCacheLocked, ArrayList<String>())
    }

    /**
     * Reloads the names from Hawk into the same list instance and rebinds every tile without
     * arming the automatic download.
     */
    fun getListAds() {
        val listTemp = Hawk.get(folderCacheLocked, ArrayList<String>())
        listLocked.clear()
        listLocked.addAll(listTemp)
        notifyDataSetChanged()
    }

    /**
     * Arms the one-shot download before the rebind, so the bind at positionAds sees isDownloadAds
     * as true. For example, after a tap at position 4 goes to showAds, calling this makes the
     * rebind of position 4 load its image and call onFilterClick.
     */
    fun getListLocked() {
        isDownloadAds = true
        val listTemp = Hawk.get(folderCacheLocked, ArrayList<String>())
        listLocked.clear()
        listLocked.addAll(listTemp)
        notifyDataSetChanged()
    }

    /**
     * The view type comes from getItemViewType, where the constant ITEM_DATA_FILTER (0) marks
     * every position after 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_DATA_FILTER) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_filter_new_mode_reskin, parent, false
            )
            FilterHolderSky(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_default_filter_new_reskin, parent, false
            )
            DefaultFilterHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return listFilter.size
    }

    /**
     * Position 0 is also taken from listFilter, so the list's first entry acts as the slot for the
     * default tile and its data is not shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listFilter[position]
        when (holder) {
            is DefaultFilterHolder -> {
                holder.containerDefaultFilter(item, position)
            }
            is FilterHolderSky -> {
                holder.containerFilter(item, position)
            }
        }

    }

    /**
     * Cancels any pending thumbnail load for a tile leaving the screen and releases its image.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FilterHolderSky) {
            val tempView = holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
            Glide.with(holder.itemView.context).clear(tempView)
        }
    }

    /**
     * Reloads the thumbnail that the detach step cleared, using itemBg from the holder's last
     * bind. A one-pixel override of the same URI acts as a quick placeholder while the full
     * thumbnail loads.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolderSky) {
            val tempView = holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
            Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb).transition(
                GenericTransitionOptions.with(R.anim.show_image)
            )
                .thumbnail(
                    Glide.with(holder.itemView.context)
                        .load(holder.itemBg?.uriThumb).apply(RequestOptions().override(1))

                ).into(tempView)
        }
    }

    /**
     * The tile for position 0, which resets the filter through onFilterDefaultClick.
     */
    inner class DefaultFilterHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * translationY is reset because this image view may keep an offset from an earlier use of
         * the holder.
         */
        fun containerDefaultFilter(item: BgImageFilterSky, position: Int) {
            containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky)
                .translationY = 0F
            // Glide loads the in-memory bitmap directly, so each rebind after
            // setBitmapDefaultFilter shows the new bitmap.
            bitmapDefault?.let {
                Glide.with(itemView.context).load(it)
                    .into(containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky))
            }
            // Captures the position given at bind time, which is always 0 under getItemViewType.
            itemView.setOnClickListener {
                onFilterDefaultClick(position)
            }

        }

        private fun setPramImageDe(
            context: Context,
            viewParambg: View,
            isNumberOne: Boolean
        ) {
            val widthImg =
                ((width - convertDpToPixel(40F, context)) / 6).toFloat()
            val heightImg =
                ((width - convertDpToPixel(40F, context)) / 6 / ratioImage).toFloat()
            val layoutParam: ViewGroup.LayoutParams = viewParambg.layoutParams
            if (isNumberOne) {
                layoutParam.width = widthImg.toInt() + convertDpToPixel(10F, itemView.context).toInt()
            } else layoutParam.width = widthImg.toInt()
            layoutParam.height = heightImg.toInt()
            viewParambg.layoutParams = layoutParam
        }


    }

    /**
     * Holder for one filter tile. It keeps the bound item for attach-time reloads and a per-holder
     * timestamp that limits how fast ad taps can repeat.
     */
    inner class FilterHolderSky(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Null until the first bind. onViewAttachedToWindow reads it to choose the thumbnail.
         */
        var itemBg: BgImageFilterSky? = null
        /**
         * SystemClock.elapsedRealtime of the last tap accepted on the ad path of this holder.
         */
        private var mLastClickTime: Long = 0
        /**
         * Both values are worked out once per holder with densityDpi/160 scaling. For example, at
         * 480 dpi radius is 10 * 3 = 30px and leftView is 15px.
         */
        private val radius =
            convertDpToPixel(10F, itemView.context)
        private val leftView =
            convertDpToPixel(5F, itemView.context)

        /**
         * The shape and margins are set first so that the later overlay and selection steps act on
         * a layout matching this item's place in the strip.
         */
        fun containerFilter(item: BgImageFilterSky, position: Int) {
            //check start end view
            checkStartEndView(item)
            itemBg = item
            // Needs nameFolder to have at least two characters. The label is those two characters
            // followed by positionImage, so "Sunset" with positionImage 3 shows "Su3".
            val title = item.nameFolder.substring(0, 2)

            // Called on every bind, so the caller gets the folder name of whichever tile was bound
            // most recently.
            updateTitle(item.nameFolder)
            containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
                .text = title + item.positionImage
            // item.color is passed to getColor, so it must be a color resource id. It tints both
            // the label background and the video icon.
            containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                .setColorFilter(itemView.context.resources.getColor(item.color))
            containerView.findViewById<ImageView>(R.id.imgBgIconVideo)
                .setColorFilter(itemView.context.resources.getColor(item.color))
            // The drip view is hidden right away on other tiles but only shown after a delay on
            // the selected one. The translation reset undoes any offset left on a recycled holder.
            if (position == checkColorPosition) {
                startAni()
            } else {
                itemView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.rlImageFilterSky).translationY = 0f
            }

            //download over

            if (!isDownload(item.uriImage)) {
                // The download overlay stays visible until this item's uriImage appears in
                // listDataSave.
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility =
                    View.VISIBLE
            } else {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility =
                    View.GONE

                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility =
                    View.GONE
                containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility =
                    View.GONE
            }

            // Tiles whose names are not in listLocked get the watch-video overlay.
            if (!isLocked(item.nameFolder)) {
                containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility =
                    View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility =
                    View.GONE
            }

            // The holder bound at positionAds consumes the armed flag, and other positions leave
            // it set for that bind.
            if (isDownloadAds) {
                if (position == positionAds) {
                    setImageUnAds(positionAds, item)
                    isDownloadAds = false
                }
            }


            // The click handler is rebuilt on every bind, so it always captures the current item
            // and position.
            listener(position, item)

        }

        /**
         * Shows the loading overlay, fetches the full image as a Bitmap at top priority, and on
         * success records and delivers it the same way a direct tap does.
         */
        private fun setImageUnAds(
            position: Int,
            item: BgImageFilterSky
        ) {
            containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                View.VISIBLE
            containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility =
                View.VISIBLE
            // The target is an anonymous CustomTarget rather than a view, so the bitmap is handed
            // only to onFilterClick.
            Glide.with(itemView.context).asBitmap()
                .load(item.uriImage)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility =
                            View.GONE
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                            View.GONE
                        // add does not check for duplicates, so loading the same URI again stores
                        // another copy. isDownload only needs one match.
                        listDataSave.add(item.uriImage)
                        Hawk.put(folderDownloadImage, listDataSave)
                        onFilterClick(position, resource, item.mode, item)
                    }

                    // No view holds the bitmap, so nothing needs to be released when Glide clears
                    // the load.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }

        /**
         * Names outside listLocked go to showAds with the item's folder, sizeCate, thumbnail and
         * position. Other names download the full image here.
         */
        private fun listener(position: Int, item: BgImageFilterSky) {
            itemView.setOnClickListener {
                if (!isLocked(item.nameFolder)) {
                    // Taps less than 500 ms apart are dropped on the ad path only. For example, a
                    // second tap at 300 ms does nothing, while one at 600 ms calls showAds again.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // Recorded before showAds so that a following getListLocked call knows which
                    // tile to download.
                    positionAds = position
                    showAds(item.nameFolder, item.sizeCate, item.uriThumb, position)
                } else {
                    // This branch repeats the steps of setImageUnAds with the position from the
                    // bind. The loading overlay is hidden again only in onResourceReady.
                    containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                        View.VISIBLE
                    containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility =
                        View.VISIBLE
                    Glide.with(itemView.context).asBitmap()
                        .load(item.uriImage)
                        .priority(Priority.IMMEDIATE)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility =
                                    View.GONE
                                containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                                    View.GONE
                                listDataSave.add(item.uriImage)
                                Hawk.put(folderDownloadImage, listDataSave)
                                onFilterClick(position, resource, item.mode, item)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }

            }
        }

        /**
         * Returns true once name equals any entry of listDataSave. An empty list gives false.
         */
        private fun isDownload(name: String): Boolean {
            var isCheck = false
            for (i in listDataSave.indices) {
                if (name == listDataSave[i]) {
                    isCheck = true
                    break
                }
            }
            return isCheck
        }

        /**
         * Shows the drip 250 ms after bind, on the main thread's Handler. The check runs when the
         * delay ends, so if the holder was rebound to another position or the selection moved, the
         * view stays hidden.
         */
        private fun startAni() {
            val handler = Handler()
            handler.postDelayed(Runnable {
                if (adapterPosition == checkColorPosition) {
                    itemView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = View.VISIBLE
                }
            }, 250)
        }

        /**
         * startRadius is checked first, so an item with both flags gets the left-end styling. Each
         * branch sets its margins and drawables explicitly, because a recycled holder keeps the
         * previous item's layout.
         */
        private fun checkStartEndView(item: BgImageFilterSky) {
            when {
                item.startRadius -> {
                    // RoundedImageView takes corners in the order top-left, top-right,
                    // bottom-left, bottom-right, so this rounds only the left side.
                    containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                        .setCornerRadius(radius, 0f, radius, 0f)

                    setMarginExtensionFunction(
                        containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky),
                        convertDpToPixel(10F, itemView.context).toInt(),
                        0, 0, 0
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter),
                        convertDpToPixel(10F, itemView.context).toInt(),
                        0, 0, 0
                    )

                    setMarginExtensionFunction(
                        itemView, leftView.toInt(), 0, 0, 0
                    )
                    setMarginExtensionFunction(
                        containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky),
                        0, 0, 0, 0
                    )
                    //icon video sky
                    Glide.with(itemView.context).load(R.drawable.ic_vid1).into(
                        containerView.findViewById<ImageView>(R.id.imgBgIconVideo)
                    )
                    containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                        .background = itemView.context.getResources().getDrawable(
                        R.drawable.custom_item_horizontal_sky_left_reskin
                    )

                    containerView.findViewById<ImageView>(R.id.imgBgSkyFilter).setImageDrawable(
                        itemView.context.getResources().getDrawable(R.drawable.custom_background_text_sky)
                    )
                    containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky).background =
                        itemView.context.getResources().getDrawable(R.drawable.custom_bg_sky_left)
                }
                // The last tile in the strip gets rounded right corners, a 5px right margin on the
                // image, and the end versions of the drip, label and edit backgrounds.
                item.endRadius -> {
                    setMarginExtensionFunction(itemView, 0, 0, 0, 0)
                    Glide.with(itemView.context).load(R.drawable.ic_vid_border).into(
                        containerView.findViewById<ImageView>(R.id.imgBgIconVideo)
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky),
                        0,
                        0, 0, 0
                    )

                    containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                        .background = itemView.context.getResources().getDrawable(
                        R.drawable.custom_item_horizontal_sky_end_reskin
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter), 0, 0, 0, 0
                    )
                    containerView.findViewById<ImageView>(R.id.imgBgSkyFilter).setImageDrawable(
                        itemView.context.getResources().getDrawable(R.drawable.custom_background_text_sky_end)
                    )
                    setMarginExtensionFunction(
                        containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky),
                        1, 0, 0, 0
                    )
                    containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky).background =
                        itemView.context.getResources().getDrawable(R.drawable.custom_bg_sky_end)

                    // Rounds only the top-right and bottom-right corners.
                    containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                        .setCornerRadius(0f, radius, 0f, radius)
                    setMarginExtensionFunction(
                        containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky),
                        0, 0, 5, 0
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky),
                        1, 0, 0, 0
                    )

                }
                else -> {
                    // Middle tiles get no rounding, 1px left margins on the image, label and label
                    // background, and the centre drawables.
                    setMarginExtensionFunction(itemView, 0, 0, 0, 0)
                    Glide.with(itemView.context).load(R.drawable.ic_vid1).into(
                        containerView.findViewById<ImageView>(R.id.imgBgIconVideo)
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky),
                        0, 0, 0, 0
                    )

                    containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                        .setImageDrawable(
                            itemView.context.getResources()
                                .getDrawable(R.drawable.custom_background_text_sky_center)
                        )

                    setMarginExtensionFunction(
                        containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky),
                        1, 0, 0, 0
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky),
                        1, 0, 0, 0
                    )

                    setMarginExtensionFunction(
                        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter),
                        1, 0, 0, 0
                    )


                    containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                        .setCornerRadius(0f, 0f, 0f, 0f)

                    setMarginExtensionFunction(
                        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky),
                        0, 0, 0, 0
                    )

                    containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                        .background =
                        itemView.context.getResources().getDrawable(R.drawable.custom_item_horizontal_sky_reskin)

                    containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky).background =
                        itemView.context.getResources()
                            .getDrawable(R.drawable.custom_bg_sky)

                }
            }

        }

        private fun setPramImage(
            context: Context,
            viewParambg: View,
            isNumberOne: Boolean,
            imageView: View
        ) {
            val widthImg =
                ((width - convertDpToPixel(40F, context)) / 6).toFloat()
            val heightImg =
                ((width - convertDpToPixel(40F, context)) / 6 / ratioImage).toFloat()
            val layoutParam: ViewGroup.LayoutParams = viewParambg.layoutParams
            if (isNumberOne) {
                layoutParam.width = widthImg.toInt() + convertDpToPixel(10F, itemView.context).toInt()
            } else layoutParam.width = widthImg.toInt()
            layoutParam.height = heightImg.toInt()
            viewParambg.layoutParams = layoutParam
            // The image gets the unwidened widthImg, so on the first item only the container grows
            // by 10dp.
            setParam(imageView, widthImg, heightImg.toDouble(), isNumberOne)

        }
    }

    private fun setParam(
        imageView: View,
        w: Float,
        h: Double,
        isNumberOne: Boolean
    ) {
        val viewParamImage: ViewGroup.LayoutParams = imageView.layoutParams
        viewParamImage.width = (w).toInt()
        viewParamImage.height = h.toInt()
        imageView.layoutParams = viewParamImage
    }

    /**
     * Needs the view's layoutParams to be MarginLayoutParams, or the cast throws
     * ClassCastException. Values are in raw pixels, not dp.
     */
    private fun setMarginExtensionFunction(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).run {
            // The same params object is assigned back and a layout is requested so the new margins
            // take effect.
            setMargins(left, top, right, bottom)
            view.layoutParams = this
            view.requestLayout()
        }
    }

    /**
     * Rebinds the previously selected tile so its drip is hidden, then rebinds the new one after
     * checkColorPosition is updated. A value of -1 skips the refresh of the old tile. For example,
     * moving from 2 to 5 rebinds 2 and then 5, and only 5 runs startAni.
     */
    fun checkBgPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    /**
     * Rebinds every row, not only position 0, and filter tiles reset their overlays as part of
     * that.
     */
    fun setBitmapDefaultFilter(bitmap: Bitmap) {
        bitmapDefault = bitmap
        notifyDataSetChanged()
    }

    /**
     * Linear scan giving true when name matches any entry in listLocked. An empty list gives false
     * for every name.
     */
    private fun isLocked(name: String): Boolean {
        var isCheck = false
        for (i in listLocked.indices) {
            if (name == listLocked[i]) {
                isCheck = true
                break
            }
        }
        return isCheck
    }

    /**
     * Only position 0 uses the default layout, so an empty list shows nothing and a one-item list
     * shows only the default tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position > 0) ITEM_DATA_FILTER else ITEM_DEFAULT_FILTER

    }

    /**
     * Scales by densityDpi / 160, which is one px per dp at 160 dpi. For example, 40dp at 480 dpi
     * gives 120px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
    }

    /**
     * ratioImage is the width-to-height ratio used by the tile-size helpers, and at 1f the tiles
     * are square.
     */
    companion object {
        const val ITEM_DATA_FILTER = 0
        const val ITEM_DEFAULT_FILTER = 1
        const val ratioImage = 1f
    }
}
