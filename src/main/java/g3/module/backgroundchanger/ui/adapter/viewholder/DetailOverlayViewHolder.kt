/*
 * Holds one RecyclerView row that shows two stacked images: a filtered copy of the origin bitmap
 * below and an object bitmap on top. bind sizes the row from the origin's aspect ratio and wires
 * the click and like callbacks. It then loads a thumb filter, blends it with the origin using a
 * mode from DataSuccess, and later swaps in a blend made from the icon filter. Blended bitmaps are
 * cached in two maps supplied by the caller and keyed by link path, so holders that get the same
 * maps share them. refreshLikeStatus changes only the like indicator, without rebinding.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.utils.UtilsView
import g3.module.backgroundchanger.R

import mylibsutil.util.ExtraUtils

/**
 * The two maps belong to the caller and are written from this holder's load callbacks; an icon-map
 * entry takes precedence over a thumb-map entry for the first image shown.
 */
class DetailOverlayViewHolder<T : Any>(
    inflater: LayoutInflater, parent: ViewGroup,
    private val mHashMapThumbFilter: HashMap<String, Bitmap>,
    private val mHashMapIconFilter: HashMap<String, Bitmap>,
    private val onItemClick: (Int, T?, DataSuccess?, DataUrl?) -> Unit,
    private val onLikeClick: (Int, T?, DataSuccess?, DataUrl?) -> Unit
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.bgchange_detail_row_item_two_layer, parent, false)) {
    /**
     * Set on each bind; the icon callback compares imgPathIcon with its own captured path to
     * detect that the holder was rebound before the load finished.
     */
    private var imgPathThumb: String? = null
    private var imgPathIcon: String? = null
    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Computed once per holder; on a 1080-pixel-wide screen this is 540.
     */
    val wItem = displayInfo.widthPixels / 2
    /**
     * animFilter fades both image layers in, and animRoot fades the no-image placeholder out.
     */
    private val animFilter: Animation
    private val animRoot: Animation
    private var llRoot: ViewGroup?
    private var bgchangeImageViewLikeUnlike: View?
    private var ivLikeUnlike: ImageView?
    private var ivBgChangeOrigin: ImageView?
    private var bgchangeItemImageNoImage: View?
    private var ivBgChangeObject: ImageView?

    init {
        animFilter = AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
        animRoot = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_out)
        llRoot = itemView.findViewById(R.id.llRoot)
        bgchangeImageViewLikeUnlike = itemView.findViewById<View?>(R.id.bgchangeLayoutLikeUnlike)
        ivLikeUnlike = itemView.findViewById(R.id.ivLikeUnlike)
        ivBgChangeOrigin = itemView.findViewById(R.id.ivBgChangeOrigin)
        bgchangeItemImageNoImage = itemView.findViewById<View?>(R.id.bgchange_item_image_img_no_image)
        ivBgChangeObject = itemView.findViewById(R.id.ivBgChangeObject)
    }

    fun bind(
        dataSuccess: DataSuccess?,
        isFavorite: Boolean,
        position: Int,
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: T?
    ) {
        // mPos indexes array_mode, and a favorite row always uses mode 0; the callbacks still
        // receive the real position.
        var mPos = position
        if (isFavorite) {
            mPos = 0
        }
        // Rows are filled only for DataUrl items with a non-null dataSuccess; otherwise the views
        // keep whatever a previous bind left.
        if (detailItem is DataUrl) {
            if(dataSuccess!=null)
            {
                val item = detailItem
                imgPathThumb = item.link_thumb
                imgPathIcon = item.link_icon

                if (bitmapOrigin != null)
                {
                    // Row height follows the origin's aspect ratio at half the screen width
                    llRoot?.let {
                        val layoutParams = it.layoutParams
                        val aspectRatio = bitmapOrigin.width.toFloat() / bitmapOrigin.height.toFloat()
                        // For a 1000x500 origin the ratio is 2.0, so with wItem 540 the row height
                        // becomes 270.
                        val hItem = (wItem / aspectRatio).toFloat()
                        layoutParams.height = hItem.toInt()
                        it.layoutParams = layoutParams
                    }

                    // detailItem is passed twice, once as T and once as DataUrl.
                    itemView.setOnClickListener {
                        if(detailItem!=null) onItemClick.invoke(position,detailItem,dataSuccess,detailItem)
                    }
                    bgchangeImageViewLikeUnlike?.setOnClickListener {
                        if(detailItem!=null)  onLikeClick.invoke(position,detailItem,dataSuccess,detailItem)
                    }


                    // Clears both layers so a recycled row does not show the previous item's
                    // bitmaps while the new ones load.
                    ivBgChangeOrigin?.setImageBitmap(null)
                    ivBgChangeObject?.setImageBitmap(null)

                    val context = itemView.context
                    // Local copies are captured by the callbacks, because the fields may change if
                    // the holder is rebound meanwhile.
                    val pathThumb = imgPathThumb!!
                    val pathIcon = imgPathIcon!!
                    UtilsView.loadBitmapFilter(context, imgPathThumb!!, UtilsView.getSize(bitmapOrigin.width, bitmapOrigin.height)) { bmThumbEffect ->
                        try {
                            var bitmapEffect: Bitmap? = null
                            // Uses the icon cache first, then the thumb cache, and otherwise
                            // blends; if no mode exists, bitmapEffect stays null and the origin
                            // layer stays empty.
                            when {
                                mHashMapIconFilter.containsKey(pathIcon) -> bitmapEffect = mHashMapIconFilter[pathIcon]
                                mHashMapThumbFilter.containsKey(pathThumb) -> bitmapEffect = mHashMapThumbFilter[pathThumb]
                                else -> {
                                    // An index outside array_mode throws here, and the outer catch
                                    // leaves the row blank.
                                    val currentMode = if (dataSuccess?.array_mode != null) dataSuccess.array_mode?.get(mPos) else null
                                    if (currentMode != null) {
                                        bitmapEffect = UtilsView.setBitmapFilterMode(bitmapOrigin, bmThumbEffect, dataSuccess?.array_mode!![mPos]!!, dataSuccess.appDefaultAlpha)
                                        // Caching under the thumb path lets a later bind of the
                                        // same thumb skip this blend.
                                        mHashMapThumbFilter[pathThumb] = bitmapEffect!!
                                    }
                                }
                            }
                            // Both layers are set together once the object bitmap is ready, so
                            // they appear at the same moment.
                            Glide.with(itemView.context)
                                .asBitmap()
                                .priority(Priority.IMMEDIATE)
                                .load(bitmapObject).into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        ivBgChangeObject?.setImageBitmap(resource)
                                        ivBgChangeOrigin?.setImageBitmap(bitmapEffect)
                                    }

                                    // Nothing is released here, because the bitmaps are owned
                                    // elsewhere.
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })

                            // Both layers share the same fade-in Animation instance.
                            ivBgChangeOrigin?.animation = animFilter
                            ivBgChangeObject?.animation = animFilter
                            // The placeholder is visible only while its fade-out runs and is gone
                            // afterwards.
                            animRoot.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                    bgchangeItemImageNoImage?.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    bgchangeItemImageNoImage?.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation) {}
                            })
                            bgchangeItemImageNoImage?.animation = animRoot

                            // The icon blend replaces whatever the thumb step showed, and it runs
                            // even when a cached bitmap was already displayed.
                            UtilsView.loadBitmapFilter(
                                itemView.context, pathIcon, UtilsView.getSize(
                                    bitmapOrigin.width, bitmapOrigin.height
                                )
                            ) { bmIconEffect ->
                                try {
                                    val iconMode = dataSuccess?.array_mode?.get(mPos)
                                    if (iconMode != null) {
                                        val bitmapIcon = UtilsView.setBitmapFilterMode(bitmapOrigin, bmIconEffect, iconMode, dataSuccess.appDefaultAlpha)
                                        mHashMapIconFilter[pathIcon] = bitmapIcon
                                        // Writes to the view only if the holder still shows this
                                        // icon path; otherwise the result is only cached.
                                        if (imgPathIcon == pathIcon) ivBgChangeOrigin?.setImageBitmap(bitmapIcon)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // This runs even when bitmapOrigin is null, so the like state stays current
                // without images.
                if (isFavorite) {
                    ivLikeUnlike?.isSelected = true
                } else {
                    ivLikeUnlike?.isSelected = item.isLiked
                }
            }
        }
    }
     /**
      * Lets the adapter flip the like indicator for a visible row without reloading its bitmaps.
      */
     fun refreshLikeStatus(isLiked:Boolean){
        ivLikeUnlike?.isSelected = isLiked
    }
}
