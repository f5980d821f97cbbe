/*
 * Drives a horizontal RecyclerView of sky filter cells: position 0 is a default cell showing a
 * caller-supplied bitmap, and every later position is a filter whose full image is fetched with
 * Glide. Tapping a filter cell either hands the item to showWatchVideoAds, when it has watch_video
 * set and its nameFolder is not in listLocked, or loads the image and passes the bitmap and mode
 * to onFilterClick. Loaded image URIs are kept in listDataSave and written to Hawk under
 * folderDownloadImage, so their download overlay stays hidden on later binds. checkBgPosition
 * marks a selected position whose next bind shows a delayed drip view.
 */
package g3.modulepip.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Handler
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
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.modulepip.R
import g3.modulepip.entities.PIPBgImageFilterSky
import g3.modulepip.utils.PIPBitmapUtils
import g3.modulepip.utils.PIPUtilsViewSky

import kotlinx.android.extensions.LayoutContainer

/**
 * Cell size comes from width: each image is (width - 40dp) / 6 wide and that divided by 0.833
 * tall. For example, width 1080 at density 3 gives (1080 - 120) / 6 = 160 px wide and about 192 px
 * tall.
 */
class PIPFilterAdapter(
    private val listFilter: ArrayList<PIPBgImageFilterSky>,
    val onFilterClick: (Int, Bitmap, String) -> Unit,
    private val onFilterDefaultClick: (Int) -> Unit,
    val folderDownloadImage: String,
    private val updateTitle: (String) -> Unit,
    private val width: Int,
    private val showWatchVideoAds: (Int, PIPBgImageFilterSky) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds image URIs whose full bitmap has loaded; isDownload matches on exact string equality.
     * Repeated entries do not change its result.
     */
    var listDataSave: ArrayList<String> = arrayListOf()
    /**
     * Holds nameFolder values that skip the video step: a watch_video item whose name is listed
     * here loads directly on tap.
     */
    private var listLocked: ArrayList<String> = arrayListOf()
    /**
     * Stays null until setBitmapDefaultFilter runs; while null, the default cell loads nothing
     * into its image.
     */
    private var bitmapDefault: Bitmap? = null
    /**
     * Stores the position whose tap went to showWatchVideoAds. -1 means no load is pending.
     */
    private var mPositionShowLoading: Int = -1
    /**
     * Set on the first maskBitmapDefault call to the default bitmap resized to that call's mask
     * height.
     */
    private var bitmapMaskDefault: Bitmap? = null
    /**
     * Working buffer for maskBitmapDefault. It is built once, so later masks of a different size
     * still draw onto the first size.
     */
    var bitmapRe: Bitmap? = null

    /**
     * Both lists start from Hawk, so download and lock state survive a new adapter instance.
     */
    init {
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
        listLocked = Hawk.get("folderAdsFilterSky", arrayListOf())
    }

    /**
     * Replaces the lock list in place and rebinds every cell, so the video badge and the tap
     * routing follow the new list.
     */
    fun getListLocked(list: ArrayList<String>) {
        listLocked.clear()
        listLocked.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Last position given to checkBgPosition. It is read only to notify the old cell.
     */
    private var mItemPlayingPosition = -1
    /**
     * A data cell bound at this position schedules the drip view; every other position hides it.
     */
    private var checkColorPosition = -1

    /**
     * The view type comes from getItemViewType, so only position 0 gets the default layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_DATA_FILTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pip_item_filter_sky_mode, parent, false)
            FilterHolderSky(view)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.pip_item_default_filter, parent, false)
            DefaultFilterHolder(v)
        }
    }

    override fun getItemCount(): Int {
        return listFilter.size
    }

    /**
     * Position 0 still reads listFilter[0], so the list needs an entry in that slot even though
     * the default cell draws bitmapDefault.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listFilter[position]
        if (holder is DefaultFilterHolder) {
            holder.containerDefaultFilter(item, position)
        } else if (holder is FilterHolderSky) {
            holder.containerFilter(item, position)
        }
    }

    /**
     * Clears the thumbnail request when a cell leaves the window, so a late result cannot land in
     * a recycled view.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FilterHolderSky) {
            val imgNation = holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
            Glide.with(holder.itemView.context).clear(imgNation)
        }
    }

    /**
     * Thumbnails load on attach, not on bind. itemBg was set by containerFilter during the bind,
     * which comes first. The thumbnail request with override(1) decodes a 1x1 version that shows
     * while the full thumbnail loads.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolderSky) {
            val imgNation = holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
            Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                .transition(GenericTransitionOptions.with(R.anim.show_image)).thumbnail(
                    Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                        .apply(RequestOptions().override(1))
                )
                .into(imgNation)
        }
    }

    /**
     * Position 0 maps to ITEM_DEFAULT_FILTER (1); every later position maps to ITEM_DATA_FILTER
     * (0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position > 0) ITEM_DATA_FILTER else ITEM_DEFAULT_FILTER
    }

    /**
     * Draws the resized default bitmap into the reused buffer, then draws the mask on top with
     * modeDraw. For example, a 1000x500 default (ratio 2) with a 300 px tall mask gives outWidth
     * 600. Any exception returns the mask unchanged.
     */
    fun maskBitmapDefault(bitmapDefault: Bitmap, bitmapMask: Bitmap, modeDraw: PorterDuff.Mode): Bitmap {
        return try {
            if (bitmapRe == null) {
                val width = bitmapDefault.width.toFloat()
                val height = bitmapDefault.height.toFloat()
                val ratio = width / height
                // outWidth is the mask height times the width-to-height ratio, in whole pixels,
                // so the resized default has the mask's height.
                val outWidth = (bitmapMask.height * ratio).toInt()
                bitmapMaskDefault = PIPBitmapUtils.getResizedBitmap(bitmapDefault, bitmapMask.height, outWidth)
                bitmapRe = bitmapMaskDefault!!.copy(bitmapMaskDefault!!.config, true)
            }
            // The buffer is reused between calls, so it is cleared first, or the last result would
            // show through.
            bitmapRe!!.eraseColor(Color.TRANSPARENT)
            val tempPaint = Paint()
            val temCanvas = Canvas(bitmapRe!!)
            temCanvas.drawBitmap(bitmapMaskDefault!!, 0f, 0f, tempPaint)
            // The xfermode is set only after the first draw, so only the mask draw is blended with
            // modeDraw.
            tempPaint.xfermode = PorterDuffXfermode(modeDraw)
            temCanvas.drawBitmap(bitmapMask, 0f, 0f, tempPaint)
            // Returns a copy so the next call, which erases and redraws bitmapRe, cannot change a
            // bitmap the caller already holds.
            bitmapRe!!.copy(bitmapRe!!.config, true)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmapMask
        }
    }

    /**
     * ViewHolder for filter cells: it shapes the cell by its place in the row, sets overlays and
     * badges from download and lock state, and starts loads on tap.
     */
    inner class FilterHolderSky(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * The item from the latest bind, read by onViewAttachedToWindow to pick the thumbnail URI.
         */
        var itemBg: PIPBgImageFilterSky? = null

        /**
         * Corner radius of 10dp, used on the outer corner of the first and last cells.
         */
        private val radius: Float =
            PIPUtilsViewSky.convertDpToPixel(10f, itemView.context)

        /**
         * Left margin of 10dp that moves the first cell's content right, inside the 10dp added to
         * its width.
         */
        private val leftView: Float =
            PIPUtilsViewSky.convertDpToPixel(10f, itemView.context)


        /**
         * Layout is set before state because the holder is recycled. A drip runnable still pending
         * from an earlier bind is removed, so it cannot show on this item.
         */
        fun containerFilter(
            item: PIPBgImageFilterSky,
            position: Int
        ) {
            checkStartEndView(item)
            itemBg = item
            dripHandler.removeCallbacks(showDrip)
            // Needs nameFolder to be at least 2 characters, or substring throws. Example: "Sky"
            // with positionImage 3 shows "Sk3".
            val txtName = item.nameFolder.substring(0, 2)
            // Runs on every data-cell bind and passes that item's folder name.
            updateTitle.invoke(item.nameFolder)
            containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
                .text = txtName + item.positionImage
            containerView.findViewById<ImageView>(R.id.imgBgSkyFilter).setColorFilter(
                itemView.context.resources.getColor(item.color)
            )
            containerView.findViewById<ImageView>(R.id.imgBgIconVideo).setColorFilter(
                itemView.context.resources.getColor(item.color)
            )
            if (position == checkColorPosition) {
                startAni()
            } else {
                itemView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.rlImageFilterSky).translationY = 0f
            }
            // The dim background view is only hidden here; loadItem is what makes it visible.
            if (isDownload(item.uriImage)) {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = View.VISIBLE
            }

            if (item.watch_video && !isLocked(item.nameFolder)) {
                containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility = View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility = View.GONE
            }

            // When a rebind reaches the position saved by a video tap, the flag is reset before
            // loading, so later binds of that cell do not load again.
            if (mPositionShowLoading == position) {
                mPositionShowLoading = -1
                loadItem(item)
            }
            listener(position, item)
        }

        /**
         * The position is captured at bind time and stored for the video path.
         */
        private fun listener(position: Int, item: PIPBgImageFilterSky) {
            itemView.setOnClickListener {
                if (item.watch_video && !isLocked(item.nameFolder)) {
                    mPositionShowLoading = position
                    showWatchVideoAds.invoke(position, item)
                } else {
                    loadItem(item)
                }
            }
        }

        /**
         * Shows the progress bar and dim view, then fetches the full bitmap. Once it arrives, both
         * are hidden, the URI is recorded and saved to Hawk, and the bitmap goes to onFilterClick.
         */
        private fun loadItem(
            item: PIPBgImageFilterSky
        ) {
            containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility = View.VISIBLE
            containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = View.VISIBLE
            Glide.with(itemView.context)
                .asBitmap()
                .load(item.uriImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = View.GONE
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility = View.GONE
                        listDataSave.add(item.uriImage)
                        Hawk.put(folderDownloadImage, listDataSave)
                        // position here is the ViewHolder's own position property, read when the
                        // bitmap arrives. It is not a bound value.
                        onFilterClick(position, resource, item.mode)
                    }

                    // The target keeps no reference to the bitmap, so nothing needs releasing when
                    // Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        /**
         * Linear scan over listDataSave.
         */
        private fun isDownload(name: String): Boolean {
            for (i in listDataSave.indices) {
                if (name == listDataSave[i]) {
                    return true
                }
            }
            return false
        }

        /**
         * Handler() binds to the looper of the thread that builds the holder, so showDrip runs on
         * that thread.
         */
        private val dripHandler = Handler()

        private val showDrip = Runnable {
            itemView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = View.VISIBLE
        }

        /**
         * The drip view appears 250 ms after the bind. containerFilter cancels it if the holder is
         * rebound first.
         */
        private fun startAni() {
            dripHandler.postDelayed(showDrip, 250)
        }

        /**
         * Picks one of three shapes: start (first cell), end (last cell) or middle. startRadius is
         * tested first, so it wins if both flags are set. Holders move between shapes, so any
         * property one branch sets and another leaves alone keeps the value from the previous
         * bind.
         */
        private fun checkStartEndView(item: PIPBgImageFilterSky) {

            if (item.startRadius) {

                Glide.with(itemView.context).load(R.drawable.pip_ic_vid1)
                    .into(containerView.findViewById<ImageView>(R.id.imgBgIconVideo))

                // The start cell rounds only the first corner argument; the end cell rounds only
                // the second, and the middle cell clears all four.
                containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                    .setCornerRadius(radius, 0f, 0f, 0f)
                containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
                    .setMarginExtensionFunction(
                        PIPUtilsViewSky.convertDpToPixel(
                            10f,
                            itemView.context
                        ).toInt(), 0, 0, 0
                    )
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setMarginExtensionFunction(
                        PIPUtilsViewSky.convertDpToPixel(
                            10f,
                            itemView.context
                        ).toInt(), 0, 0, 0
                    )
                // b = true widens the container by 10dp to fit the leftView margin given to the
                // image, drip view and edit icon below.
                setPramImage(
                    itemView.context,
                    containerView.findViewById(R.id.rlImageFilterSky),
                    b = true,
                    containerView.findViewById(R.id.viewDripDataApiFilterSky)
                )
                containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                    .setMarginExtensionFunction(leftView.toInt(), 0, 0, 0)
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                    .setMarginExtensionFunction(leftView.toInt(), 0, 0, 0)
                containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
                    .setMarginExtensionFunction(leftView.toInt(), 0, 0, 0)
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                    .setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_item_horizontal_sky_left)
                    )
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setImageDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_background_text_sky)
                    )

                containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
                    .setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_bg_sky_left)
                    )
            } else if (item.endRadius) {
                Glide.with(itemView.context).load(R.drawable.pip_ic_vid_border)
                    .into(containerView.findViewById<ImageView>(R.id.imgBgIconVideo))
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setMarginExtensionFunction(0, 0, 0, 0)
                setPramImage(
                    itemView.context,
                    containerView.findViewById(R.id.rlImageFilterSky),
                    b = false,
                    containerView.findViewById(R.id.viewDripDataApiFilterSky)
                )
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                    .setMarginExtensionFunction(0, 0, 0, 0)
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                    .setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_item_horizontal_sky_end)
                    )
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setImageDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_background_text_sky_end)
                    )
                containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
                    .setMarginExtensionFunction(1, 0, 0, 0)
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_bg_sky_end)
                    )
                containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                    .setCornerRadius(0f, radius, 0f, 0f)
                containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                    .setMarginExtensionFunction(0, 0, 0, 0)
                containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
                    .setMarginExtensionFunction(1, 0, 0, 0)
            } else {
                Glide.with(itemView.context).load(R.drawable.pip_ic_vid1)
                    .into(containerView.findViewById<ImageView>(R.id.imgBgIconVideo))

                containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
                    .setMarginExtensionFunction(0, 0, 0, 0)
                setPramImage(
                    itemView.context,
                    containerView.findViewById(R.id.rlImageFilterSky),
                    b = false,
                    containerView.findViewById(R.id.viewDripDataApiFilterSky)
                )
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setImageDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_background_text_sky_center)
                    )
                containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                    .setMarginExtensionFunction(1, 0, 0, 0)
                containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
                    .setMarginExtensionFunction(1, 0, 0, 0)
                containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                    .setMarginExtensionFunction(1, 0, 0, 0)
                containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
                    .setCornerRadius(0f, 0f, 0f, 0f)
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                    .setMarginExtensionFunction(0, 0, 0, 0)
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
                    .setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_item_horizontal_sky)
                    )
                containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
                    .setBackgroundDrawable(
                        itemView.context.resources.getDrawable(R.drawable.pip_custom_bg_sky)
                    )
            }
        }

        /**
         * Sizes the image container and, through setParam, the drip view. With the earlier
         * numbers, b = true makes the container 160 + 30 = 190 px wide at density 3, while the
         * drip view stays 160 px.
         */
        private fun setPramImage(context: Context, view: View, b: Boolean, dripView: View) {
            val widthImg =
                (width - PIPUtilsViewSky.convertDpToPixel(40f, context)) / 6
            val heightImg = widthImg / 0.833
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            if (b) {
                layoutParams.width =
                    widthImg.toInt() + PIPUtilsViewSky.convertDpToPixel(10f, itemView.context).toInt()
            } else {
                layoutParams.width = widthImg.toInt()
            }
            layoutParams.height = heightImg.toInt()
            view.layoutParams = layoutParams

            setParam(dripView, widthImg, heightImg, b)
        }
    }

    /**
     * Always uses the base size with no 10dp extra, so on the first cell the drip view covers just
     * the image, shifted by its left margin.
     */
    private fun setParam(view: View, widthImg: Float, heightImg: Double, b: Boolean) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.width = widthImg.toInt()
        layoutParams.height = heightImg.toInt()

        view.layoutParams = layoutParams
    }

    /**
     * Assumes the view's layoutParams are MarginLayoutParams, or the cast throws. Assigning them
     * back makes the view lay out again with the new margins.
     */
    private fun View.setMarginExtensionFunction(l: Int, t: Int, r: Int, b: Int) {
        val param = this.layoutParams as ViewGroup.MarginLayoutParams
        param.setMargins(l, t, r, b)
        this.layoutParams = param
    }

    /**
     * Rebinds the old selection and the new one; the new one's bind schedules the drip view.
     * Example: selection 2 → 5 notifies 2 twice (once through each field), then 5. On the first
     * call both fields are -1, so only 5 is notified.
     */
    fun checkBgPosition(position: Int) {
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }
        
        val previousColorItem = checkColorPosition
        if (previousColorItem != -1) {
            notifyItemChanged(previousColorItem)
        }

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }


    /**
     * ViewHolder for the default cell at position 0.
     */
    inner class DefaultFilterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * item is not read here. translationY is reset because the view may carry an offset, and
         * the cell always uses the base size.
         */
        fun containerDefaultFilter(
            item: PIPBgImageFilterSky,
            position: Int
        ) {
            containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky).translationY = 0f
            setPramImageDe(
                itemView.context,
                containerView.findViewById(R.id.rlDefaultFilter),
                b = false
            )
            bitmapDefault?.let {
                Glide.with(itemView.context).load(it)
                    .into(containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky))
            }
            // Passes the bound position, which is always 0 because only that position gets this
            // holder.
            itemView.setOnClickListener {
                onFilterDefaultClick.invoke(position)
            }
        }

        /**
         * Same size math as setPramImage, but with no drip view; every call here passes b = false.
         */
        private fun setPramImageDe(context: Context, view: View, b: Boolean) {
            val widthImg =
                (width - PIPUtilsViewSky.convertDpToPixel(40f, context)) / 6
            val heightImg = widthImg / 0.833
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            if (b) {
                layoutParams.width =
                    widthImg.toInt() + PIPUtilsViewSky.convertDpToPixel(10f, itemView.context).toInt()
            } else {
                layoutParams.width = widthImg.toInt()
            }
            layoutParams.height = heightImg.toInt()
            view.layoutParams = layoutParams
        }
    }

    /**
     * Rebinds the whole list, not only position 0, so every visible data cell also calls
     * updateTitle again.
     */
    fun setBitmapDefaultFilter(
        bitmap: Bitmap
    ) {
        bitmapDefault = bitmap
        notifyDataSetChanged()
    }

    /**
     * Exact match of name against listLocked.
     */
    private fun isLocked(name: String): Boolean {
        for (i in 0 until listLocked.size) {
            if (name == listLocked[i]) {
                return true
            }
        }
        return false
    }

    /**
     * View type constants returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        const val ITEM_DATA_FILTER = 0
        const val ITEM_DEFAULT_FILTER = 1
    }
}
