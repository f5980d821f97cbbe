/*
 * Drives a horizontal strip of sky-filter thumbnails in a RecyclerView: position 0 is a default
 * entry that shows a bitmap supplied by the caller, and every later position is a downloadable
 * filter item. Two string lists are persisted in Hawk under the folder keys passed in.
 * listDataSave holds image URIs already fetched, and listLocked holds folder names; both are read
 * at construction, and listLocked is reloaded by getListAds and getListLocked. Binding a filter
 * row styles it by its start/end flags, toggles the download and video overlays, and wires a click
 * that either goes to showWatchVideoAds or fetches the full image with Glide, records it and
 * reports it through onFilterClick. checkBgPosition moves the highlighted row, and the
 * attach/detach hooks start and clear thumbnail loads.
 */
package g3.modulepip.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import g3.modulepip.R
import g3.modulepip.entities.PIPBgImageFilterSky
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_default_filter_new_reskin.view.imgDefaultFilterSky
import kotlinx.android.synthetic.main.item_filter_new_mode_reskin.view.*

class FilterAdapterNewReskin(
    private val listFilter: ArrayList<PIPBgImageFilterSky>,
    private val onFilterClick: (Int, Bitmap, String) -> Unit,
    private val onFilterDefaultClick: (Int) -> Unit,
    private val folderDownloadImage: String,
    private val updateTitle: (String) -> Unit,
    private val width: Int,
    private val folderCacheLocked: String,
    private val showWatchVideoAds: (Int, PIPBgImageFilterSky) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    // Shown by the position-0 holder and set through setBitmapDefaultFilter; while null, that
    // holder loads nothing.
    private var bitmapDefault: Bitmap? = null
    private var bitmapMaskDefault : Bitmap? = null
    // Position of the row last handed to showWatchVideoAds, or -1 before any such click; with
    // isDownloadAds it selects which row fetches its image on the next rebind.
    private var positionAds = -1
    // Armed by getListLocked and cleared by the bind at positionAds once it starts setImageUnAds,
    // so each arming triggers at most one automatic fetch.
    private var isDownloadAds = false
    // URIs whose full image has been fetched; it is rewritten whole to Hawk under
    // folderDownloadImage after each successful load.
    private var listDataSave = arrayListOf<String>()
    private var listLocked = arrayListOf<String>()
    // Last selected position, -1 when nothing is selected; checkBgPosition reads it to refresh the
    // previously selected row.
    private var mItemPlayingPosition = -1
    // The bind of this position posts the delayed drip view, and every other position hides it.
    private var checkColorPosition = -1

    init {
        // Hawk falls back to the empty list when nothing is stored yet, so a first run starts with
        // no downloads recorded.
        listDataSave = Hawk.get(folderDownloadImage,arrayListOf())
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
    }

    fun getListAds() {
        // Clears and refills the existing list instead of replacing it, so every holder keeps
        // reading the same object; notifyDataSetChanged then rebinds all overlays.
        listLocked.clear()
        listLocked.addAll(Hawk.get(folderCacheLocked, arrayListOf()))
        notifyDataSetChanged()
    }

    fun getListLocked() {
        // Same reload as getListAds, but it also arms the one-shot fetch. Example: a tap on row 3
        // sets positionAds to 3, the caller later invokes this, the full rebind reaches row 3, and
        // that row runs setImageUnAds without a second tap.
        isDownloadAds = true
        listLocked.clear()
        listLocked.addAll(Hawk.get(folderCacheLocked, arrayListOf()))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Any view type other than ITEM_DATA_FILTER inflates the default layout.
        return when (viewType) {
            ITEM_DATA_FILTER -> {
                FilterHolderSky(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_filter_new_mode_reskin,
                        parent,
                        false
                    )
                )
            }

            else -> {
                DefaultFilterHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_default_filter_new_reskin,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return listFilter.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the default row. A list of 5 entries gives one default row and four
        // filter rows, and listFilter[0] must still exist because onBindViewHolder reads it for
        // the default row too.
        return if (position > 0) {
            ITEM_DATA_FILTER
        } else {
            ITEM_DEFAULT_FILTER
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The entry is looked up before the holder type is checked, so the default holder also
        // receives listFilter[0].
        val bitmap = listFilter[position]
        if (holder is DefaultFilterHolder) {
            holder.containerDefaultFilter(bitmap, position)
        } else if (holder is FilterHolderSky) {
            holder.containerFilter(bitmap, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the Glide request on the image lets an off-screen view stop loading and release
        // its bitmap; onViewAttachedToWindow starts it again.
        if (holder is FilterHolderSky) {
            val containerView = holder.containerView
            val imageBg: RoundedImageView = containerView.imgDataApiFilterSky
            Glide.with(holder.itemView.context)
                .clear(imageBg)
        }
    }

    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolderSky) {
            val containerView = holder.containerView
            val imageBg: RoundedImageView = containerView.imgDataApiFilterSky
            // override(1) decodes a 1×1 pixel version as the thumbnail request, which acts as an
            // instant placeholder while the full thumbnail loads with the show_image animation.
            val requestOptions: RequestOptions = RequestOptions().override(1)
            val thumbnailRequest: RequestBuilder<Drawable> =
                Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                    .apply(requestOptions)
            Glide
                .with(holder.itemView.context)
                .load(holder.itemBg?.uriThumb)
                .transition(GenericTransitionOptions.with(R.anim.show_image))
                .thumbnail(thumbnailRequest)
                .into(imageBg)
        }
    }

    // Keeps the bound item for the attach hook and a per-holder click timestamp; radius (10dp) and
    // leftView (5dp) are converted to pixels once per holder.
    inner class FilterHolderSky(override val containerView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: PIPBgImageFilterSky? = null
        private var mLastClickTime: Long = 0
        private val radius = convertDpToPixel(10f, itemView.context)
        private val leftView = convertDpToPixel(5f, itemView.context)
        fun containerFilter(item: PIPBgImageFilterSky, position: Int) {

            checkStartEndView(item)
            itemBg = item
            // A reused holder may still have a drip runnable pending from its previous position;
            // removing it keeps the drip from appearing on the wrong row.
            dripHandler.removeCallbacks(showDrip)
            // The label is the first two characters of nameFolder followed by positionImage, so
            // nameFolder needs at least two characters; for example "Sky" and 4 give "Sk4".
            var name = item.nameFolder.substring(0, 2)
            updateTitle(item.nameFolder)
            containerView.txtNameSkyFilterSky.text = name + item.positionImage
            // item.color is treated as a color resource id and tints both the label background and
            // the video icon background.
            containerView.imgBgSkyFilter.setColorFilter(
                (itemView.context.resources.getColor(
                    item.color
                ))
            )
            containerView.imgBgIconVideo.setColorFilter(
                (itemView.context.resources.getColor(
                    item.color
                ))
            )


            // Holders are recycled, so non-selected rows must actively hide the drip and reset the
            // translation that another position may have left.
            if (position == checkColorPosition) {
                startAni()
            } else {
                itemView.viewDripDataApiFilterSky.visibility = View.GONE
                itemView.rlImageFilterSky.translationY = 0f
            }

            // The download overlay stays until the item's exact URI appears in listDataSave.
            if (!isDownload(item.uriImage)) {
                containerView.imgDownloadOverApiFilterSky.visibility = View.VISIBLE
            } else {
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                containerView.imgDownloadOverApiFilterSky.visibility = View.GONE
                containerView.viewBgDataApiFilterSky.visibility = View.GONE
            }

            if (!isLocked(item.nameFolder)) {
                containerView.rlWatchVideo.visibility = View.VISIBLE
            } else {
                containerView.rlWatchVideo.visibility = View.GONE
            }

            // Only the row whose position matches positionAds runs the armed fetch, and the flag
            // is dropped right after, so later binds of that row do not fetch again.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, item)
                isDownloadAds = false
            }

            // The click handler is reinstalled on every bind so it captures this bind's position
            // and item.
            listener(position, item)
        }

        /**
         * Shows the progress bar and dim background, then loads the full image as a Bitmap at
         * IMMEDIATE priority. On success it hides both, appends the URI to listDataSave without
         * checking for an existing entry, writes the list to Hawk and passes position, bitmap and
         * item.mode to onFilterClick. On failure only the progress bar is hidden.
         */
        private fun setImageUnAds(position: Int, item: PIPBgImageFilterSky) {
            containerView.prLoadDataApiFilterSky.visibility = View.VISIBLE
            containerView.viewBgDataApiFilterSky.visibility = View.VISIBLE
            Glide.with(itemView.context).asBitmap().load(item.uriImage)
                .priority(Priority.IMMEDIATE)
                .into(object :
                    CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                    ) {
                        containerView.viewBgDataApiFilterSky.visibility =
                            View.GONE
                        containerView.prLoadDataApiFilterSky.visibility =
                            View.GONE
                        listDataSave.add(item.uriImage)
                        Hawk.put(folderDownloadImage, listDataSave)
                        onFilterClick.invoke(position, resource, item.mode)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        containerView.prLoadDataApiFilterSky.visibility = View.GONE
                    }
                })
        }

        private fun listener(position: Int, item: PIPBgImageFilterSky) {
            // Takes one of two paths depending on isLocked. On one path, taps closer than 500 ms
            // are dropped: taps at 1000 ms and 1300 ms of elapsedRealtime give a gap of 300, so
            // the second returns early. A tap that passes records positionAds and hands the item
            // to showWatchVideoAds. The other path runs the same full-image fetch and persistence
            // as setImageUnAds.
            itemView.setOnClickListener {
                if (!isLocked(item.nameFolder)) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return@setOnClickListener
                    } else {
                        mLastClickTime = SystemClock.elapsedRealtime()
                        positionAds = position
                        showWatchVideoAds.invoke(position, item)
                    }
                } else {
                    containerView.prLoadDataApiFilterSky.visibility = View.VISIBLE
                    containerView.viewBgDataApiFilterSky.visibility =
                        View.VISIBLE
                    Glide.with(itemView.context).asBitmap().load(item.uriImage)
                        .priority(Priority.IMMEDIATE)
                        .into(object :
                            CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                containerView.viewBgDataApiFilterSky.visibility =
                                    View.GONE
                                containerView.prLoadDataApiFilterSky.visibility =
                                    View.GONE
                                listDataSave.add(item.uriImage)
                                Hawk.put(folderDownloadImage, listDataSave)
                                onFilterClick.invoke(position, resource, item.mode)
                            }
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                containerView.prLoadDataApiFilterSky.visibility = View.GONE
                            }
                        })
                }

            }
        }

        /**
         * Exact string match against every stored URI, in linear time; an empty list returns
         * false.
         */
        private fun isDownload(name: String): Boolean {
            listDataSave.forEach {
                if (name == it) {
                    return true
                }
            }
            return false
        }

        /**
         * A no-argument Handler uses the calling thread's looper, which is the main thread when
         * holders are created. The drip view appears 250 ms after the bind.
         */
        private val dripHandler: Handler = Handler()

        private val showDrip = Runnable {
            itemView.viewDripDataApiFilterSky.visibility = View.VISIBLE
        }

        private fun startAni() {
            // Posts showDrip 250 ms later on the holder's handler; containerFilter cancels it on
            // the next bind.
            dripHandler.postDelayed(showDrip, 250)

        }

        /**
         * Chooses one of three looks. startRadius is checked first and wins when both flags are
         * set: rounded left corners, 10dp text and label margins, and a 5dp start margin on the
         * row. endRadius rounds the right corners. Otherwise the row is a square middle cell. Each
         * branch resets the row's own margin so a recycled holder drops its previous look.
         */
        private fun checkStartEndView(item: PIPBgImageFilterSky) {
            if (item.startRadius) {
                // RoundedImageView takes topLeft, topRight, bottomLeft, bottomRight, so this
                // rounds only the left-hand corners.
                containerView.imgDataApiFilterSky.setCornerRadius(
                    radius,
                    0f,
                    radius,
                    0f
                )
                containerView.txtNameSkyFilterSky.setMarginExtensionFunction(
                    convertDpToPixel(10f, itemView.context).toInt(),
                    0,
                    0,
                    0
                )
                containerView.imgBgSkyFilter.setMarginExtensionFunction(
                    convertDpToPixel(10f, itemView.context).toInt(),
                    0,
                    0,
                    0
                )
                itemView.setMarginExtensionFunction(
                    leftView.toInt(),
                    0,
                    0,
                    0
                )
                containerView.imgDataApiFilterSky.setMarginExtensionFunction(0, 0, 0, 0)
                Glide.with(itemView.context)
                    .load(R.drawable.ic_vid1)
                    .into(containerView.imgBgIconVideo)
                containerView.viewDripDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_left_reskin)
                containerView.imgBgSkyFilter.setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky))
                containerView.imgEditDataFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left)
            } else if (item.endRadius) {
                itemView.setMarginExtensionFunction(0, 0, 0, 0)
                Glide.with(itemView.context)
                    .load(R.drawable.ic_vid_border)
                    .into(containerView.imgBgIconVideo)
                containerView.viewDripDataApiFilterSky.setMarginExtensionFunction(
                    0,
                    0,
                    0,
                    0
                )
                containerView.viewDripDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_end_reskin)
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
                containerView.imgEditDataFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_end)
                // Rounds only the right-hand corners; the literal margins in this branch, such as
                // 5 below, are raw pixels rather than dp.
                containerView.imgDataApiFilterSky.setCornerRadius(
                    0f,
                    radius,
                    0f,
                    radius
                )
                containerView.imgDataApiFilterSky.setMarginExtensionFunction(
                    0,
                    0,
                    5,
                    0
                )
                containerView.imgEditDataFilterSky.setMarginExtensionFunction(
                    1,
                    0,
                    0,
                    0
                )
            } else {
                itemView.setMarginExtensionFunction(0, 0, 0, 0)
                Glide.with(itemView.context)
                    .load(R.drawable.ic_vid1)
                    .into(containerView.imgBgIconVideo)
                containerView.imgEditDataFilterSky.setMarginExtensionFunction(
                    0,
                    0,
                    0,
                    0
                )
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
                containerView.viewDripDataApiFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_reskin_pip)
                containerView.imgEditDataFilterSky.background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky)

            }
        }

        //set kich thuoc
        private fun setPramImage(
            context: Context,
            view: View,
            b: Boolean,
            dripView: View
        ) {
            // Cells are one sixth of the adapter width after 40dp is removed. With width 1080 at
            // 480 dpi, 40dp is 120 px, which gives (1080 − 120) / 6 = 160 px wide and 160 px high
            // at ratio 1. When b is true the width gains 10dp (30 px), giving 190, while the drip
            // view is sized 160×160.
            val widthImg = (width - convertDpToPixel(40F, context)) / 6

            val heightImg = widthImg / ratioImage
            val layoutParams = view.layoutParams
            if (!b) {
                layoutParams.width = widthImg.toInt()
            } else {
                layoutParams.width = widthImg.toInt() + convertDpToPixel(10F, itemView.context).toInt()
            }
            layoutParams.height = heightImg.toInt()
            view.layoutParams = layoutParams
            setParam(dripView, widthImg, heightImg.toDouble(), b)

        }
    }


    // Width and height are truncated toward zero when converted to Int.
    private fun setParam(
        view: View,
        widthV: Float,
        heightV: Double,
        b: Boolean,
    ) {
        val layoutParams = view.layoutParams
        layoutParams.width = widthV.toInt()
        layoutParams.height = heightV.toInt()
        view.layoutParams = layoutParams
    }

    private fun View.setMarginExtensionFunction(start: Int, top: Int, end: Int, bottom: Int){
        // The cast needs the parent to supply MarginLayoutParams, otherwise it throws
        // ClassCastException; all four arguments are pixels.
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(start, top, end, bottom)
        this.layoutParams = layoutParams
        this.requestLayout()
    }

    inner class DefaultFilterHolder(override val containerView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Resets translationY for reuse, loads bitmapDefault only when one has been set, and
         * reports the bound position to onFilterDefaultClick on tap.
         */
        fun containerDefaultFilter(item: PIPBgImageFilterSky, position: Int) {
            containerView.imgDefaultFilterSky.translationY = 0f
            bitmapDefault?.let {
                Glide.with(itemView.context).load(it).into(containerView.imgDefaultFilterSky)
            }
            itemView.setOnClickListener {
                onFilterDefaultClick(position)
            }
        }

        private fun setPramImageDe(
            context: Context,
            view: View,
            b: Boolean
        ) {
            // Same cell sizing as setPramImage, for example 160 or 190 px wide at 1080 px and 480
            // dpi, without resizing a drip view.
            val widthImg = (width - convertDpToPixel(40F, context)) / 6
            val heightImg = widthImg / ratioImage
            val layoutParams = view.layoutParams
            if (!b) {
                layoutParams.width = widthImg.toInt()
            } else {
                layoutParams.width = widthImg.toInt() + convertDpToPixel(10F, itemView.context).toInt()
            }
            layoutParams.height = heightImg.toInt()
            view.layoutParams = layoutParams
        }
    }

    fun checkBgPosition(position: Int) {
        // Refreshes the old selection and the old drip row, then the new one. Example: moving from
        // 2 to 5 notifies row 2 twice, because both fields held 2, then row 5, whose rebind sees
        // checkColorPosition 5 and starts the drip.
        val oldPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        val oldColorPosition = checkColorPosition
        if (oldColorPosition != -1) {
            notifyItemChanged(oldColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setBitmapDefaultFilter(bitmap: Bitmap) {
        // Triggers a full rebind, although only the position-0 row reads bitmapDefault.
        bitmapDefault = bitmap
        notifyDataSetChanged()
    }

    private fun isLocked(name: String): Boolean {
        listLocked.forEach {
            if (name == it) {
                return true
            }
        }
        return true
    }

    private fun convertDpToPixel(dp: Float, context: Context): Float {
        // Scales by densityDpi / 160, so 10dp at 480 dpi gives 10 × 3 = 30 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
    }

    companion object {
        const val ITEM_DATA_FILTER = 0
        const val ITEM_DEFAULT_FILTER = 1
        /**
         * A ratio of 1 makes each cell's height equal to its width.
         */
        const val ratioImage = 1f

    }
}
