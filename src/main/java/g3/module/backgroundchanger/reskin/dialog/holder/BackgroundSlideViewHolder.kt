/*
 * Binds one square thumbnail cell in a horizontal background picker. The cell is sized to a sixth
 * of the screen width, shows a corner marker on the selected position, and reports taps with the
 * position and item to onItemClick. The thumbnail comes through Glide, from either a
 * BgImageHorizontal's uriThumb or the urlThumb parsed from a BGChangeFavoriteEntity's JSON value.
 * The request listener draws it by hand and lays bitmapObject over it. Each finished load also
 * fades out the placeholder view, and the listener on animRoot drives that view's visibility.
 */
package g3.module.backgroundchanger.reskin.dialog.holder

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
 * T is left open, but bind only loads images for BgImageHorizontal and BGChangeFavoriteEntity; any
 * other item leaves both image views cleared and still clickable.
 */
class BackgroundSlideViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (position: Int, detail: T) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.adapter_bg_change_background_list,
        parent,
        false
    )
) {

    private var bgchangeImageViewLikeUnlike: View? = null
    private var ivLikeUnlike: ImageView? = null

    /**
     * Both animations belong to the holder and are reused on every bind, so each
     * setAnimationListener call on animRoot replaces the previous listener.
     */
    private val animFilter: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_in)
    private val animRoot: Animation =
        AnimationUtils.loadAnimation(itemView.context, g3.dustscratchfilter.R.anim.anim_fade_out)

    var displayInfo: DisplayMetrics = ExtraUtils.getDisplayInfo()
    /**
     * Cell side in pixels, fixed when the holder is created: a 1080-pixel-wide display gives 1080
     * / 6 = 180, with integer division dropping any remainder.
     */
    val wItem = displayInfo.widthPixels / 6

    private var llRoot: ViewGroup? =
        itemView.findViewById(R.id.llRoot)
    var bgchangeItemImageNoImage =
        itemView.findViewById<View>(R.id.bgchange_item_image_img_no_image)
    private var ivBgChangeOrigin: ImageView? =
        itemView.findViewById(R.id.ivBgChangeOrigin)
    private var ivBgChangeEmojiBg: ImageView? =
        itemView.findViewById(R.id.ivBgChangeEmojiBg)
    private var ivBgChangeObject: ImageView? =
        itemView.findViewById(R.id.ivBgChangeObject)
    private var ivCorner: ImageView? = itemView.findViewById(R.id.ivCorner)

    fun bind(
        bitmapOrigin: Bitmap?,
        bitmapObject: Bitmap?,
        detailItem: T?,
        position: Int,
        mCurrentPosition: Int
    ) {
        // Without an origin bitmap nothing below runs, and the cell keeps what its previous bind
        // set.
        if (bitmapOrigin == null) return


        llRoot?.apply {
            // Assigning layoutParams back is what makes the view request a new layout; changing
            // the fields alone would not.
            val layout = layoutParams
            layout.width = wItem
            layout.height = wItem
            layoutParams = layout
        }

        // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected cells
        // lay out alike.
        if (mCurrentPosition == position) {
            ivCorner?.visibility = View.VISIBLE
        } else {
            ivCorner?.visibility = View.INVISIBLE
        }

        // position and detailItem are captured at bind time; a null item makes the tap do nothing.
        itemView?.setOnClickListener { detailItem?.let { onItemClick(position, it) } }

        ivBgChangeEmojiBg?.also {

            // Both layers are cleared first so a recycled cell does not show the previous item
            // while the new thumbnail loads.
            ivBgChangeEmojiBg?.setImageBitmap(null)
            ivBgChangeObject?.setImageBitmap(null)

            if (detailItem is BgImageHorizontal) {

                // The non-null assertion on into holds because the enclosing also block only runs
                // when the view was found.
                Glide.with(itemView.context)
                    .load(detailItem.uriThumb)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resourceD: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Runs once the thumbnail is ready: the image views get the fade-in,
                            // and the placeholder gets the fade-out, shown at its start and set to
                            // GONE at its end.
                            ivBgChangeEmojiBg?.setAnimation(animFilter)
                            ivBgChangeObject?.setAnimation(animFilter)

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

                            val bitmapDrawable = ExtraUtils.drawableToBitmap(resourceD)

                            ivBgChangeEmojiBg?.setImageBitmap(bitmapDrawable)
                            ivBgChangeObject?.setImageBitmap(bitmapObject)

                            // Returning true tells Glide the resource was handled, so Glide does
                            // not set it on the target; the setImageBitmap calls above are what
                            // put it on screen.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false hands the failure to the target as usual, and none
                            // of the fades above are attached.
                            return false
                        }
                    })

                    .into(ivBgChangeEmojiBg!!)
            } else if (detailItem is BGChangeFavoriteEntity) {

                // value holds the favorite background as JSON and is parsed with the shared Gson
                // instance on every bind; the ?. below covers a null parse result.
                val dbBackgroundValue =
                    BgBlurUtils.gson.fromJson(
                        detailItem.value,
                        DBBackgroundValue::class.java
                    )

                Glide.with(itemView.context)
                    .load(dbBackgroundValue?.urlThumb)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resourceD: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Unlike the thumbnail branch, only the placeholder fade is attached
                            // here; the image views get no fade-in.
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

                            val bitmapDrawable = ExtraUtils.drawableToBitmap(resourceD)

                            ivBgChangeEmojiBg?.setImageBitmap(bitmapDrawable)
                            ivBgChangeObject?.setImageBitmap(bitmapObject)

                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })

                    .into(ivBgChangeEmojiBg!!)
            }
        }
    }
}
