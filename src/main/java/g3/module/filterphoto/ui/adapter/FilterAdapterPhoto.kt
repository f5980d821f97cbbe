/*
 * Drives a RecyclerView of sky filter cells: position 0 gets a default-filter cell, and every
 * later position gets a data cell built from its BgImageFilterSky. Hawk persists the URIs of full
 * images already fetched under folderDownloadImage, and each data cell shows its download badge
 * only for URIs missing from that list. Tapping an unselected data cell fetches the full bitmap
 * with Glide, records its URI and passes it to onFilterClick. checkBgPosition moves the selected
 * position, which drives the highlight and turns the next tap on that cell into onDetailItem.
 * Thumbnails are loaded when a cell attaches and cleared when it detaches.
 */
package g3.module.filterphoto.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.module.filterphoto.R
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

import kotlinx.android.extensions.LayoutContainer

/**
 * The constructor callbacks are the only way results leave the adapter, and the two folder strings
 * are used as Hawk keys rather than file paths.
 */
@Suppress("unused")
class FilterAdapterPhoto(
    private val listFilter: ArrayList<BgImageFilterSky>,
    val onFilterClick: (position: Int, filter: Bitmap, mode: String, item: BgImageFilterSky) -> Unit,
    private val onFilterDefaultClick: (position: Int) -> Unit,
    val folderDownloadImage: String,
    private val updateTitle: (string: String) -> Unit,
    private val folderCacheLocked: String,
    private val onDetailItem: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view-type constants are returned by getItemViewType and read back in onCreateViewHolder.
     */
    companion object {
        const val ITEM_DATA_FILTER = 0
        const val ITEM_DEFAULT_FILTER = 1
        const val ratioImage = 1f
    }

    /**
     * containerDefaultFilter loads this bitmap only when it is non-null, so while it stays null
     * the default cell keeps the image its layout provides.
     */
    private var bitmapDefault: Bitmap? = null
    private var bitmapMaskDefault: Bitmap? = null
    /**
     * Both this and checkColorPosition use -1 for "nothing selected", and checkBgPosition always
     * sets them to the same value.
     */
    private var mItemPlayingPosition: Int
    /**
     * When isDownloadAds is true, the data cell bound at this position fetches its full image
     * once, without a tap.
     */
    private var positionAds = -1
    private var isDownloadAds = false
    private var checkColorPosition: Int
    /**
     * The in-memory copy of the stored download list; requestNewItem and setImageUnAds append to
     * it and write it back whole.
     */
    var listDataSave: ArrayList<String> = ArrayList()
    private var listLocked: ArrayList<String> = ArrayList()

    init {

        // Hawk.get with a default returns a new empty list when the key has never been written.
        listDataSave = Hawk.get(folderDownloadImage, ArrayList<String>())
        listLocked = Hawk.get(folderCacheLocked, ArrayList<String>())
        mItemPlayingPosition = -1
        checkColorPosition = -1
    }

    /**
     * Reloads listLocked from storage and rebinds every cell so they reflect the new contents.
     */
    fun getListAds() {
        val list = Hawk.get(folderCacheLocked, ArrayList<String>())
        this.listLocked.clear()
        this.listLocked.addAll(list)
        this.notifyDataSetChanged()

    }

    /**
     * Reloads listLocked like getListAds but also arms isDownloadAds, so the next bind of
     * positionAds triggers setImageUnAds.
     */
    fun getListLocked() {
        isDownloadAds = true
        val list = Hawk.get(folderCacheLocked, ArrayList<String>())
        this.listLocked.clear()
        this.listLocked.addAll(list)
        this.notifyDataSetChanged()

    }


    /**
     * Any view type other than ITEM_DATA_FILTER falls to the default holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_DATA_FILTER -> FilterHolderSky(
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_new_mode_photo, parent, false)
            )
            else -> {
                DefaultFilterHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_default_filter_new_photo, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return listFilter.size
    }

    /**
     * Both holder kinds receive listFilter[position], so the item at index 0 is handed to the
     * default cell.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        listFilter[position].let {
            when (holder) {
                is DefaultFilterHolder -> {
                    holder.containerDefaultFilter(it, position)
                }
                is FilterHolderSky -> {
                    holder.containerFilter(it, position)
                }
            }
        }


    }


    /**
     * Clearing the Glide request cancels an in-flight thumbnail load for a cell that has scrolled
     * away and frees its resource.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FilterHolderSky) {
            Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky))
        }
    }

    /**
     * itemBg was set by containerFilter during binding, which RecyclerView performs before
     * attaching. The thumbnail request uses override(1), so a 1×1 pixel version can show while the
     * full thumbnail loads.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolderSky) {
            Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                .transition(GenericTransitionOptions.with(R.anim.show_image))
                .thumbnail(Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                    .apply(RequestOptions().override(1)))
                .into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky))

        }

    }

    inner class FilterHolderSky(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        private var mLastClickTime: Long = 0
        var itemBg: BgImageFilterSky? = null

        /**
         * Because updateTitle runs on every bind, the title follows whichever data cell was bound
         * last.
         */
        fun containerFilter(item: BgImageFilterSky, position: Int) {
            Log.d("containerFilter", "link=${item.uriThumb}")
            Log.d("containerFilter", "uriImage=${item.uriImage}")
            itemBg = item
            updateTitle(item.nameFolder)
            containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
                .setColorFilter(itemView.context.resources.getColor(item.color))
            containerView.findViewById<ImageView>(R.id.imgBgIconVideo)
                .setColorFilter(itemView.context.resources.getColor(item.color))
            // Holders are recycled, so the else branch must reset the drip view, edit icon and
            // offset, or a reused holder would keep the selected look.
            if (position == checkColorPosition) {
                startAni()
            } else {
                containerView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = GONE
                containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky).visibility = GONE
                containerView.findViewById<RelativeLayout>(R.id.rlImageFilterSky).translationY = 0f
            }
            // isDownload matches the full-image URI, not the thumbnail, against the stored list.
            if (isDownload(item.uriImage)) {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = GONE
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = GONE
                containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = GONE

            } else {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = VISIBLE
            }

            // The watch-video row is hidden for every item, whatever its state.
            containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility = GONE

            // Clearing the flag right after the call makes this a one-shot load, so later rebinds
            // of the same position do not refetch.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, item)
                isDownloadAds = false
            }



            // The click listener is replaced on each bind, so it always captures the position and
            // item of the current bind.
            listener(position, item)

        }

        /**
         * Shows the loading overlay, then fetches the full image at immediate priority. When the
         * bitmap arrives, it hides the overlay, stores the URI, saves the list to Hawk and reports
         * it through onFilterClick.
         */
        private fun setImageUnAds(position: Int, item: BgImageFilterSky) {
            containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility = VISIBLE
            containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = VISIBLE
            Glide.with(itemView.context).asBitmap().load(item.uriImage).priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = GONE
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                            GONE
                        listDataSave.add(item.uriImage)
                        Hawk.put(folderDownloadImage, listDataSave)
                        onFilterClick(position, resource, item.mode, item)

                    }
                })
        }

        private fun listener(
            position: Int,
            item: BgImageFilterSky) {
            itemView.setOnClickListener {
                // The comparison uses the position captured at bind time. A tap on the selected
                // cell opens details instead of fetching the image again.
                if (position == checkColorPosition) {
                    onDetailItem()
                } else {
                    requestNewItem(item, position)
                }

            }

        }

        /**
         * Shows the progress bar and overlay until the full image bitmap arrives or fails. It then records
         * the URI as downloaded and passes the bitmap to onFilterClick.
         */
        private fun requestNewItem(
            item: BgImageFilterSky,
            position: Int) {
            containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility = VISIBLE
            containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = VISIBLE
            Glide.with(itemView.context).asBitmap().load(item.uriImage).priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = GONE
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                            GONE
                        listDataSave.add(item.uriImage)
                        Hawk.put(folderDownloadImage, listDataSave)
                        onFilterClick(position, resource, item.mode, item)

                    }
                    // On failure, only the overlay is hidden; no URI is recorded and onFilterClick
                    // is not called, so the badge stays visible.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = GONE
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                            GONE
                    }
                })
        }

        /**
         * Scans listDataSave in a straight line and returns on the first exact string match,
         * giving false for an empty list.
         */
        private fun isDownload(name: String): Boolean {
            listDataSave.forEachIndexed { index, _ ->
                if (name == listDataSave[index]) return true
            }
            return false
        }

        /**
         * Only makes the selection views visible; the else branch in containerFilter hides them
         * again.
         */
        private fun startAni() {
            containerView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = VISIBLE
            containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky).visibility = VISIBLE
        }

    }

    inner class DefaultFilterHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun containerDefaultFilter(item: BgImageFilterSky, position: Int) {
            // The offset is reset on each bind because recycled views may carry an earlier
            // translation.
            containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky).translationY = 0f

            // Glide loads the Bitmap object directly, and no request is made when it is null.
            if (bitmapDefault != null) {
                Glide.with(itemView.context).load(bitmapDefault).into(containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky))
            }
            itemView.setOnClickListener {
                onFilterDefaultClick(position)
            }
        }

    }

    /**
     * For example, a first call with 3 sees both old values at -1 and only notifies 3. Moving from
     * 3 to 5 then notifies 3 twice, once as the old playing cell and once as the old colour cell,
     * and then notifies 5, so both cells rebind with the new checkColorPosition.
     */
    fun checkBgPosition(position: Int) {

        val oldItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldItem != -1) {
            notifyItemChanged(oldItem)
        }
        val oldColor = checkColorPosition
        if (oldColor != -1) {
            notifyItemChanged(oldColor)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; for example, 8 dp on a 480 dpi screen gives
     * 8 × 3 = 24 px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Only position 0 gets the default view type, and every positive position gets the data type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position > 0) ITEM_DATA_FILTER else ITEM_DEFAULT_FILTER
    }

}
