/*
 * Binds one square cell of a blur-level picker, sized to a sixth of the screen width, with a
 * corner marker on the selected position and taps reported to onItemClick. bitmapObject is drawn
 * over an origin image chosen by item type. For a BgImage the origin image is bitmapOrigin blurred
 * by the item's blurValue and cached on the item. For a BGChangeFavoriteEntity it is only the
 * bitmap the entity already carries. The image views fade in and the placeholder fades out on
 * every bind, not only after a load.
 */
package g3.module.backgroundchanger.reskin.dialog.holder

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.blur.BlurBitmap
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.filter.BgImage

import mylibsutil.util.ExtraUtils

/**
 * Items other than BgImage and BGChangeFavoriteEntity still get sizing, the tap handler and the
 * object layer, but no origin image.
 */
class BlurSlideViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Int, T) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.adapter_bgchange_blur_list,
        parent,
        false
    )
) {
    private val animFilter: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot: Animation =
        AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_out)

    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Cell side in pixels, for example 1080 / 6 = 180 on a 1080-pixel-wide display.
     */
    val wItem = displayInfo.widthPixels / 6

    private var llRoot: ViewGroup? = itemView.findViewById(R.id.llRoot)
    private var bgchangeItemImageNoImage = itemView.findViewById<View>(R.id.bgchange_item_image_img_no_image)
    private var ivBgChangeOrigin: ImageView? = itemView.findViewById(R.id.ivBgChangeOrigin)
    private var ivBgChangeObject: ImageView? = itemView.findViewById(R.id.ivBgChangeObject)
    private var ivCorner: ImageView? = itemView.findViewById(R.id.ivCorner)

    fun bind(
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: T?,
        position: Int,
        mCurrentPosition: Int
    ) {
        // bitmapOrigin is the source for blurring, so without it nothing is bound.
        if (bitmapOrigin == null) return

        llRoot?.apply {
            val layout = layoutParams
            layout.width = wItem
            layout.height = wItem
            layoutParams = layout
        }

        itemView?.setOnClickListener { detailItem?.let { onItemClick(position, it) } }

        if (mCurrentPosition == position) {
            ivCorner?.visibility = View.VISIBLE
        } else {
            ivCorner?.visibility = View.INVISIBLE
        }

        // Loaded before the type check, so the object layer appears whatever type the item is.
        ivBgChangeObject?.let { imageView ->
            Glide.with(itemView.context)
                .asBitmap()
                .load(bitmapObject)
                .into(imageView)
        }

        ivBgChangeOrigin?.setAnimation(animFilter)
        ivBgChangeObject?.setAnimation(animFilter)

        // The animation belongs to the holder, so this call replaces the listener set by the
        // previous bind.
        animRoot.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                bgchangeItemImageNoImage?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                bgchangeItemImageNoImage?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        bgchangeItemImageNoImage?.setAnimation(animRoot)

        detailItem?.also { detail ->
            when (detail) {
                is BgImage -> {
                    val cachedBitmap = detail.bitmap
                    if (cachedBitmap != null) {
                        ivBgChangeOrigin?.let { image ->
                            Glide.with(itemView.context).asBitmap().load(cachedBitmap).into(image)
                        }
                    } else {
                        // Blur once and keep the result on the item
                        val bitmapFull = BlurBitmap.blurBitmap(
                            itemView.context,
                            bitmapOrigin,
                            detail.blurValue
                        )

                        // Stored even when the blur returns null, so a failed blur is tried again
                        // on the next bind, while a successful one is reused for this item.
                        detail.bitmap = bitmapFull

                        bitmapFull?.let { bitmap ->
                            ivBgChangeOrigin?.let { image ->
                                Glide.with(itemView.context).asBitmap().load(detail.bitmap)
                                    .into(image)
                            }
                        }
                    }
                }
                is BGChangeFavoriteEntity -> {
                    // Favorites are never blurred here. Only a bitmap already on the entity is
                    // shown, and the origin view is cleared when it is null.
                    val favoriteBitmap = detail.bitmap
                    if (favoriteBitmap != null) {
                        ivBgChangeOrigin?.let { image ->
                            Glide.with(itemView.context).asBitmap().load(favoriteBitmap).into(image)
                        }
                    } else {
                        // Going through Glide also cancels a load still pending on this view from
                        // an earlier bind.
                        ivBgChangeOrigin?.let { image -> Glide.with(itemView.context).clear(image) }
                    }
                }
            }
        }
    }
}
