/*
 * Binds one row of a blur detail list in two layers: the origin bitmap, blurred per item, under a
 * supplied object bitmap. bind sizes the row from the origin's aspect ratio, wires the click and
 * like callbacks, loads the object layer and sets the like icon. It then attaches fade animations
 * and fills the origin layer. For BgImage items the blurred bitmap is written back onto the item,
 * so later binds of the same item reuse it instead of blurring again. Unlike the background
 * holder, animations are attached during bind rather than after an async thumbnail load.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.Log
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
 * Generic over the item type; BgImage and BGChangeFavoriteEntity are the types bind handles, and
 * both callbacks get the adapter position with the item.
 */
class DetailBlurViewHolder<T>(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val onItemClick: (position: Int, item: T?) -> Unit,
        private val onLikeClick: (position: Int, item: T?) -> Unit,
) :
        RecyclerView.ViewHolder(
                inflater.inflate(
                        R.layout.bgchange_detail_row_item_two_layer, parent, false
                )
        ) {
    private val animFilter: Animation =
            AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    /**
     * Reused across binds; each bind installs a fresh anonymous listener that replaces the
     * previous one.
     */
    private val animRoot: Animation = AnimationUtils.loadAnimation(itemView.context, R.anim.anim_fade_out)
    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Half the screen width in pixels, used as the row width; for example 540 on a 1080 px screen.
     */
    val wItem = displayInfo.widthPixels / 2
    private var llRoot = itemView.findViewById<ViewGroup>(R.id.llRoot)
    private var bgchangeIvLikeUnlike = itemView.findViewById<View>(R.id.bgchangeLayoutLikeUnlike)
    private var ivLikeUnlike = itemView.findViewById<ImageView>(R.id.ivLikeUnlike)
    private var bgchangeItemImageNoImage = itemView.findViewById<View>(R.id.bgchange_item_image_img_no_image)
    private var ivBgChangeOrigin = itemView.findViewById<ImageView>(R.id.ivBgChangeOrigin)
    private var ivBgChangeObject = itemView.findViewById<ImageView>(R.id.ivBgChangeObject)

    fun bind(isFavorite: Boolean, bitmapOrigin: Bitmap?, bitmapObject: Bitmap?, detailItem: T) {
        // A null origin leaves the row unbound, since both the height and the blur depend on it.
        if (bitmapOrigin == null) return
        llRoot?.apply {
            // Height is wItem divided by width/height: a 600 x 800 origin at wItem 540 gives 540 /
            // 0.75 = 720 px.
            this.layoutParams = this.layoutParams.apply {
                this.height =
                        (wItem / (bitmapOrigin.width.toFloat() / bitmapOrigin.height.toFloat())).toInt()
            }
        }

        itemView.setOnClickListener {
            // position is read at click time; a null item turns clicks into no-ops.
            detailItem?.let { it1 -> onItemClick.invoke(position, detailItem) }
        }
        bgchangeIvLikeUnlike?.setOnClickListener {
            detailItem?.let { it1 -> onLikeClick.invoke(position, detailItem) }
        }

        ivBgChangeObject?.apply {
            // The object layer is loaded for every item type, before the origin layer is decided.
            Glide.with(itemView.context).asBitmap().load(bitmapObject).into(this)
        }

        // Favorites always show as liked; otherwise only BgImage carries a like state, and other
        // types keep the previous selection.
        if (isFavorite) {
            ivLikeUnlike?.isSelected = true
        } else {
            when (detailItem) {
                is BgImage -> {
                    (detailItem as? BgImage)?.let {
                        Log.d("Blur Adapter", " ${it.blurValue} - ${it.isLiked()}")
                        ivLikeUnlike?.isSelected = it.isLiked()
                    }
                }
                else -> {}
            }
        }

        // Both layers share one animation instance, attached here at bind time.
        ivBgChangeOrigin?.animation =animFilter
        ivBgChangeObject?.animation =animFilter
        animRoot.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The placeholder is visible only while the fade-out runs and is removed from
                // layout when it ends.
                bgchangeItemImageNoImage?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                bgchangeItemImageNoImage?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        bgchangeItemImageNoImage?.animation = animRoot

        // Show the cached blurred origin, blurring and caching it on first use
        detailItem?.also { item ->
            when (item) {
                is BgImage -> {
                    if (item.bitmap != null) {
                        ivBgChangeOrigin?.apply {
                            Glide.with(itemView.context).asBitmap().load(item.bitmap).into(this)
                        }
                    } else {
                        // Blurs the origin with this item's blurValue; the result is stored on the
                        // item even when null, so a null result is retried on the next bind.
                        val bm = BlurBitmap.blurBitmap(
                                mContext = itemView.context,
                                originBitmap = bitmapOrigin,
                                blurVal = item.blurValue
                        )
                        item.bitmap = bm
                        // If blurring yields nothing, Glide.clear empties the origin layer so the
                        // row shows no earlier image.
                        bm?.let {
                            ivBgChangeOrigin?.apply {
                                Glide.with(itemView.context).asBitmap().load(item.bitmap).into(this)
                            }
                        } ?: ivBgChangeOrigin?.let { Glide.with(itemView.context).clear(it) }
                    }
                }
                is BGChangeFavoriteEntity -> {
                    // Favorites are never blurred here. Without a stored bitmap, the origin layer
                    // is cleared.
                    item.bitmap?.let { bm ->
                        ivBgChangeOrigin?.apply {
                            Glide.with(itemView.context).asBitmap().load(bm).into(this)
                        }
                    } ?: ivBgChangeOrigin?.let { Glide.with(itemView.context).clear(it) }
                }
            }
        }
    }

    /**
     * Updates just the like icon; the rest of the row keeps what its last bind set.
     */
    fun refreshLikeStatus(payload: Boolean) {
        ivLikeUnlike?.isSelected = payload
    }
}
