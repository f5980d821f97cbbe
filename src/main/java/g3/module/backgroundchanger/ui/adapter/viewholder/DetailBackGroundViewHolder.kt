/*
 * Binds one row of a detail background list in three layers: a row container sized from the origin
 * bitmap, a thumbnail fetched by Glide into the background layer, and a supplied object bitmap on
 * top. bind sizes the row, wires the click and like callbacks and sets the like icon. It then
 * starts an async load whose ready callback fills both image layers and fades out the no-image
 * placeholder. The two fade animations belong to the holder and are reused on every bind, while
 * the two listener classes below drive the placeholder's visibility during the fade-out.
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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.valuemodel.DBBackgroundValue
import g3.module.backgroundchanger.ui.dialog.utils.BgBlurUtils
import g3.module.list.data.entities.BgImageHorizontal

import mylibsutil.util.ExtraUtils

/**
 * Generic over the item type, so one holder serves both BgImageHorizontal rows and
 * BGChangeFavoriteEntity favorites; both callbacks receive the adapter position and the bound
 * item.
 */
class DetailBackGroundViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (position: Int, item: T?) -> Unit,
    private val onLikeClick: (position: Int, item: T?) -> Unit,
) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.bgchange_detail_row_item_three_layer, parent, false
        )
    ) {

    /**
     * Loaded once per holder and shared by the background and object layers each time a
     * BgImageHorizontal thumbnail arrives.
     */
    private val animFilter: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    /**
     * Also reused across binds; each ready callback replaces its listener, so only the listener
     * set by the latest load fires.
     */
    private val animRoot: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)
    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Half the screen width in pixels, fixed at construction and used as the row width when
     * deriving its height.
     */
    val wItem = displayInfo.widthPixels / 2
    private var llRoot = itemView.findViewById<ViewGroup>(R.id.llRoot)
    private var bgchangeImageViewLikeUnlike =
        itemView.findViewById<View>(R.id.bgchangeLayoutLikeUnlike)
    /**
     * Internal rather than private so FilterAnimationListener can show and hide this placeholder.
     */
    internal var bgchangeItemImageNoImage = itemView.findViewById<View>(R.id.bgchange_item_image_img_no_image)
    private var ivLikeUnlike = itemView.findViewById<ImageView>(R.id.ivLikeUnlike)
    private var ivBgChangeOrigin = itemView.findViewById<ImageView>(R.id.ivBgChangeOrigin)
    private var ivBgChangeEmojiBg = itemView.findViewById<ImageView>(R.id.ivBgChangeEmojiBg)
    private var ivBgChangeObject = itemView.findViewById<ImageView>(R.id.ivBgChangeObject)

    fun bind(isFavorite: Boolean, bitmapOrigin: Bitmap?, bitmapObject: Bitmap?, detailItem: T) {
        // Without an origin bitmap the row is left untouched: no size, listeners, like state or
        // images are set.
        if (bitmapOrigin == null) return
        llRoot?.apply {
            // Height keeps the origin's aspect ratio at width wItem: on a 1080 px wide screen
            // wItem is 540, and a 1000 x 500 origin (ratio 2.0) gives a 270 px row.
            this.layoutParams = this.layoutParams.apply {
                this.height =
                    (wItem / (bitmapOrigin.width.toFloat() / bitmapOrigin.height.toFloat())).toInt()
            }
        }
        itemView.setOnClickListener {
            // position is read when the click happens, not at bind time; a null item makes the
            // click do nothing.
            detailItem?.let { it1 -> onItemClick.invoke(position, detailItem) }
        }
        bgchangeImageViewLikeUnlike?.setOnClickListener {
            detailItem?.let { it1 -> onLikeClick.invoke(position, detailItem) }
        }

        // A favorite always shows as liked; otherwise only BgImageHorizontal items supply a like
        // state, and other types leave the selection as it was.
        if (isFavorite) {
            ivLikeUnlike?.isSelected = true
        } else {
            when (detailItem) {
                is BgImageHorizontal -> {
                    ivLikeUnlike?.isSelected = (detailItem as? BgImageHorizontal)?.isLiked() ?: false
                }
                else -> {}
            }
        }

        ivBgChangeEmojiBg?.apply {
            // Both layers are emptied before the async load so a recycled row shows none of the
            // previous item's images while it waits.
            ivBgChangeEmojiBg?.setImageBitmap(null)
            ivBgChangeObject?.setImageBitmap(null)

            when (detailItem) {
                is BgImageHorizontal -> {
                    Glide.with(itemView.context).load(detailItem.uriThumb)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Returning false lets Glide handle the failure on the target
                                // itself.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // These run only once the thumbnail is ready, so the fade-in and
                                // the placeholder fade-out are tied to the images arriving rather
                                // than to bind time.
                                ivBgChangeEmojiBg?.animation =animFilter
                                ivBgChangeObject?.animation =animFilter
                                // The this@ qualifier is needed because a plain this here means
                                // the RequestListener.
                                animRoot.setAnimationListener(FilterAnimationListener(this@DetailBackGroundViewHolder))
                                bgchangeItemImageNoImage?.animation = animRoot
                                // The drawable is converted and set by hand; returning true tells
                                // Glide not to put the resource into the target as well.
                                val rs = ExtraUtils.drawableToBitmap(
                                    resource
                                )
                                ivBgChangeEmojiBg?.setImageBitmap(rs)
                                ivBgChangeObject?.setImageBitmap(bitmapObject)
                                return true
                            }

                        }).into(this)
                }
                is BGChangeFavoriteEntity -> {
                    // The favorite's stored value is JSON parsed into DBBackgroundValue, and its
                    // urlThumb, read null-safely, is the thumbnail source.
                    val gson = BgBlurUtils.gson
                    val valueObject: DBBackgroundValue? =
                        gson.fromJson(
                            detailItem.value,
                            DBBackgroundValue::class.java
                        )
                    Glide.with(itemView.context).load(valueObject?.urlThumb)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Unlike the BgImageHorizontal branch, no fade-in is attached to
                                // the image layers; only the placeholder fades, and
                                // RootAnimationListener hides it at the end.
                                animRoot.setAnimationListener(RootAnimationListener(this@DetailBackGroundViewHolder))
                                bgchangeItemImageNoImage?.animation = animRoot
                                val rs = ExtraUtils.drawableToBitmap(
                                    resource
                                )
                                ivBgChangeEmojiBg?.setImageBitmap(rs)
                                ivBgChangeObject?.setImageBitmap(bitmapObject)
                                return true
                            }

                        }).into(this)
                }
            }
        }
    }

    /**
     * Updates only the like icon; images, size and click listeners from the last bind stay as they
     * are.
     */
    fun refreshLikeStatus(isLiked: Boolean) {
        ivLikeUnlike?.isSelected = isLiked
    }

}

/**
 * Shows the placeholder while the fade-out runs and removes it from layout when it ends,
 * uncovering the loaded layers.
 */
class FilterAnimationListener<T>(private val holder: DetailBackGroundViewHolder<T>) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        holder.bgchangeItemImageNoImage?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        holder.bgchangeItemImageNoImage?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

/**
 * Takes any ViewHolder and looks the placeholder up by id when the animation ends, hiding it;
 * start and repeat do nothing.
 */
class RootAnimationListener(private val holder: RecyclerView.ViewHolder) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        holder.itemView.findViewById<View>(R.id.bgchange_item_image_img_no_image)?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
