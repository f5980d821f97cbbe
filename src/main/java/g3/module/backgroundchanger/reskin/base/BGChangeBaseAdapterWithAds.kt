/*
 * A base RecyclerView adapter that lets subclasses supply ordinary rows while it handles one ads
 * row type. Creating and binding holders is passed to the abstract methods unless the view type is
 * ADS_TYPE or the holder is a BGChangeAdsViewHolder. One ads view and one loading view are shared
 * across the adapter through setAdsLayout and setLoadingAds. Each time an ads holder is attached,
 * the ads view moves into it and the loading view takes its former place. Payload binds reach
 * subclasses only for non-ads holders with a non-empty payload list.
 */
package g3.module.backgroundchanger.reskin.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.core.BGChangeCateViewType

abstract class BGChangeBaseAdapterWithAds : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var layoutAds: View? = null
    protected var layoutLoadingAds: View? = null
    /**
     * The last parent the shared ads view was taken out of in onViewAttachedToWindow.
     */
    var viewOld: ViewGroup? = null

    abstract fun getAbstractItemCount(): Int
    /**
     * Equal to itemCount, which is getAbstractItemCount.
     */
    val totalItemNumber: Int
        get() = itemCount
    abstract fun getItemData(position: Int): Any
    abstract fun hasAddAds(): Boolean
    abstract fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int)

    abstract fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    // Returns the shared ads view if set, otherwise a freshly inflated placeholder
    open fun getAdsLayout(context: Context, parent: ViewGroup): View? {
        return layoutAds ?: LayoutInflater.from(context)
            .inflate(R.layout.bgchange_cate_item_ads_layout, parent, false)
    }
    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads:MutableList<Any>)

    open fun setAdsLayout(context: Context, adsLayout: View) {
        layoutAds = adsLayout
    }
    open fun setLoadingAds(context: Context, loadingAds: View) {
        layoutLoadingAds = loadingAds
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // An ads holder is built only when getAdsLayout returns a view; a null result lets the
            // ADS_TYPE request fall through to the subclass.
            BGChangeCateViewType.ADS_TYPE.value-> {
                val inflater = LayoutInflater.from(parent.context)
                val adsLayout = getAdsLayout(parent.context, parent)

                if (adsLayout != null) {
                    return BGChangeAdsViewHolder(inflater, parent, adsLayout)
                }
            }
        }
        return onAbstractCreateViewHolder(parent,viewType)

    }

    /**
     * A View can have only one parent, and addView throws if the child already has one, so the
     * shared ads view must be detached first. Once the ads view has a parent, layoutLoadingAds is
     * dereferenced with !!, so it must have been set by then.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BGChangeAdsViewHolder) {
            var adsItem = holder.itemView
            adsItem as ViewGroup
            // Empties the holder's own container first so only the shared ads view ends up in it.
            if (adsItem.childCount > 0) adsItem.removeAllViews()
            if (layoutAds != null) {
                if (layoutAds!!.parent != null) {
                    // Move the ads view here and leave the loading view in its old place
                    val tempAdsParentView = layoutAds!!.parent as ViewGroup
                    tempAdsParentView.removeView(layoutAds)
                    viewOld = tempAdsParentView
                    if (layoutLoadingAds!!.parent != null) {
                        val loadingAdsParentView = layoutLoadingAds!!.parent as ViewGroup
                        loadingAdsParentView?.removeView(layoutLoadingAds)
                    }
                    tempAdsParentView.addView(layoutLoadingAds)
                }
                adsItem.addView(layoutAds)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BGChangeAdsViewHolder) {
        }
    }

    /**
     * Ads rows bind through BGChangeAdsViewHolder.bind with the item from getItemData; every other
     * holder goes to the subclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BGChangeAdsViewHolder) {
            val item = getItemData(position)
            holder.bind(position,item)
        } else {
            onAbstractBindViewHolder(holder,position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, and ads holders are always rebound in full.
        if (payloads.isEmpty() || holder is BGChangeAdsViewHolder) {
            onBindViewHolder(holder, position)
        } else {
            onAbstractBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Numbers above 2 are rounded up to even: 5 becomes 6 and 4 stays 4, while 1 and 2 are
     * returned unchanged.
     */
    fun calculateNumberIndexAds(number: Int): Int {
        if (number > 2) {
            return if (number % 2 != 0) number + 1 else number
        }
        return number
    }

    override fun getItemCount(): Int {
        return getAbstractItemCount()
    }
}
