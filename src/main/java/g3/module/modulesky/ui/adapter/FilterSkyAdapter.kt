/*
 * Shows a horizontal strip of sky filters in a RecyclerView. Position 0 is a default tile that
 * shows a caller-supplied bitmap, and every later position is a sky tile. A sky tile either asks
 * the host to show an ad or downloads its full image and hands it back through onFilterClick. Two
 * string lists saved with Hawk are shared by all holders: the saved image URIs, which hide the
 * download badge, and the list that isLocked searches, which decides whether a tap downloads at
 * once. The host must call getListLocked after an ad so the tile tapped last downloads on its next
 * bind.
 */
package g3.module.modulesky.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.DisplayMetrics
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

import g3.module.modulesky.R
import com.example.hometravelreskinv1.data.filtersky.BgImageFilterSky

import kotlinx.android.extensions.LayoutContainer

/**
 * Callbacks are run on the main thread from click listeners or Glide targets; width is the screen
 * width in pixels, used for tile sizing.
 */
open class FilterSkyAdapter(
    private val listFilter: java.util.ArrayList<BgImageFilterSky>,
    private val onFilterClick: (position: Int, bitmap: Bitmap, name: String, item: BgImageFilterSky) -> Unit,
    private val onFilterDefaultClick: (position: Int) -> Unit,
    private val folderDownloadImage: String,
    private val updateTitle: (title: String) -> Unit,
    private val width: Int,
    private val folderCacheLocked: String,
    private val showAds: (namePack: String, size: Int, uriThumb: String, position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * URIs whose full image was downloaded once; loaded from and written back to Hawk under the
   * folderDownloadImage key.
   */
  private var listDataSave = java.util.ArrayList<String>()
  /**
   * One-shot flag set by getListLocked and cleared by the bind that consumes it, so the download
   * runs only once per call.
   */
  private var isDownloadAds = false
  /**
   * Position of the last tile whose tap went to showAds; -1 means none.
   */
  private var positionAds = -1
  private var bitmapDefault: Bitmap? = null
  private var bitmapMaskDefault: Bitmap? = null

  /**
   * Names searched by isLocked; a name found here hides the watch-video overlay and makes a tap
   * download directly, while a missing name sends the tap to showAds.
   */
  private var listLocked = java.util.ArrayList<String>()

  companion object {
    // Width-to-height ratio of a tile; 1 keeps tiles square.
    const val ratioImage = 1f
    const val ITEM_DATA_FILTER = 0
    const val ITEM_DEFAULT_FILTER = 1
  }

  /**
   * Both positions use -1 for no selection; checkBgPosition uses them to refresh the old tile
   * before marking the new one.
   */
  private var mItemPlayingPosition = -1
  private var checkColorPosition = -1

  init {
    positionAds = -1
    // Hawk returns the empty default list when the key has never been written, so both lists start
    // empty on first use.
    listDataSave = Hawk.get(folderDownloadImage, java.util.ArrayList())
    listLocked = Hawk.get(folderCacheLocked, java.util.ArrayList())
    mItemPlayingPosition = -1
    checkColorPosition = -1
  }

  /**
   * Reloads the list from Hawk and rebinds every row so overlays reflect newly stored names.
   */
  fun getListAds() {
    val listAds = Hawk.get(folderCacheLocked, java.util.ArrayList<String>())
    listLocked.clear()
    listLocked.addAll(listAds)
    notifyDataSetChanged()
  }

  /**
   * Same reload as getListAds, but it also arms isDownloadAds so the rebind at positionAds starts
   * the download for the tile whose ad was just shown.
   */
  fun getListLocked() {
    isDownloadAds = true
    val listAds = Hawk.get(folderCacheLocked, java.util.ArrayList<String>())
    listLocked.clear()
    listLocked.addAll(listAds)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The view type comes from getItemViewType, so only position 0 inflates the default layout.
    return if (viewType == ITEM_DATA_FILTER) {
      val view =
          LayoutInflater.from(parent.context)
              .inflate(R.layout.item_filter_new_mode_reskin, parent, false)
      FilterHolderSky(view)
    } else {
      val view =
          LayoutInflater.from(parent.context)
              .inflate(R.layout.item_default_filter_new_reskin, parent, false)
      DefaultFilterHolder(view)
    }
  }

  override fun getItemCount(): Int {
    return listFilter.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Both holder types read from the same list, so index 0 must also hold an entry even though
    // the default tile uses only its position.
    val item = listFilter[position]
    if (holder is DefaultFilterHolder) {
      holder.containerDefaultFilter(item, position)
    } else if (holder is FilterHolderSky) {
      holder.containerFilter(item, position)
    }
  }

  /**
   * Clearing the Glide request cancels any load in progress and frees the bitmap when the row
   * scrolls off.
   */
  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    if (holder is FilterHolderSky) {
      val img = holder.itemView.findViewById(R.id.imgDataApiFilterSky) as ImageView
      Glide.with(holder.itemView.context).clear(img)
    }
  }

  /**
   * The thumbnail is loaded here rather than in bind; itemBg is set during bind, which runs before
   * attach, so the URI is present. The nested request with override(1) decodes a 1×1 pixel version
   * first as a quick placeholder, then the full thumbnail fades in with the show_image animation.
   */
  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is FilterHolderSky) {
      val img = holder.itemView.findViewById(R.id.imgDataApiFilterSky) as ImageView
      Glide.with(holder.itemView.context)
          .load(holder.itemBg?.uriThumb)
          .transition(GenericTransitionOptions.with(R.anim.show_image))
          .thumbnail(
              Glide.with(holder.itemView.context)
                  .load(holder.itemBg?.uriThumb)
                  .apply(RequestOptions().override(1))
          )
          .into(img)

    }
  }

  inner class DefaultFilterHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {


    @SuppressLint("CheckResult")
    fun containerDefaultFilter(item: BgImageFilterSky, position: Int) {


      // translationY is reset because a recycled view may keep an offset from earlier use.
      val imgDefaultFilter = containerView.findViewById(R.id.imgDefaultFilterSky) as RoundedImageView
      containerView.findViewById<RoundedImageView>(R.id.imgDefaultFilterSky).translationY = 0f
      // Nothing is loaded until setBitmapDefaultFilter supplies a bitmap, so the tile stays blank
      // until then.
      bitmapDefault?.apply {
        Glide.with(itemView.context).load(this).into(imgDefaultFilter)
      }
      itemView.setOnClickListener {
        onFilterDefaultClick(position)
      }

    }


    @SuppressLint("NewApi")
    private fun setPramImageDe(context: Context, image: View, isEnd: Boolean) {
      // Tile side is (width − 40dp) / 6. Example: width 1080 px at 440 dpi gives 40dp = 110 px, so
      // (1080 − 110) / 6 ≈ 161.7, which becomes 161 px; an end tile adds 10dp (27.5 → 27) for 188
      // px.
      val screenWidth: Float = (width - convertDpToPixel(40f,
          context)) / 6
      val screenHeight: Float = screenWidth.div(ratioImage)

      val layoutParams = image.layoutParams
      if (isEnd) {
        layoutParams.width =
            screenWidth.toInt() + convertDpToPixel(10f, itemView.context).toInt()
      } else layoutParams.width = screenWidth.toInt()
      layoutParams.height = screenHeight.toInt()
      image.layoutParams = layoutParams

    }
  }

  inner class FilterHolderSky(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Time of the last accepted tap, from elapsedRealtime, so changes to the wall clock do not
     * affect the 500 ms gap.
     */
    private var mLastClickTime = 0L
    private val radius = convertDpToPixel(10f, itemView.context)
    private val leftView = convertDpToPixel(5f, itemView.context)

    var itemBg: BgImageFilterSky? = null

    @SuppressLint("CheckResult")
    fun containerFilter(item: BgImageFilterSky, position: Int) {
      checkStartEndView(item)
      itemBg = item
      // nameFolder must have at least two characters or substring throws; the label is the first
      // two characters followed by positionImage.
      val name = item.nameFolder.substring(0, 2)
      // updateTitle runs on every bind, so the title follows the most recently bound tile, not the
      // selected one.
      updateTitle(item.nameFolder)
      containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky).text =
          name + item.positionImage
      // item.color is passed to getColor, so it must be a color resource id, not an ARGB value.
      containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
          .setColorFilter(itemView.context.resources.getColor(item.color))
      containerView.findViewById<ImageView>(R.id.imgBgIconVideo)
          .setColorFilter(itemView.context.resources.getColor(item.color))

      // Only the tile at checkColorPosition shows the drip view; every other tile hides it and
      // resets the image offset so recycled views do not keep the highlight.
      if (position == checkColorPosition) {
        startAni()
      } else {
        itemView.findViewById<View>(R.id.viewDripDataApiFilterSky).visibility = View.GONE
        itemView.findViewById<RelativeLayout>(R.id.rlImageFilterSky).translationY = 0f
      }

      // A URI found in listDataSave hides the download badge and its dim background.
      if (!isDownload(item.uriImage)) containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = View.VISIBLE
      else {
        containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = View.GONE
        containerView.findViewById<ImageView>(R.id.imgDownloadOverApiFilterSky).visibility = View.GONE
        containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = View.GONE
      }

      if (!isLocked(item.nameFolder)) {
        containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility = View.VISIBLE
      } else {
        containerView.findViewById<RelativeLayout>(R.id.rlWatchVideo).visibility = View.GONE
      }

      // Runs only on the first bind of positionAds after getListLocked; clearing the flag stops
      // later rebinds from downloading again.
      if (isDownloadAds && position == positionAds) {
        setImageUnAds(positionAds, item)
        isDownloadAds = false
      }

      listener(position, item)

    }

    /**
     * Shows the progress bar over a dim background, then loads the full image as a bitmap at top
     * priority.
     */
    private fun setImageUnAds(position: Int, item: BgImageFilterSky) {
      containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
          View.VISIBLE
      containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = View.VISIBLE

      Glide.with(itemView.context).asBitmap().load(item.uriImage)
          .priority(Priority.IMMEDIATE)
          .into(object : CustomTarget<Bitmap>() {
            // Empty because the bitmap is passed to onFilterClick, not shown in a view owned by
            // this target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            // On failure only the spinner is hidden; the dim background stays and the URI is not
            // recorded.
            override fun onLoadFailed(errorDrawable: Drawable?) {
              containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                  View.GONE
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
              containerView.findViewById<View>(R.id.viewBgDataApiFilterSky).visibility = View.GONE
              containerView.findViewById<ProgressBar>(R.id.prLoadDataApiFilterSky).visibility =
                  View.GONE

              // The URI is appended without checking whether it is already present, and the whole
              // list is written to Hawk so the badge stays hidden after restart.
              listDataSave.add(item.uriImage)
              Hawk.put(folderDownloadImage, listDataSave)

              // item.mode is passed as the name argument.
              onFilterClick(position, resource, item.mode, item)

            }
          })

    }

    @SuppressLint("CheckResult")

    private fun listener(position: Int, item: BgImageFilterSky) {
      // The listener captures this bind's position and item, so it must be set again on each bind,
      // as containerFilter does.
      itemView.setOnClickListener {
        if (!isLocked(item.nameFolder)) {
          // ignore repeated taps within 500 ms
          if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
            mLastClickTime = SystemClock.elapsedRealtime()
            // Recorded before showAds so a later getListLocked knows which tile to download.
            positionAds = position
            showAds(item.nameFolder, item.sizeCate, item.uriThumb, position)
          }
        } else {
          setImageUnAds(position, item)
        }
      }
    }

    /**
     * Exact string match on the full image URI, with a linear scan.
     */
    private fun isDownload(name: String): Boolean {
      val sizeList = listDataSave.size
      for (i in 0 until sizeList) {
        if (name == listDataSave[i]) {
          return true
        }
      }
      return false
    }

    @SuppressLint("NewApi")
    private fun startAni() {
      val view = itemView.findViewById<View>(R.id.viewDripDataApiFilterSky)
      view.visibility = View.VISIBLE
    }

    /**
     * Applies one of three shapes, first tile, last tile or middle tile, from the item flags, with
     * startRadius checked first. Each branch sets margins, corners and backgrounds explicitly
     * because holders are recycled across positions of different shapes. Margins given as plain
     * numbers such as 1 or 5 are raw pixels, not dp.
     */
    private fun checkStartEndView(item: BgImageFilterSky) {

      if (item.startRadius) {
        val img = containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
        // Rounds only the left corners; the end branch rounds only the right corners and the
        // middle branch uses no rounding.
        img.setCornerRadius(radius, 0f, radius, 0f)

        containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
            .setMarginExtensionFunction(
                convertDpToPixel(10f, itemView.context).toInt(),
                top = 0,
                right = 0,
                bottom = 0
            )

        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
            .setMarginExtensionFunction(convertDpToPixel(10f, itemView.context).toInt(),
                top = 0,
                right = 0,
                bottom = 0
            )

        itemView.setMarginExtensionFunction(
            left = leftView.toInt(),
            top = 0,
            right = 0,
            bottom = 0
        )

        Glide.with(itemView.context).load(R.drawable.ic_vid1)
            .into(containerView.findViewById<ImageView>(R.id.imgBgIconVideo))
        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
            .background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_left_reskin)

        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
            .setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky))

        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
            .background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_left)

      } else if (item.endRadius) {

        Glide.with(itemView.context).load(R.drawable.ic_vid_border)
            .into(containerView.findViewById<ImageView>(R.id.imgBgIconVideo))
        itemView.setMarginExtensionFunction(left = 0, top = 0, right = 0, bottom = 0)
        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
            .setMarginExtensionFunction(left = 0, top = 0, right = 0, bottom = 0)

        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
            .background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_end_reskin)

        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
            .setMarginExtensionFunction(left = 0, top = 0, right = 0, bottom = 0)

        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
            .setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky_end))

        containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
            .setMarginExtensionFunction(
                left = 1,
                top = 0,
                right = 0,
                bottom = 0
            )
        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
            .background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky_end)

        val img = containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
        img.setCornerRadius(0f, radius, 0f, radius)

        containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
            .setMarginExtensionFunction(
                left = 0,
                top = 0,
                right = 5,
                bottom = 0
            )

        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
            .setMarginExtensionFunction(
                left = 1,
                top = 0,
                right = 0,
                bottom = 0
            )

      } else {

        Glide.with(itemView.context).load(R.drawable.ic_vid1)
            .into(containerView.findViewById<ImageView>(R.id.imgBgIconVideo))
        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
            .setMarginExtensionFunction(left = 0, top = 0, right = 0, bottom = 0)
        itemView.setMarginExtensionFunction(left = 0, top = 0, right = 0, bottom = 0)
        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
            .setImageDrawable(itemView.context.resources.getDrawable(R.drawable.custom_background_text_sky_center))
        containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky)
            .setMarginExtensionFunction(left = 1, top = 0, right = 0, bottom = 0)
        containerView.findViewById<TextView>(R.id.txtNameSkyFilterSky)
            .setMarginExtensionFunction(left = 1, top = 0, right = 0, bottom = 0)
        containerView.findViewById<ImageView>(R.id.imgBgSkyFilter)
            .setMarginExtensionFunction(left = 1, top = 0, right = 0, bottom = 0)
        containerView.findViewById<RoundedImageView>(R.id.imgDataApiFilterSky).setCornerRadius(0f, 0f, 0f, 0f)

        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
            .setMarginExtensionFunction(left = 0, top = 0, right = 0, bottom = 0)

        containerView.findViewById<View>(R.id.viewDripDataApiFilterSky)
            .background = itemView.context.resources.getDrawable(R.drawable.custom_item_horizontal_sky_reskin_sky)

        containerView.findViewById<ImageView>(R.id.imgEditDataFilterSky)
            .background = itemView.context.resources.getDrawable(R.drawable.custom_bg_sky)

      }
    }

    @SuppressLint("NewApi")
    private fun setPramImage(
        context: Context,
        image: View,
        isEnd: Boolean,
        view: View
    ) {
      // Same sizing as setPramImageDe, then setParam gives the second view the same width and
      // height.
      val screenWidth: Float = (width - convertDpToPixel(40f,
          context)) / 6
      val screenHeight: Float = screenWidth.div(ratioImage)

      val layoutParams = image.layoutParams
      if (isEnd) {
        layoutParams.width =
            screenWidth.toInt() + convertDpToPixel(10f, itemView.context).toInt()
      } else layoutParams.width = screenWidth.toInt()
      layoutParams.height = screenHeight.toInt()
      image.layoutParams = layoutParams

      setParam(view, screenWidth, screenHeight.toDouble(), isEnd)
    }

  }

  override fun getItemViewType(position: Int): Int {
    // Position 0 is the default tile; every positive position is a data tile.
    return if (position > 0) ITEM_DATA_FILTER else ITEM_DEFAULT_FILTER
  }

  /**
   * Sizes are truncated to whole pixels; the isEnd argument is not read here.
   */
  private fun setParam(view: View, width: Float, height: Double, isEnd: Boolean) {
    val lp = view.layoutParams
    lp.width = width.toInt()
    lp.height = height.toInt()
    view.layoutParams = lp
  }

  /**
   * Throws a ClassCastException if the view's parent does not supply MarginLayoutParams.
   */
  private fun View.setMarginExtensionFunction(
      left: Int, top: Int, right: Int, bottom: Int
  ) {
    val lp = this.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(left, top, right, bottom)
    this.layoutParams = lp
    this.requestLayout()
  }

  /**
   * Refreshes the old highlighted rows, then marks the new one. Example: moving from 3 to 5
   * refreshes row 3, sets checkColorPosition to 5 and refreshes row 5, which then shows the drip
   * view when it is rebound.
   */
  fun checkBgPosition(position: Int) {
    val previousItemOfSelected = mItemPlayingPosition
    mItemPlayingPosition = position
    if (previousItemOfSelected != -1) {
      notifyItemChanged(previousItemOfSelected)
    }
    val previousItemOfColor = checkColorPosition
    if (previousItemOfColor != -1) {
      notifyItemChanged(previousItemOfColor)
    }
    checkColorPosition = position
    notifyItemChanged(mItemPlayingPosition)
  }

  /**
   * Rebinds every row, since only the default tile reads bitmapDefault.
   */
  fun setBitmapDefaultFilter(bitmap: Bitmap) {
    bitmapDefault = bitmap
    notifyDataSetChanged()
  }

  private fun isLocked(name: String): Boolean {
    val sizeList = listLocked.size
    for (i in 0 until sizeList) {
      if (name == listLocked[i]) {
        return true
      }
    }
    return false
  }

  private fun convertDpToPixel(dp: Float, context: Context): Float {
    // Converts dp to pixels with densityDpi / 160. Example: 10dp at 480 dpi gives 10 × 3 = 30 px.
    return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
  }
}
