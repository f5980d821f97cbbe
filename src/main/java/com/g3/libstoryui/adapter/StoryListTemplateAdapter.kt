/*
 * Binds a vertical list of category rows, each with a title, a count and a horizontal strip of
 * templates from the inner CateItemAdapter, and forwards taps to the IStoryHomeContentListener
 * given to setCallBackHome. Ad rows are empty PhotoObject placeholders that addAdsTodAdapter
 * inserts into listCate itself. getItemViewType marks any row without listDataPhoto as ADS_TYPE,
 * and the base class puts the ad view into it. setData replaces the list and allows ads to be
 * inserted again, while passing the adapter's own list only refreshes it.
 */
package com.g3.libstoryui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.g3.libstoryui.R
import com.g3.libstoryui.adapter.base.StoryBaseAdapterWithAds
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.core.StoryCateViewType
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData
import java.util.Locale

/**
 * The story home list: one row per category (favourites first when there are any), each with its
 * title, its count, a strip of its first templates and a "show all" tile.
 */
class StoryListTemplateAdapter(private val context: Context, private val listCate: ArrayList<PhotoObject>) :
    StoryBaseAdapterWithAds() {

    /**
     * Null until setCallBackHome is called; taps before then do nothing.
     */
    private var callBackHome: IStoryHomeContentListener? = null
    /**
     * True once placeholders are in listCate, which stops a second insertion into the same list.
     */
    private var hasAddItemAds = false

    /**
     * The backing list itself, ad placeholders included, so its positions match the adapter's.
     */
    val data: MutableList<PhotoObject>
        get() = listCate

    fun setCallBackHome(callBack: IStoryHomeContentListener) {
        callBackHome = callBack
    }

    fun setData(list: MutableList<PhotoObject>, layoutAds: View?) {
        // Identity check: clearing listCate when it is also the list passed in would empty it
        // before addAll, so the same list only rebinds and keeps its placeholders.
        if (list !== listCate) {
            listCate.clear()
            listCate.addAll(list)
            hasAddItemAds = false
        }
        layoutAds?.let { setAdsLayout(context, it) }
        notifyDataSetChanged()
    }

    fun updateDataFavorite(list: MutableList<PhotoObject>, layoutAds: View?) {
        setData(list, layoutAds)
    }

    override fun getAbstractItemCount(): Int = listCate.size

    /**
     * Any row whose listDataPhoto is null counts as an ad row, including a category that has no
     * template list.
     */
    override fun getItemViewType(position: Int): Int =
        if (listCate[position].listDataPhoto == null) StoryCateViewType.ADS_TYPE.value else StoryCateViewType.NORMAL_TYPE.value

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == StoryCateViewType.ADS_TYPE.value) {
            // A bare FrameLayout, which the base class's bindAds fills with the ad view.
            return object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.story_item_list_template, parent, false)
        return CateViewHolder(view)
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CateViewHolder) return
        val photoObject = listCate[position]
        val listData = photoObject.listDataPhoto ?: mutableListOf()
        // Vietnamese locales get nameVi and all others get nameEn; a missing name falls back to
        // folderName.
        val name = if (Locale.getDefault().language == "vi") photoObject.nameVi else photoObject.nameEn
        holder.txtTitle.text = name ?: photoObject.folderName
        // The catalog's total wins over the list size: a null total with 8 templates shows 8, and
        // a total of 40 shows 40 even when only 8 are loaded.
        holder.txtTotal.text = (photoObject.total ?: listData.size).toString()
        // Show all passes the whole list rather than just the strip's first MAX_ITEM, and an empty
        // folder name when folderName is null.
        holder.btnShowAll.setOnClickListener {
            callBackHome?.onSelectShowAll(listData, photoObject.folderName ?: "", photoObject)
        }
        // Holders are recycled across categories, so each bind sets a fresh layout manager and a
        // strip adapter for this row's list.
        holder.rvCate.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.rvCate.adapter = CateItemAdapter(photoObject, listData)
    }

    override fun getItemData(position: Int): Any? = listCate[position]

    override fun hasAddAds(): Boolean = hasAddItemAds

    /** Puts one ad row after every numberItemVisible categories (from the second), once. */
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        // Nothing is inserted for lists under 2 rows, for a list that already has its ads, or for
        // a step that is not positive.
        if (totalItemCount < 2 || hasAddItemAds || numberItemVisible <= 0) return
        hasAddItemAds = true
        // Example with 7 categories and a step of 3: placeholders go in at 1 and then 5, giving C0
        // ad C1 C2 C3 ad C4 C5 C6. The bound is read again on each pass because the list grows.
        var position = 1
        while (position < listCate.size) {
            listCate.add(position, PhotoObject())
            position += numberItemVisible + 1
        }
        notifyDataSetChanged()
    }

    inner class CateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtTitle: TextView = view.findViewById(R.id.txtTitleCateStory)
        val txtTotal: TextView = view.findViewById(R.id.txtTotalCateStory)
        val btnShowAll: View = view.findViewById(R.id.btnShowAllCateStory)
        val rvCate: RecyclerView = view.findViewById(R.id.rvCateStory)
    }

    /** The strip of one category: its first MAX_ITEM templates, the last one opening "show all". */
    inner class CateItemAdapter(private val photoObject: PhotoObject, private val listData: MutableList<DataPhotoObject>) :
        RecyclerView.Adapter<FavouriteViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder =
            FavouriteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_item_template_horizontal, parent, false))

        /**
         * At most MAX_ITEM cells, so 10 templates give 6.
         */
        override fun getItemCount(): Int = minOf(listData.size, MAX_ITEM)

        override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
            val item = listData[position]
            // The address parts come from the shared catalog in TemplateStoryCacheData, which must
            // be loaded before strips bind; %2F is an encoded slash between path parts.
            val template = TemplateStoryCacheData.templateStoryObject
            holder.url = template.linkStart + template.rootFolder + "%2F" + (item.category ?: photoObject.folderName) +
                    "%2F" + item.folderName + "%2F" + item.thumbnailImage + template.token
            // The built address is saved on the item only when it has none, so an address already
            // set is kept and later binds reuse it.
            if (item.fullUrl.isNullOrEmpty()) item.fullUrl = holder.url
            Glide.with(holder.itemView.context).load(item.fullUrl).into(holder.imgItemFavouriteStory)

            // Only the last cell of a cut-off strip becomes show all: with 8 templates cell 5
            // does, but with exactly 6 it stays a normal template.
            val isShowAll = position == MAX_ITEM - 1 && listData.size > MAX_ITEM
            holder.imgShowAllStory.visibility = if (isShowAll) View.VISIBLE else View.GONE
            // Marks the last visible cell, since itemCount is the capped count.
            holder.transparentViewAdapter.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE

            // Type 1 and type 2 templates get a badge; the else branch hides it because holders
            // are reused.
            when (item.type) {
                1 -> {
                    holder.rootItemTypeStory.visibility = View.VISIBLE
                    holder.imgTypeIconStory.setBackgroundResource(R.drawable.story_ic_watchvideo_type)
                }
                2 -> {
                    holder.rootItemTypeStory.visibility = View.VISIBLE
                    holder.imgTypeIconStory.setBackgroundResource(R.drawable.story_ic_inapp_type)
                }
                else -> holder.rootItemTypeStory.visibility = View.GONE
            }

            holder.rootItemFavouriteStory.setOnClickListener {
                if (isShowAll) {
                    callBackHome?.onSelectShowAll(listData, photoObject.folderName ?: "", photoObject)
                } else {
                    callBackHome?.onSelect(position, item, photoObject) {}
                }
            }
        }
    }

    companion object {
        const val MAX_ITEM = 6
    }
}
