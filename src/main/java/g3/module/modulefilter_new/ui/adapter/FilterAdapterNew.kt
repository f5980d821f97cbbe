/*
 * Shows a horizontal strip of filter thumbnails: position 0 is a fixed "default filter" cell and
 * every later position is a data cell for a BgImageFilterSky. Two string lists persisted with Hawk
 * drive each data cell: folder names that skip the ad step, and image URIs already fetched.
 * Tapping a cell whose folder is not in the first list records the position and calls showAds. The
 * caller then calls getListLocked, so the rebind of that position fetches the full bitmap and
 * reports it through onFilterClick. Folders already in the list fetch and report straight away,
 * and checkBgPosition moves the highlight animation between cells.
 */
package g3.module.modulefilter_new.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.util.DisplayMetrics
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
import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.module.modulefilter_new.R
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_default_filter_new.view.*
import kotlinx.android.synthetic.main.item_filter_new_mode.view.*

class FilterAdapterNew(
    private val listFilter: ArrayList<BgImageFilterSky>,
    private val onFilterClick: (Int, Bitmap,String, BgImageFilterSky) -> Unit,
    private val onFilterDefaultClick: (Int) -> Unit,
    private val folderDownloadImage: String,
    private val updateTitle: (String) -> Unit,
    private val width: Int,
    private val folderCacheLocked: String,
    private val showAds: (String, Int, String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    // Adapter position whose cell last asked for an ad through showAds, or -1 when none. On the
    // next rebind with isDownloadAds set, the cell at this position fetches its image.
    private var positionAds = -1
    // One-shot flag set by getListLocked and cleared by the first bind that matches positionAds,
    // so the post-ad image fetch runs once.
    private var isDownloadAds = false
    // Reloads the persisted folder list and redraws every cell without arming the post-ad fetch,
    // so only the video badges and click behaviour change.
    fun getListAds() {
        val arrayLocked: ArrayList<String> = Hawk.get(folderCacheLocked, arrayListOf())
        listLocked.clear()
        listLocked.addAll(arrayLocked)
        notifyDataSetChanged()
    }

    // Arms the post-ad fetch before reloading and redrawing, so the full rebind reaches
    // positionAds and starts setImageUnAds for it.
    fun getListLocked() {
        isDownloadAds = true
        val arrayLocked: ArrayList<String> = Hawk.get(folderCacheLocked, arrayListOf())
        listLocked.clear()
        listLocked.addAll(arrayLocked)
        notifyDataSetChanged()
    }

    // Image URIs already fetched, persisted under folderDownloadImage; membership hides the
    // download overlay of a cell.
    private var listDataSave: ArrayList<String> = arrayListOf()
    // Bitmap shown in the default cell; null until setBitmapDefaultFilter is called, and the cell
    // stays empty until then.
    private var bitmapDefault: Bitmap? = null
    private var bitmapMaskDefault: Bitmap? = null
    // Currently selected position, or -1; checkBgPosition uses it to find the previous cell to
    // redraw.
    private var mItemPlayingPosition = -1
    // Position that plays the highlight animation on bind; startAni's delayed callback compares
    // against it again.
    private var checkColorPosition = -1
    // Only position 0 gets the default layout. With a list of 5 items, positions 1 to 4 are data
    // cells.
    override fun getItemViewType(position: Int): Int {
        return if (position > 0) {
            ITEM_DATA_FILTER
        } else {
            ITEM_DEFAULT_FILTER
        }
    }

    // Folder names read from Hawk under folderCacheLocked. A name in this list hides the video
    // badge and lets a tap fetch the image without showAds.
    private var listLocked: ArrayList<String> = arrayListOf()

    // Both lists start as the persisted values, or empty lists when the keys hold nothing.
    init {
        positionAds = -1
        listDataSave = Hawk.get(folderDownloadImage, arrayListOf())
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
        mItemPlayingPosition = -1
        checkColorPosition = -1
    }

    companion object {
        const val ITEM_DEFAULT_FILTER = 1
        const val ITEM_DATA_FILTER = 0
        /**
         * Width-to-height ratio of a cell, so a cell is taller than it is wide: height = width /
         * 0.833.
         */
        const val ratioImage = 0.833
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_DATA_FILTER) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_new_mode, parent, false)
            return FilterHolderSky(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_default_filter_new, parent, false)
            return DefaultFilterHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return listFilter.size
    }

    // The item at position 0 still comes from listFilter, so the list needs an entry at index 0
    // even though the default cell ignores its fields.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listFilter[position]
        if (holder is DefaultFilterHolder) {
            holder.containerDefaultFilter(item, position)
        } else if (holder is FilterHolderSky) {
            holder.containerFilter(item, position)
        }

    }

    // Holder for the position-0 cell, which shows a caller-supplied bitmap instead of a downloaded
    // image.
    inner class DefaultFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerDefaultFilter(
            item: BgImageFilterSky,
            position: Int
        ) {
            // A recycled view may keep the lift from an earlier animation, so the offset is reset
            // on each bind.
            containerView.imgDefaultFilterSky.translationY = 0f
            // The default cell never gets the extra border width, so it matches a middle data cell
            // in size.
            setPramImageDe(itemView.context, containerView.rlDefaultFilter, false)

            val bitmap: Bitmap? = bitmapDefault
            bitmap?.let {
                Glide.with(itemView.context).load(bitmap)
                    .into(containerView.imgDefaultFilterSky)
            }

            // Reports the bound position, which is 0 for this view type, to the caller.
            itemView.setOnClickListener {

                onFilterDefaultClick(position)
            }
        }

        /**
         * Sizes the view so six cells fit in width minus 40dp. Example: width 1080 at 440 dpi
         * gives 40dp = 110px, so (1080 − 110) / 6 ≈ 161.7, stored as 161. Height is 161.7 / 0.833
         * ≈ 194.
         */
        private fun setPramImageDe(context: Context, viewDP: View, border: Boolean) {
            val width: Float = width.toFloat()
            val mWidth = (width - (convertDpToPixel(40f, context))) / 6f
            val mHeight = mWidth / ratioImage

            val layoutParams = viewDP.layoutParams
            if (border) {
                layoutParams.width = mWidth.toInt() + convertDpToPixel(10f, itemView.context).toInt()

            } else {
                layoutParams.width = mWidth.toInt()
            }
            layoutParams.height = mHeight.toInt()
            viewDP.layoutParams = layoutParams

        }
    }


    // Holder for a data cell. All state it changes on bind is reset by the next bind, because
    // RecyclerView reuses it for other positions.
    inner class FilterHolderSky(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * Per-holder time of the last accepted ad tap, so the debounce does not span different
         * cells.
         */
        private var mLastClickTime: Long = 0
        /**
         * The item bound last; onViewAttachedToWindow reads its uriThumb, so it must be set in
         * bind before the view is attached.
         */
        var itemBg: BgImageFilterSky? = null
        /**
         * Both values are 10dp in pixels, measured once with the context of the holder.
         */
        private val radius: Float = convertDpToPixel(10f, itemView.context)
        private val leftView: Float = convertDpToPixel(10f, itemView.context)

        /**
         * Layout and shape come first, then text, tint, animation state, overlays and badge. A
         * pending post-ad fetch comes next and the click listener last, so the listener captures
         * the current position and item.
         */
        fun containerFilter(
            item: BgImageFilterSky,
            position: Int
        ) {
            checkStartEndView(item)
            itemBg = item
            // Label is the first two characters of nameFolder plus positionImage, e.g. "Summer"
            // and 3 give "Su3". substring needs a name at least two characters long, or it throws.
            val title = item.nameFolder.substring(0, 2)
            // updateTitle fires on every bind, so it runs for each cell scrolled into view, not
            // only for the selected one.
            updateTitle(item.nameFolder)
            containerView.txtNameSkyFilterSky.text = title + item.positionImage
            // item.color is used as a color resource id to tint both the label background and the
            // video badge.
            containerView.imgBgSkyFilter.setColorFilter(itemView.context.resources.getColor(item.color))

            containerView.imgBgIconVideo.setColorFilter(itemView.context.resources.getColor(item.color))

            // Only the selected cell animates; every other cell hides its drip view and drops its
            // lift, because the view may be recycled from the selected one.
            if (position == checkColorPosition) {
                startAni()
            } else {
                itemView.viewDripDataApiFilterSky.visibility = View.GONE
                itemView.rlImageFilterSky.translationY = 0f
            }
            // The overlay shows until the image URI is recorded in listDataSave by a successful
            // fetch.
            if (!isDownload(item.uriImage)) {
                containerView.imgDownloadOverApiFilterSky.visibility = View.VISIBLE
            } else {
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                containerView.viewBgDataApiFilterSky.visibility = View.GONE
            }
            if (isLocked(item.nameFolder)) {
                containerView.rlWatchVideo.visibility = View.GONE
            } else {
                containerView.rlWatchVideo.visibility=View.VISIBLE
            }

            // Runs only on the bind of the cell that asked for an ad, after getListLocked armed
            // the flag. Clearing it here stops later rebinds from fetching again.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, item)
                isDownloadAds = false
            }

            listener(position, item)

        }

        /**
         * Shows the progress overlay, fetches the full image as a bitmap at top priority, then
         * hides the overlay. It records the URI as fetched, persists the list and hands the bitmap
         * to onFilterClick with the item's mode. If the fetch fails, the overlay stays visible.
         */
        private fun setImageUnAds(position: Int, filter: BgImageFilterSky) {
            containerView.prLoadDataApiFilterSky.visibility = View.VISIBLE
            containerView.viewBgDataApiFilterSky.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .asBitmap()
                .load(filter.uriImage)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        containerView.viewBgDataApiFilterSky.visibility = View.GONE
                        containerView.prLoadDataApiFilterSky.visibility = View.GONE
                        // The URI is appended with no membership check, so the persisted list can
                        // hold duplicates; isDownload only tests presence, so they do not change
                        // results.
                        listDataSave.add(filter.uriImage)
                        Hawk.put(
                            folderDownloadImage,
                            listDataSave
                        )
                        onFilterClick(
                            position,
                            resource,
                            filter.mode,
                            filter
                        )
                    }
                })
        }

        /**
         * Folders missing from listLocked go through the ad callback; listed folders fetch the
         * image and report it the same way setImageUnAds does.
         */
        private fun listener(position: Int, filter: BgImageFilterSky) {
            itemView.setOnClickListener {
                if (!isLocked(filter.nameFolder)) {
                    // Taps within 500ms of the last accepted one are dropped, so a double tap
                    // calls showAds once; the direct-fetch branch has no such guard.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                        return@setOnClickListener
                    else
                        mLastClickTime = SystemClock.elapsedRealtime()

                    // Saved before showAds so the later getListLocked rebind knows which cell to
                    // fetch for.
                    positionAds = position
                    showAds(filter.nameFolder, filter.sizeCate, filter.uriThumb, position)
                } else {
                    // Same fetch as setImageUnAds, inline, using the position and item captured
                    // when the listener was set.
                    containerView.prLoadDataApiFilterSky.visibility = View.VISIBLE
                    containerView.viewBgDataApiFilterSky.visibility = View.VISIBLE
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(filter.uriImage)
                        .priority(Priority.IMMEDIATE)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                containerView.viewBgDataApiFilterSky.visibility = View.GONE
                                containerView.prLoadDataApiFilterSky.visibility = View.GONE
                                listDataSave.add(filter.uriImage)
                                Hawk.put(
                                    folderDownloadImage,
                                    listDataSave
                                )
                                onFilterClick(
                                    position,
                                    resource,
                                    filter.mode,
                                    filter
                                )
                            }
                        })
                }
            }
        }

        /**
         * Linear search for an exact match of the URI string; an empty list gives false.
         */
        private fun isDownload(name: String): Boolean {
            for (i in 0 until listDataSave.size) {
                if (name == listDataSave[i])
                    return true
            }
            return false
        }

        /**
         * Lifts the image container by 15px over 200ms while fading it in over 250ms. The drip
         * view appears after 250ms only if this holder still sits at the selected position, since
         * it may have been rebound during the delay.
         */
        private fun startAni() {
            ViewAnimator.animate(itemView.rlImageFilterSky)
                .translationY(0F, -15f)
                .duration(200)
                .start()
            ViewAnimator.animate(itemView.rlImageFilterSky)
                .alpha(0f, 1f)
                .duration(250)
                .start()
            Handler().postDelayed({
                if (adapterPosition == checkColorPosition) {
                    itemView.viewDripDataApiFilterSky.visibility =
                        View.VISIBLE
                }
            },
                250)
        }

        /**
         * Picks one of three shapes from the item flags: a start cell, an end cell or a middle
         * cell. startRadius wins when both flags are set. Each branch resets every margin, corner
         * and background the other branches change, because a recycled view keeps the values of
         * its previous item.
         */
        private fun checkStartEndView(
            filter: BgImageFilterSky
        ) {
            // Start cell: rounded top-left corner, 10dp left margins that push the content in, and
            // a container widened by 10dp to hold that margin.
            if (filter.startRadius) {
                containerView.imgDataApiFilterSky.setCornerRadius(
                    radius, 0f, 0f,
                    0f
                )
                containerView.txtNameSkyFilterSky.setMarginExtensionFunction(
                    convertDpToPixel(
                        10f,
                        itemView.context
                    )
                        .toInt(), 0, 0, 0
                )
                containerView.imgBgSkyFilter.setMarginExtensionFunction(
                    convertDpToPixel(
                        10f,
                        itemView.context
                    )
                        .toInt(), 0, 0, 0
                )
                setPramImage(itemView.context, containerView.rlImageFilterSky, true,containerView.viewDripDataApiFilterSky)
                containerView.imgDataApiFilterSky.setMarginExtensionFunction(
                    leftView.toInt(),
                    0,
                    0,
                    0
                )
                containerView.viewDripDataApiFilterSky.setMarginExtensionFunction(
                    leftView.toInt(),
                    0,
                    0,
                    0
                )
                containerView.imgEditDataFilterSky.setMarginExtensionFunction(
                    leftView.toInt(),
                    0,
                    0,
                    0
                )
                Glide.with(itemView.context).load(R.drawable.ic_vid1)
                    .into(containerView.imgBgIconVideo)

                containerView.viewDripDataApiFilterSky.setBackgroundDrawable(itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_left))
                containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky))
                containerView.imgEditDataFilterSky.setBackgroundDrawable(itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left))
            } else {
                // End cell: only the top-right corner is rounded, with no extra width and margins
                // of 0 or 1px.
                if (filter.endRadius) {
                    Glide.with(itemView.context).load(R.drawable.ic_vid_border)
                        .into(containerView.imgBgIconVideo)
                    setPramImage(itemView.context, containerView.rlImageFilterSky, false,containerView.viewDripDataApiFilterSky)
                    containerView.viewDripDataApiFilterSky.setMarginExtensionFunction(
                        0,
                        0,
                        0,
                        0
                    )
                    containerView.viewDripDataApiFilterSky.setBackgroundDrawable(itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_end))

                    containerView.imgBgSkyFilter.setMarginExtensionFunction(
                        0,
                        0,
                        0,
                        0
                    )
                    containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky_end))
                    containerView.txtNameSkyFilterSky.setMarginExtensionFunction(
                        1,
                        0,
                        0,
                        0
                    )
                    containerView.imgEditDataFilterSky.setBackgroundDrawable(itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_end))
                    // RoundedImageView corners run top-left, top-right, bottom-left, bottom-right,
                    // so this rounds only the top-right.
                    containerView.imgDataApiFilterSky.setCornerRadius(0f, radius, 0f, 0f)
                    containerView.imgDataApiFilterSky.setMarginExtensionFunction(
                        0,
                        0,
                        0,
                        0
                    )
                    containerView.imgEditDataFilterSky.setMarginExtensionFunction(
                        1, 0, 0,
                        0
                    )
                } else {
                    // Middle cell: square corners, 1px left margins on the image and label, and
                    // the plain center backgrounds.
                    Glide.with(itemView.context).load(R.drawable.ic_vid1)
                        .into(containerView.imgBgIconVideo)

                    containerView.imgEditDataFilterSky.setMarginExtensionFunction(
                        0,
                        0,
                        0,
                        0
                    )
                    setPramImage(itemView.context,containerView.rlImageFilterSky, false,containerView.viewDripDataApiFilterSky)
                    containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky_center))
                    containerView.imgDataApiFilterSky.setMarginExtensionFunction(
                        1,
                        0,
                        0,
                        0
                    )
                    containerView.txtNameSkyFilterSky.setMarginExtensionFunction(
                        1,
                        0,
                        0,
                        0
                    )
                    containerView.imgBgSkyFilter.setMarginExtensionFunction(
                        1,
                        0,
                        0,
                        0
                    )
                    containerView.imgDataApiFilterSky.setCornerRadius(0f, 0f, 0f, 0f)
                    containerView.viewDripDataApiFilterSky.setMarginExtensionFunction(
                        0,
                        0,
                        0,
                        0
                    )
                    containerView.viewDripDataApiFilterSky.setBackgroundDrawable(itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky))

                    containerView.imgEditDataFilterSky.setBackgroundDrawable(itemView.context.resources.getDrawable(R.drawable.custom_bg_sky))
                }
            }

        }

        /**
         * Same sizing as setPramImageDe, but also sizes the drip view. Example: with a base width
         * of 161.7px at 440 dpi, the start cell is 161 + 27 = 188px wide, while its drip view
         * stays 161px, offset by the 10dp margin.
         */
        private fun setPramImage(context: Context, viewDP: View, border: Boolean,viewDrip:View) {
            val width: Float = width.toFloat()
            val mWidth = (width - (convertDpToPixel(40f, context))) / 6f
            val mHeight = mWidth / ratioImage

            val layoutParams = viewDP.layoutParams
            if (border) {
                layoutParams.width = mWidth.toInt() + convertDpToPixel(10f, itemView.context).toInt()

            } else {
                layoutParams.width = mWidth.toInt()
            }
            layoutParams.height = mHeight.toInt()
            viewDP.layoutParams = layoutParams
            // The drip view always gets the base size, never the extra border width.
            setParam(viewDrip, mWidth, mHeight, border)
        }
    }

    // Writes the size back through setLayoutParams so the view lays out again with the new values.
    private fun setParam(view: View, mWidth: Float, mHeight: Double, border: Boolean) {
        val layoutParams = view.layoutParams
        layoutParams.width = mWidth.toInt()
        layoutParams.height = mHeight.toInt()
        view.layoutParams = layoutParams
    }


    // Sets all four margins in pixels and reassigns the params so the change causes a new layout.
    private fun View.setMarginExtensionFunction(left: Int, top: Int, right: Int, bottom: Int) {
        // The cast fails unless the parent layout gives its children margin-capable params.
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        this.layoutParams = params
    }

    // Redraws the old selection, then marks the new one and redraws it. Example: moving from 2 to
    // 5 rebinds 2, which drops its animation, and 5, which runs startAni. Passing the current
    // position redraws it twice.
    fun checkBgPosition(position: Int) {
        val oldPos = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPos != -1) {
            notifyItemChanged(oldPos)
        }
        val oldColorPosition = checkColorPosition
        if (oldColorPosition != -1) {
            notifyItemChanged(oldColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    // Stores the bitmap and rebinds every cell, because only the position-0 cell reads it in its
    // bind.
    fun setBitmapDefaultFilter(bitmap: Bitmap) {
        bitmapDefault = bitmap
        notifyDataSetChanged()
    }


    // The thumbnail loads on attach rather than on bind. A 1px-size copy of the same URI is
    // requested as a quick placeholder, and the show_image animation plays when the full image
    // arrives.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolderSky) {
            val img = holder.itemView.findViewById(R.id.imgDataApiFilterSky) as RoundedImageView
            Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                .transition(
                    GenericTransitionOptions.with(R.anim.show_image)
                )
                .thumbnail(
                    Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                        .apply(
                            RequestOptions().override(1)
                        )
                )
                .into(img)

        }
    }

    // Clearing the request when the view leaves the window cancels a pending load and frees the
    // image for the recycled view.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FilterHolderSky) {
            val img = holder.itemView.findViewById(R.id.imgDataApiFilterSky) as RoundedImageView
            Glide.with(holder.itemView.context).clear(img)
        }
    }


    // Exact-match linear search of folder names; an empty list makes every folder go through
    // showAds.
    private fun isLocked(filter: String): Boolean {
        for (i in 0 until listLocked.size) {
            if (filter == listLocked[i]) {
                return true
            }
        }
        return false
    }

    // Converts dp to pixels by scaling with densityDpi / 160. Example: 10dp at 440 dpi is 27.5px,
    // which callers truncate to 27 with toInt.
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
