/*
 * Displays background-changer categories in a RecyclerView, each row showing a title, a count and
 * an icon chosen by the category's type. The adapter owns one mutable list that addData,
 * addDataFavorite and addAdsTodAdapter edit in place, and getData and getFullData hand out that
 * same list. Binding reads the category titles Hawk stores under BGCHANGE_CATE_ADS_SHAREF. A click
 * on a locked overlay or background category opens an ads dialog; once the video callback runs,
 * the title is saved and the category is selected. Selection is single: itemClick clears every
 * flag before marking the clicked item, then reports it through onCateClick.
 */
package g3.module.backgroundchanger.ui.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.callback.IBGChangeVideoCallBack
import g3.module.backgroundchanger.core.BGChangeCateViewType
import g3.module.backgroundchanger.model.BGChangeCateModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.base.BGChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.dialog.BGChangeAdsDialog
import kotlinx.android.extensions.LayoutContainer

/**
 * bitmapOrigin is the icon for favorite, filter and blur categories, both in rows and in the ads
 * dialog. myCateList is edited in place and never reassigned, so a caller holding it sees every
 * change.
 */
class CateListAdapter(
    private val activity: Activity,
    private val bitmapOrigin: Bitmap?,
    private var myCateList: MutableList<BGChangeCateModel>,
    private val onCateClick: (position: Int, item: BGChangeCateModel) -> Unit
) :
    BGChangeBaseAdapterWithAds() {
    /**
     * Set once ads are inserted, so addAdsTodAdapter inserts them at most once unless
     * sethasAddAds(false) resets it.
     */
    private var hasAddItemCateAds: Boolean = false
    /**
     * Titles of categories whose video was watched. bind reloads this from storage on every row,
     * and watchAdsfinish appends to it and writes it back.
     */
    private var listAdsVideo = Hawk.get("BGCHANGE_CATE_ADS_SHAREF", ArrayList<String>())
    /**
     * When this is null, the dialog's action does nothing and the category stays locked.
     */
    var callBackVideoAds: IBGChangeVideoCallBack? = null

    /**
     * Resolves to the overridden getItemCount, so it is the size of myCateList including any
     * inserted ad rows.
     */
    override fun getAbstractItemCount(): Int {
        return itemCount
    }

    override fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Binds only when no payload is given; an update that carries a payload leaves the row
        // unchanged.
        if (payloads.isNullOrEmpty()) {
            onAbstractBindViewHolder(holder, position)
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every view type is created as a CateViewHolder, so this cast also holds for ad rows.
        val viewHoder = holder as CateViewHolder
        val cateHoder = myCateList[position]
        viewHoder.bind(position, cateHoder)
    }

    /**
     * Both branches build the same holder, so ad rows use the normal layout and bind clears their
     * icon.
     */
    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            BGChangeCateViewType.NORMAL_TYPE.value -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                CateViewHolder(layoutInflater, parent)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                CateViewHolder(layoutInflater, parent)
            }
        }

    override fun getItemData(position: Int): Any {
        return myCateList[position]
    }

    override fun getItemViewType(position: Int): Int =
        if (myCateList[position].type == BGChangeType.TYPE_ADS.ordinal) {
            BGChangeCateViewType.ADS_TYPE.value
        } else {
            BGChangeCateViewType.NORMAL_TYPE.value
        }

    override fun getItemCount(): Int = myCateList.size

    fun addData(mutableList: List<BGChangeCateModel>) {
        myCateList.addAll(mutableList)
        // sortedBy is stable, so rows are grouped by ascending type ordinal and each group keeps
        // its insertion order; for example, types [2,0,2,1] become [0,1,2,2].
        val list = myCateList.sortedBy { it.type }
        // Refilling the same list instead of keeping the sorted copy leaves the references
        // returned by getData valid.
        myCateList.clear()
        myCateList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDataFavorite(mutableList: BGChangeCateModel) {
        try {
            // A favorite at index 0 is replaced rather than duplicated. On an empty list the index
            // access throws and the catch appends the item instead.
            if (BGChangeType.TYPE_FAVORITE.ordinal == myCateList[0].type) {
                myCateList.removeAt(0)
            }
            myCateList.add(0, mutableList)
        } catch (e: Exception) {
            e.printStackTrace()
            myCateList.add(mutableList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy; it is the same object that getData returns.
     */
    fun getFullData(): List<BGChangeCateModel> {
        return myCateList
    }

    fun getData(): MutableList<BGChangeCateModel> {
        return myCateList
    }

    fun sethasAddAds(hasAdd: Boolean) {
        this.hasAddItemCateAds = hasAdd
    }

    override fun hasAddAds(): Boolean = hasAddItemCateAds

    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        // Needs more than two items and no earlier insertion. The flag is set before inserting, so
        // a failed pass is not retried.
        if (totalItemCount > 2 && !hasAddAds()) {
            sethasAddAds(true)
            // Example: totalItemCount 10 and numberItemVisible 3 give step 5, so ad models go in
            // at indices 2 and 7. Each insert shifts later rows. If an index passes the list size,
            // add throws and the catch ends the loop.
            val step: Int = numberItemVisible + 2
            try {
                for (i in 2..totalItemCount step step) {
                    getData().add(i, BGChangeCateModel(type = BGChangeType.TYPE_ADS.ordinal))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                notifyDataSetChanged()
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun itemClick(position: Int, item: BGChangeCateModel) {
        // Clears every selection so only the clicked row is highlighted, and redraws all rows
        // before reporting the click.
        myCateList.forEach {
            it.isSelected = false
        }
        item.isSelected = true
        notifyDataSetChanged()
        onCateClick(position, item)
    }

    /**
     * clickWatchAds runs only when callBackVideoAds invokes the lambda passed to
     * onWatchVideoCateClick.
     */
    private fun showVideoAdsDialog(cate: BGChangeCateModel,  clickWatchAds: () -> Unit) {
        val dialog = BGChangeAdsDialog(activity) {
            callBackVideoAds?.onWatchVideoCateClick { clickWatchAds() }
        }
        dialog.title = cate.title
        // The subtitle defaults to the category total. Overlay replaces it with the size of its
        // URL array, which prints as null when that data is absent.
        dialog.subTitle = "${cate.total}"
        // Favorite, filter and blur use the original bitmap. Background, emoji and overlay use the
        // first entry's thumbnail URL. Any other type sets no icon.
        if (cate.type == BGChangeType.TYPE_FAVORITE.ordinal) {
            dialog.bitmapOrigin = bitmapOrigin
        } else
            if (BGChangeType.TYPE_BACKGROUND.ordinal == cate.type) {
                dialog.iconUrl = cate.listBackground?.get(0)?.uriThumb
            } else
                if (BGChangeType.TYPE_FILTER.ordinal == cate.type) {
                    dialog.bitmapOrigin = bitmapOrigin
                } else if (BGChangeType.TYPE_EMOJI.ordinal == cate.type) {
                    dialog.iconUrl = cate.listEmoji?.get(0)?.urlIcon
                } else if (BGChangeType.TYPE_BLUR.ordinal == cate.type) {
                    dialog.bitmapOrigin = bitmapOrigin
                } else if (BGChangeType.TYPE_OVERLAY.ordinal == cate.type) {
                    val it = cate.dataSuccess
                    dialog.iconUrl = it?.array_url?.get(0)?.link_thumb
                    dialog.subTitle = "${cate.dataSuccess?.array_url?.size}"
                }
        dialog.showDialog()
    }

    inner class CateViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.bgchange_cate_list_item_layout, parent, false)),
        LayoutContainer {

        /**
         * Placeholder, error and fallback share one drawable, and only the overlay branch applies
         * these options.
         */
        val options = RequestOptions()
            .placeholder(R.drawable.no_image_pic_photo_lib)
            .error(R.drawable.no_image_pic_photo_lib)
            .fallback(R.drawable.no_image_pic_photo_lib)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        private var mNameCateTextView: TextView? = null
        private var bgchange_layoutRoot: ViewGroup? = null
        private var mCateTotalTextView: TextView? = null
        private var bgchange_icon_cate: RoundedImageView? = null
        private var bgChangellShowAds: View? = null
        private var bgchangeIvItemAds: View? = null

        /**
         * Views are looked up once per holder. Every use guards them with ?. in case the layout
         * lacks an id.
         */
        init {
            bgchange_layoutRoot = itemView.findViewById(R.id.bgchange_layoutRoot)
            mNameCateTextView = itemView.findViewById(R.id.bgchange_name_cate)
            mCateTotalTextView = itemView.findViewById(R.id.bgchange_cate_total_item)
            bgchange_icon_cate = itemView.findViewById(R.id.bgchange_icon_cate)
            bgChangellShowAds = itemView.findViewById(R.id.bgChangellShowAds)
            bgchangeIvItemAds = itemView.findViewById(R.id.bgchangeIvItemAds)
        }

        /**
         * Supplies the row view for LayoutContainer's synthetic view lookups.
         */
        override val containerView: View?
            get() = itemView

        fun bind(position: Int, cate: BGChangeCateModel) {
            // Reassigns the adapter's shared list from storage, so a title saved by watchAdsfinish
            // is seen on the next bind.
            listAdsVideo = Hawk.get("BGCHANGE_CATE_ADS_SHAREF", ArrayList<String>())
            mNameCateTextView?.text = cate.title
            mCateTotalTextView?.text = "${cate.total}"
            if (cate.isSelected) {
                mNameCateTextView?.setTextColor(itemView.resources.getColor(R.color.bgchange_c_FF9F95))
            } else {
                mNameCateTextView?.setTextColor(itemView.resources.getColor(R.color.bgchange_c_383838))
            }
            if (cate.isSelected) {
                mCateTotalTextView?.setTextColor(itemView.resources.getColor(R.color.bgchange_c_FF9F95))
            } else {
                mCateTotalTextView?.setTextColor(itemView.resources.getColor(R.color.bgchange_c_717171))
            }

            // The icon source follows the same type mapping as showVideoAdsDialog.
            if (cate.type == BGChangeType.TYPE_FAVORITE.ordinal) {
                bgchange_icon_cate?.let {
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(bitmapOrigin)
                        .into(it)
                }
            } else if (BGChangeType.TYPE_BACKGROUND.ordinal == cate.type) {
                bgchange_icon_cate?.let {
                    val urlThumb = cate.listBackground?.get(0)?.uriThumb
                    Glide.with(itemView.context)
                        .load(urlThumb)
                        .into(it)
                }
            } else if (BGChangeType.TYPE_FILTER.ordinal == cate.type) {
                bgchange_icon_cate?.let {
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(bitmapOrigin)?.into(it)
                }
            } else if (BGChangeType.TYPE_EMOJI.ordinal == cate.type) {
                bgchange_icon_cate?.let {
                    val urlIcon = cate.listEmoji?.get(0)?.urlIcon
                    Glide.with(itemView.context)
                        .load(urlIcon)
                        .into(it)

                }
            } else if (BGChangeType.TYPE_BLUR.ordinal == cate.type) {
                bgchange_icon_cate?.let {
                    Glide.with(itemView.context)
                        .asBitmap()
                        .load(bitmapOrigin)
                        .into(it)
                }
            } else if (BGChangeType.TYPE_OVERLAY.ordinal == cate.type) {
                bgchange_icon_cate?.let { imageView ->
                    // A null link still loads, so the fallback replaces any recycled image.
                    val urlThumb = cate.dataSuccess?.array_url?.get(0)?.link_thumb
                    Glide.with(itemView.context)
                        .load(urlThumb)
                        .apply(options)
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(imageView)
                }
                // Overlay rows show the URL array size as their count instead of cate.total.
                mNameCateTextView?.text = cate.title
                mCateTotalTextView?.text = "${cate.dataSuccess?.array_url?.size}"
            }
            else {
                // Any other type, including ad rows, clears the icon so a recycled row keeps no
                // old image.
                bgchange_icon_cate?.setImageBitmap(null)
            }

            if (position >= 1 && listAdsVideo != null && listAdsVideo.isNotEmpty()) {
                listAdsVideo.contains(cate.title)
            }

            if (BGChangeType.TYPE_OVERLAY.ordinal == cate.type || BGChangeType.TYPE_BACKGROUND.ordinal == cate.type) {
                if (listAdsVideo != null && listAdsVideo.isNotEmpty()) {
                    if (!listAdsVideo.contains(cate.title)) {
                        cate.need_watch_video
                    }
                } else {
                    cate.need_watch_video
                }
            }

            // The ad indicator views are hidden on every bind.
            setShowViewAds(false)
            // Overlay and background categories that need a video and whose video was not watched
            // get tag false, so their click asks for the video first.
            itemView.tag = !((BGChangeType.TYPE_OVERLAY.ordinal == cate.type || BGChangeType.TYPE_BACKGROUND.ordinal == cate.type)
                    && cate.need_watch_video && !listAdsVideo.contains(cate.title))
            itemView.run {
                // Replaces the click listener on every bind, capturing this bind's position and
                // model.
                listener(position, cate,itemView)
            }
        }

        fun setShowViewAds(isShow: Boolean) {
            if (isShow) {
                bgChangellShowAds?.visibility = View.VISIBLE
                bgchangeIvItemAds?.visibility = View.VISIBLE
            } else {
                bgChangellShowAds?.visibility = View.GONE
                bgchangeIvItemAds?.visibility = View.GONE
            }
        }

        /**
         * A null title is not saved, so that category stays locked after the video.
         */
        fun watchAdsfinish(item: BGChangeCateModel){
            val title = item.title
            title?.let {
                this@CateListAdapter.listAdsVideo.add(it)
                Hawk.put("BGCHANGE_CATE_ADS_SHAREF", listAdsVideo)
            }
        }

        private fun listener(position: Int, item: BGChangeCateModel, itemView: View) {
            itemView.setOnClickListener {
                // the tag is false only for categories that still need an ad to unlock
                if (itemView.tag as Boolean) {
                    itemClick(position, item)
                }
                else {
                    // The title is saved before itemClick runs, so the redraw that itemClick
                    // triggers binds this row with tag true.
                    showVideoAdsDialog(item) {
                        watchAdsfinish(item)
                        itemClick(position, item)
                    }
                }
            }
        }

    }
}
