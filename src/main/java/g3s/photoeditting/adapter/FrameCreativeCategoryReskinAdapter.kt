/*
 * Shows creative frame categories as rows of cover images sized from half the screen width. Each
 * row is a FrameHolder inflated from item_frame_category_creative. On bind, the holder builds the
 * cover address from startLink, folder and cover. It then sets the image height, loads the image
 * with Glide and attaches a touch handler. That handler passes the position and the ListPhotoFrame
 * item to onItemFrameClick.
 */
package g3s.photoeditting.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3s.photoeditting.R
import g3s.photoeditting.activity.PhotoCreativeActivity
import g3s.photoeditting.creativeframe.data.entities.ListPhotoFrame

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_frame_category_creative.view.*

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

import mylibsutil.util.ExtraUtils

@SuppressLint("SetTextI18n")
class FrameCreativeCategoryReskinAdapter(
    private val photoFrameActivity: PhotoCreativeActivity,
    private val arrData: List<ListPhotoFrame>,
    private val onItemFrameClick: (position: Int, item: ListPhotoFrame) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("RestrictedApi")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(photoFrameActivity)
        return FrameHolder(
            inflater.inflate(R.layout.item_frame_category_creative, parent, false)
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val frames = arrData[position]
        if (holder is FrameHolder) {
            holder.containerFrame(frames, position)
        }
    }

    override fun getItemCount(): Int {
        return arrData.size
    }

    private fun displayFrame(url: String, target: ImageView) {
        ExtraUtils.displayImage(photoFrameActivity, target, url)
    }

    @Suppress("DEPRECATION")
    inner class FrameHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(
        containerView
    ), LayoutContainer {

        fun containerFrame(
            item: ListPhotoFrame, position: Int
        ) {
            // The cover sits under a Cover folder inside the item's folder; the percent-encoded
            // slashes keep folder, Cover and file name in one path segment after startLink and a
            // plain slash.
            val link = item.startLink.toString() + "/" + item.folder + "%2FCover%2F" + item.cover
            Log.d("containerFrame", "link=$link")

            // Half the screen width less 32dp, height from the cover's aspect ratio
            (ExtraUtils.getDisplayInfo().widthPixels / 2 - (32).dpToPx(itemView.context)).let { width ->
                val height = (width / 1.2533333f).toInt()
                // Only the height is set, so the width stays as the layout defines it. Example:
                // widthPixels 1080 and densityDpi 480 give 1080 / 2 - 96 = 444, and 444 /
                // 1.2533333 = 354.26, truncated to 354 px.
                containerView.imgCateFrame.layoutParams.height =
                    height
            }
            // Glide ties the request to the item view's context. Calling into() on the same
            // ImageView at rebind replaces that view's earlier request, so a recycled row does not
            // show a stale cover.
            Glide.with(itemView.context)
                .load(link)
                .into(containerView.imgCateFrame)
            listener(item, position)
        }

        /**
         * Declared inside FrameHolder, so this Int extension is visible only in the holder.
         * Example: 32 at densityDpi 480 becomes 32 * 3.0 = 96 px, and at 160 dpi it stays 32.
         */
        fun Int.dpToPx(context: Context): Int {
            // Scales by densityDpi over the 160 dpi default and rounds to the nearest pixel.
            return Math.round(this * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
        }

        private fun listener(
            item: ListPhotoFrame, position: Int
        ) {
            UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(itemView, object : OnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    // The position and item are the ones captured when this row was last bound.
                    onItemFrameClick.invoke(position, item)

                }
            })
        }


    }

    companion object {
        private const val TAG = "FrameCategoryAdapter"
    }
}
