/*
 * Feeds a two-column image grid with banner ad rows mixed in between the thumbnails.
 * getItemViewType decides from the position alone which slots are ads. getItemCount walks the
 * slots until every URL in mListData has one, and adsBefore maps an adapter position back to a URL
 * index. Rows are filled when they attach to the window, not in onBindViewHolder. The one ad view
 * given through setViewAds1 is moved into whichever ad row attaches last.
 */
package g3.module.modulecate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import g3.module.modulecate.R
import g3.module.modulecate.utils.CateUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_item_image.*

class ThumbAdapter(
        val mListData: ArrayList<String>,
        val onClickImage: (Int) -> Unit,
        var mRangeItemCate: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var viewAds: LinearLayout? = null
    private var checkAds: Boolean = false
    fun setViewAds1(viewAds: ViewGroup) {
        this.viewAds = viewAds as LinearLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_BANNER_AD) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.banner_ad_row, parent, false)
            return MyAdsViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_image, parent, false)
            return ThumbHolder(v)
        }

    }

    // Counts slots until mListData.size non-ad slots have been seen. With mRangeItemCate 11 and 3
    // URLs, slots 0 and 1 are images, slot 2 is an ad and slot 3 is the third image, so the count
    // is 4. An empty list gives 0.
    override fun getItemCount(): Int {
        var count = 0
        var images = 0
        while (images < mListData.size) {
            if (getItemViewType(count) != ITEM_TYPE_BANNER_AD) images++
            count++
        }
        return count
    }

    // Number of ad slots before position. Slot 0 is never an ad, so starting at 1 misses none.
    // With mRangeItemCate 11, position 12 has ads at 2 and 11 before it, so it shows URL index 10.
    private fun adsBefore(position: Int): Int {
        return (1 until position).count { getItemViewType(it) == ITEM_TYPE_BANNER_AD }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    // Position 2 and every mRangeItemCate-th position (except the first) hold a banner ad.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ITEM_TYPE_OTHER
        } else if (position == 2 || position % mRangeItemCate == 0) {
            ITEM_TYPE_BANNER_AD
        } else {
            ITEM_TYPE_OTHER
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Binding happens here. A thumbnail row gets its URL index by subtracting the preceding ads
    // from adapterPosition. An ad row receives the shared ad view if one has been set.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ThumbHolder) {
            holder.containerThumb(holder.adapterPosition - adsBefore(holder.adapterPosition))
        } else if (holder is MyAdsViewHolder) {
            if (viewAds != null) {
                holder.containerAds(holder.adapterPosition, viewAds!!)

            }
        }
    }

    fun refresh(context: Context) {
        notifyDataSetChanged()
    }

    inner class ThumbHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerThumb(position: Int) {
            // The width is 43% of the screen width, and the height is 96.8% of that width,
            // computed before truncation. On a 1080 px screen this gives 464 by 449 pixels.
            val imgWith = 0.43 * CateUtils().getDisplayMetrics().widthPixels
            CateUtils().resizeViewByPixel(uiCateImgCate, imgWith.toInt(), (imgWith * 0.968).toInt())
            CateUtils().setImage(uiCateImgCate, mListData[position])
            itemView.setOnClickListener {
                onClickImage(position)
            }

        }


    }

    inner class MyAdsViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview), LayoutContainer {
        override val containerView: View?
            get() = itemView

        var positionAds: Int = 0

        /**
         * Clears this row and moves the single ad view into it, so any earlier ad row that held
         * the view loses it.
         */
        fun containerAds(position: Int, bindView: View) {
            if (!checkAds) {
                positionAds = position
                val displayAds = itemView as ViewGroup
                if (displayAds.childCount > 0) {
                    displayAds.removeAllViews()
                }
                // Detach the ad view from its previous parent before adding it here
                if (bindView.parent != null) {
                    (bindView.parent as ViewGroup).removeView(bindView)
                }
                displayAds.addView(bindView)
            }
        }
    }

    companion object {
        const val ITEM_TYPE_OTHER = 0
        const val ITEM_TYPE_BANNER_AD = 1

    }
}
