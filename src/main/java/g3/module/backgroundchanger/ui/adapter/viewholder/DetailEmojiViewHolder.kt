/*
 * A RecyclerView row that shows one emoji-background preview as three stacked layers: a frame
 * image fetched by Glide from the item's urlFrames and tiled as a background, with the object and
 * origin bitmaps drawn over it. bind sets the row height from the origin bitmap's aspect ratio,
 * wires the item and like click callbacks, sets the like icon, and then starts the frame request.
 * Whichever Glide callback fires, showLayers loads the two bitmaps and hides the loading view.
 * refreshLikeStatus later changes only the like icon.
 */
package g3.module.backgroundchanger.ui.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.emoji.DataDetailEmoji

import mylibsutil.util.ExtraUtils
import mylibsutil.util.UtilLib

/**
 * The two callbacks receive the holder's position at click time together with the bound item.
 */
class DetailEmojiViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (position: Int, item: DataDetailEmoji) -> Unit,
    private val onLikeClick: (position: Int, item: DataDetailEmoji) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.bgchange_detail_row_item_three_layer,
        parent,
        false
    )
) {
    private val animFilter: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)
    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Half the screen width, fixed once when the holder is built; on a 1080 px wide screen this is
     * 540. Row height and tile size are both derived from it.
     */
    private val wItem = displayInfo.widthPixels / 2

    private var llRoot: ViewGroup? = null
    private var bgChangeLoadingItemDialog: View? = null
    private var bgchangeImageViewLikeUnlike: View? = null
    internal var bgchangeItemImageNoImage: View? = null
    private var ivLikeUnlike: ImageView? = null
    private var ivBgChangeOrigin: ImageView? = null
    var ivBgChangeEmojiBg: ImageView? = null
    private var ivBgChangeObject: ImageView? = null


    init {
        llRoot = itemView.findViewById(R.id.llRoot)
        bgChangeLoadingItemDialog = itemView.findViewById(R.id.bgChangeLoadingItemDialog)
        bgchangeImageViewLikeUnlike = itemView.findViewById(R.id.bgchangeLayoutLikeUnlike)
        bgchangeItemImageNoImage = itemView.findViewById(R.id.bgchange_item_image_img_no_image)
        ivLikeUnlike = itemView.findViewById(R.id.ivLikeUnlike)
        ivBgChangeOrigin = itemView.findViewById(R.id.ivBgChangeOrigin)
        ivBgChangeEmojiBg = itemView.findViewById(R.id.ivBgChangeEmojiBg)
        ivBgChangeObject = itemView.findViewById(R.id.ivBgChangeObject)
    }

    /**
     * If bitmapOrigin is null, nothing at all happens: no click listeners are set, and the views
     * keep whatever the recycled holder showed before.
     */
    fun bind(
        isFavorite: Boolean, bitmapOrigin: Bitmap?, bitmapObject: Bitmap?,
        detailItem: DataDetailEmoji?
    ) {
        if (bitmapOrigin != null) {
            llRoot?.let { layout ->
                val layoutParams = layout.layoutParams
                // Only the height changes, so the row keeps the origin's proportions at a width of
                // wItem; a 1000x500 origin gives ratio 2.0, and with wItem 540 the height is 270.
                val aspectRatio = bitmapOrigin.width.toFloat() / bitmapOrigin.height
                val newWidth = wItem
                val newHeight = (newWidth / aspectRatio).toFloat()
                layoutParams.height = newHeight.toInt()
                layout.layoutParams = layoutParams
            }

            // A null detailItem makes both taps do nothing.
            itemView?.setOnClickListener {
                if (detailItem != null) {
                    onItemClick.invoke(position, detailItem)
                }
            }
            bgchangeImageViewLikeUnlike?.setOnClickListener {
                if (detailItem != null) {
                    onLikeClick.invoke(position, detailItem)
                }
            }
            // A favorite forces the item's own isLiked flag to true. Otherwise the icon follows
            // the item's flag. If the item is null, the icon keeps its earlier state.
            if (isFavorite) {
                detailItem?.isLiked = true
                ivLikeUnlike?.isSelected = true
            } else {
                detailItem?.let {
                    ivLikeUnlike?.isSelected = it.isLiked
                }
            }
            ivBgChangeEmojiBg?.animation = animFilter
            ivBgChangeObject?.animation = animFilter
            // The loading view is shown and every earlier background and image is cleared, so a
            // recycled row does not show the previous frame while the new request runs.
            bgChangeLoadingItemDialog?.visibility = View.VISIBLE
            ivBgChangeEmojiBg?.setBackgroundResource(0)
            ivBgChangeEmojiBg?.background = null
            ivBgChangeEmojiBg?.setImageBitmap(null)
            ivBgChangeEmojiBg?.setImageResource(0)
            ivBgChangeEmojiBg?.setImageDrawable(null)
            Glide.with(this.itemView.context)
                .load(detailItem?.urlFrames)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the loading view hides
                        // and the object and origin layers still load.
                        showLayers(bitmapOrigin, bitmapObject)
                        return false
                    }

                    // Returning true tells Glide the resource is handled, so Glide does not put
                    // the drawable into the ImageView; the frame appears only as the tiled
                    // background built below.
                    override fun onResourceReady(
                        resourceDrawable: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        animRoot.setAnimationListener(RootAnimationListener(this@DetailEmojiViewHolder))
                        bgchangeItemImageNoImage?.animation = animRoot
                        var resource = ExtraUtils.drawableToBitmap(resourceDrawable)
                        Log.d("TAG", "ivBgChangeEmojiBg onResourceReady")
                        // Tile size is rounded down to even dimensions
                        var wResizeObject = (wItem / 2f).toInt()
                        if (wResizeObject % 2 != 0) {
                            wResizeObject -= 1
                        }
                        // The tile height keeps the frame's aspect ratio; a 300x200 frame at tile
                        // width 270 gives 180. The value is truncated to a whole number before the
                        // even check.
                        var hResizeObject = wResizeObject.toFloat() * resource.height / resource.width
                        hResizeObject = hResizeObject.toInt().toFloat()
                        if (hResizeObject.toInt() % 2 != 0) {
                            hResizeObject -= 1
                        }
                        resource = UtilLib.getInstance().getResizedBitmap(
                            resource,
                            hResizeObject.toInt(), wResizeObject.toInt()
                        )
                        val bitmapDrawable = BitmapDrawable(
                            itemView.resources,
                            resource
                        )
                        // MIRROR repeats the scaled tile across the whole view and flips every
                        // other copy, so neighbouring tiles meet edge to edge.
                        bitmapDrawable.setTileModeX(Shader.TileMode.MIRROR)
                        bitmapDrawable.setTileModeY(Shader.TileMode.MIRROR)
                        ivBgChangeEmojiBg?.background = bitmapDrawable
                        // The object and origin layers load once the frame request finishes,
                        // whether it succeeds or fails.
                        showLayers(bitmapOrigin, bitmapObject)
                        // The image content is cleared again after showLayers, so only the tiled
                        // background is visible in this layer.
                        ivBgChangeEmojiBg?.setImageBitmap(null)
                        ivBgChangeEmojiBg?.setImageResource(0)
                        ivBgChangeEmojiBg?.setImageDrawable(null)
                        return true
                    }
                }).into(ivBgChangeEmojiBg!!)
        }
    }


    /** Loads the object and origin layers over the frame and hides the loading view. */
    private fun showLayers(bitmapOrigin: Bitmap?, bitmapObject: Bitmap?) {
        ivBgChangeObject?.let {
            Glide.with(itemView.context).asBitmap().load(bitmapObject)
                .into(it)
        }
        ivBgChangeOrigin?.let {
            Glide.with(itemView.context).asBitmap().load(bitmapOrigin)
                .into(it)
        }
        bgChangeLoadingItemDialog?.visibility = View.GONE
    }

    /**
     * Changes only the icon's selected state; the item's isLiked field is not touched here, so the
     * caller must keep the two in step.
     */
    fun refreshLikeStatus(payload: Boolean) {
        ivLikeUnlike?.isSelected = payload
    }

    /**
     * Returns the half-screen width fixed at construction, the same value used for the row height
     * and the tile size.
     */
    fun getWItem(): Int {
        return wItem
    }
}
