/*
 * Draws one row of a background-changer detail list. The row is sized from the original bitmap's
 * aspect ratio, and an emoji-background view is filled with a single color or a gradient taken
 * from a ColorItemModel. The object and original bitmaps are loaded into their image views through
 * Glide. Row clicks and like-button clicks go through the two callbacks, with the adapter position
 * read at click time, the item and the shared BgChangeColorModel. The like icon can be set by a
 * full bind or later on its own through refreshLikeStatus, so an adapter can update the heart
 * without redrawing the images.
 */
package g3.module.backgroundchanger.reskin.adapter.viewholder

import android.content.Context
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
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

import mylibsutil.util.ExtraUtils

/**
 * Generic over the item type T, but bind draws only when the item turns out to be a
 * ColorItemModel.
 */
class DetailColorViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (Int, T?, BgChangeColorModel?) -> Unit,
    private val onLikeClick: (Int, T?, BgChangeColorModel?) -> Unit
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.bgchange_detail_row_item_three_layer, parent, false)) {
    private val animFilter: Animation = AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot: Animation = AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)
    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Half the screen width in pixels, fixed at construction: a 1080-pixel-wide display gives 540,
     * which bind uses as the row width when computing the row height.
     */
    val wItem: Int

    private var llRoot: ViewGroup? = null
    private var bgChangeLoadingItemDialog: View? = null
    private var bgchangeImageViewLikeUnlike: View? = null
    private var bgchangeItemImageNoImage: View? = null
    private var ivLikeUnlike: ImageView? = null
    private var ivBgChangeOrigin: ImageView? = null
    var ivBgChangeEmojiBg: ImageView? = null
    private var ivBgChangeObject: ImageView? = null

    init {
        // Each view is looked up once here and kept nullable, so a layout without one of these ids
        // leaves that view null and the later safe calls skip it.
        llRoot = itemView.findViewById<View>(R.id.llRoot) as ViewGroup?
        bgChangeLoadingItemDialog = itemView.findViewById<View>(R.id.bgChangeLoadingItemDialog)
        bgchangeImageViewLikeUnlike = itemView.findViewById<View>(R.id.bgchangeLayoutLikeUnlike)
        bgchangeItemImageNoImage = itemView.findViewById<View>(R.id.bgchange_item_image_img_no_image)
        ivLikeUnlike = itemView.findViewById<View>(R.id.ivLikeUnlike) as ImageView?
        ivBgChangeOrigin = itemView.findViewById<View>(R.id.ivBgChangeOrigin) as ImageView?
        ivBgChangeEmojiBg = itemView.findViewById<View>(R.id.ivBgChangeEmojiBg) as ImageView?
        ivBgChangeObject = itemView.findViewById<View>(R.id.ivBgChangeObject) as ImageView?
        wItem = displayInfo.widthPixels / 2
    }

    /**
     * Converts dp to pixels against the 160-dpi baseline: 8 dp on a 480-dpi screen gives 8 * 3 =
     * 24 pixels.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi / 160f)
    }

    fun bind(isFavorite:Boolean,bitmapOrigin: Bitmap?,bitmapObject: Bitmap?,detailItem: T?, data: BgChangeColorModel?) {
        val model = detailItem
        // Nothing is changed unless the item is a ColorItemModel and the original bitmap exists;
        // otherwise the holder keeps the views and listeners from its previous bind.
        if(model is ColorItemModel && bitmapOrigin!==null){
            if (llRoot != null) {
                val lp: ViewGroup.LayoutParams? = llRoot!!.getLayoutParams()
                val wOrigin: Float = bitmapOrigin.width.toFloat()
                val hOrigin: Float = bitmapOrigin.height.toFloat()
                // The height keeps the original's aspect ratio at wItem width: a 1000x1500 bitmap
                // gives a ratio of about 0.667, so with wItem 540 the row becomes 810 pixels tall.
                val wRatio: Float = wOrigin / hOrigin
                val hNew: Float = wItem / wRatio

                lp!!.height = hNew.toInt()
                llRoot!!.setLayoutParams(lp)
            }
            // Listeners are reassigned on every bind so a recycled holder reports the current
            // model and data; position is read when the click happens, not captured here.
            this.itemView.setOnClickListener {
                if (model != null) {
                    onItemClick.invoke(position, model, data)
                }
            }

            this.bgchangeImageViewLikeUnlike?.apply {
                setOnClickListener {
                    if (model != null) {
                        onLikeClick.invoke(position, model, data)
                    }
                }
            }

            // A favorite item is forced to liked by writing isLiked = true into the model itself;
            // otherwise the icon mirrors the model's own isLiked.
            if(isFavorite){
                model.isLiked=true
                ivLikeUnlike?.apply { isSelected=true }
            }else{
                ivLikeUnlike?.setSelected(model.isLiked)
            }
            // Both layered views share the single fade-in Animation instance loaded in the
            // constructor.
            ivBgChangeEmojiBg?.setAnimation(animFilter)
            ivBgChangeObject?.setAnimation(animFilter)
            bgChangeLoadingItemDialog?.setVisibility(View.VISIBLE)
            // Every way the view can hold a background or image is cleared before the new color
            // goes on, so a recycled row does not show the previous item's color or picture.
            ivBgChangeEmojiBg?.setBackgroundResource(0)
            ivBgChangeEmojiBg?.setBackground(null)
            ivBgChangeEmojiBg?.setImageBitmap(null)
            ivBgChangeEmojiBg?.setImageResource(0)
            ivBgChangeEmojiBg?.setImageDrawable(null)

            // The color is applied only when an object bitmap is present; without one the
            // emoji-background view stays cleared.
            if (bitmapObject != null) {
                val colorItemModel = model as ColorItemModel
                if (colorItemModel != null) {
                    // The type "SINGLE_COLOR" paints hueColor as a flat color; any other type
                    // builds a gradient from startColor, endColor and gradientOrientation through
                    // BgChangeUtils.
                    if (model.type == "SINGLE_COLOR") {
                        val backgroundColor: Int = colorItemModel.hueColor
                        ivBgChangeEmojiBg?.apply {
                            setBackgroundColor(backgroundColor)
                        }
                    } else {
                        ivBgChangeEmojiBg?.apply {
                            setBackground(BgChangeUtils.getGradientColor(model.startColor,model.endColor,model.gradientOrientation))
                        }
                    }
                }
            }

                // These two Glide loads sit outside the bitmapObject check and run whether or not
                // it is null.
                ivBgChangeObject?.apply {
                    Glide.with(this@DetailColorViewHolder.itemView.context)
                        .asBitmap()
                        .load(bitmapObject)
                        .into(this)
                }

                ivBgChangeOrigin?.apply {
                    Glide.with(this@DetailColorViewHolder.itemView.context)
                        .asBitmap()
                        .load(bitmapOrigin)
                        .into(this)

                }

            // The loading view is hidden in the same call that showed it, while Glide's loads may
            // still be running asynchronously.
            bgChangeLoadingItemDialog?.setVisibility(View.GONE)



        }
    }

    /**
     * Used for partial binds with a Boolean payload: only the icon's selected state changes, and
     * the model's isLiked is left as it is.
     */
    fun refreshLikeStatus(payload: Boolean) {
        ivLikeUnlike?.apply {
            setSelected(payload)
        }
    }
}
