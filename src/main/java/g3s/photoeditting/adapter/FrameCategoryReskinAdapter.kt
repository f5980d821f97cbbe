/*
 * Shows a list of frame categories, each row a full-width cover image above the category name. The
 * adapter creates one FrameHolder per row from item_frame_category_reskin. On bind, the holder
 * sizes the image, builds the cover's address from the item's startLink, folder and cover fields,
 * loads the image through ExtraUtils and attaches a touch handler. A tap passes the row's position
 * and its PhotoFrames item to the onItemFrameClick lambda given to the constructor.
 */
package g3s.photoeditting.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import g3s.photoeditting.R
import g3s.photoeditting.activity.PhotoFrameActivity

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_frame_category_reskin.view.*

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin
import lib.mylibutils.model.PhotoFrames

import mylibsutil.util.ExtraUtils
import mylibsutil.util.SCREEN

@SuppressLint("SetTextI18n")
class FrameCategoryReskinAdapter(
    private val photoFrameActivity: PhotoFrameActivity, private val arrData: List<PhotoFrames>,
    private val onItemFrameClick: (position: Int, item: PhotoFrames) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("RestrictedApi")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(photoFrameActivity)
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so that the layout's params are applied.
        return FrameHolder(
            inflater.inflate(R.layout.item_frame_category_reskin, parent, false)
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
    inner class FrameHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun containerFrame(
            item: PhotoFrames, position: Int
        ) {
            // Full screen width, height kept at the 1920x640 cover ratio
            containerView.imgCateFrame.layoutParams.width = SCREEN.width
            // Multiplying before dividing keeps integer rounding small: a 1080 px screen gives
            // 1080 * 640 / 1920 = 360 px.
            containerView.imgCateFrame.layoutParams.height = (SCREEN.width * 640 / 1920)
            // The folder and the cover are joined with a percent-encoded slash, so both sit in one
            // path segment after startLink.
            val link =
                item.startLink + "" + item.folder + "%2F" + item.cover + "?alt=media&token=YOUR_STORAGE_TOKEN"
            Log.d("LOC_VP_FRAME", "url=$link")
            displayFrame(link, containerView.imgCateFrame)
            containerView.text_category_name.text = item.name
            // Set again on every bind, so a tap reports the item and position from this bind and
            // not from a row the holder showed earlier.
            listener(item, position)

        }

        private fun listener(
            item: PhotoFrames, position: Int
        ) {
            UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(itemView, object : OnCustomClickListener {
                override fun OnCustomClick(v: View?, event: MotionEvent?) {
                    onItemFrameClick.invoke(position, item)

                }
            })
        }


    }

    companion object {
        private const val TAG = "FrameCategoryAdapter"
    }
}
