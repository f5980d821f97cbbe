/*
 * Dispatches rows by view type. Rows of ADS_TYPE get the shared ad view moved into their container
 * by bindAds. All other rows, with or without payloads, go to the subclass's onAbstract methods,
 * and the count comes from getAbstractItemCount. The subclass decides which positions are ads
 * through getItemViewType.
 */
package com.g3.libstoryui.adapter.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.g3.libstoryui.core.StoryCateViewType

/**
 * A list adapter whose rows of type ADS_TYPE hold the host's ad view (or its loading view until
 * the ad is set); every other row is bound by the subclass.
 */
abstract class StoryBaseAdapterWithAds : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One view serves every ad row, and a view has only one parent, so only the most recently
     * bound ad row shows it.
     */
    protected var adsLayout: View? = null
    protected var loadingAdsLayout: View? = null

    abstract fun getAbstractItemCount(): Int
    abstract fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun getItemData(position: Int): Any?
    abstract fun hasAddAds(): Boolean
    abstract fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int)

    /**
     * By default, payloads are ignored and a full bind is done.
     */
    open fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onAbstractBindViewHolder(holder, position)
    }

    /** Where the ad that follows item i goes: the start of a row of the two-column grid. */
    protected fun calculateNumberIndexAds(i: Int): Int = i - i % 2

    val totalItemNumber: Int
        get() = getAbstractItemCount()

    fun setAdsLayout(context: Context, view: View) {
        adsLayout = view
    }

    fun setLoadingAds(context: Context, view: View) {
        loadingAdsLayout = view
    }

    override fun getItemCount(): Int = getAbstractItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onAbstractCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == StoryCateViewType.ADS_TYPE.value) {
            bindAds(holder)
        } else {
            onAbstractBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (getItemViewType(position) == StoryCateViewType.ADS_TYPE.value) {
            bindAds(holder)
        } else {
            onAbstractBindViewHolder(holder, position, payloads)
        }
    }

    private fun bindAds(holder: RecyclerView.ViewHolder) {
        // An ad row whose item view is not a ViewGroup is left empty.
        val container = holder.itemView as? ViewGroup ?: return
        val ads = adsLayout ?: loadingAdsLayout ?: return
        (ads.parent as? ViewGroup)?.removeView(ads)
        container.addView(ads)
    }
}
