/*
 * Builds the template-choosing grid for a story list screen. viewConfig stores the views passed in
 * by the hosting activity, shows the title with a template count, and wires a two-column
 * RecyclerView to StoryChooseTemplateAdapter, which it fills from the static fields of
 * StoryListTemplateModule. Adapter callbacks update the count in the title and the
 * empty-favourites notice, and template selections go to the listener given through
 * setCallBackHome. In the favourites folder the activity's small ad view is moved into a header
 * container. In other folders, when list-style ads are on, an ad is put into the adapter on the
 * first scroll, using the views passed earlier to setLayoutAdsListTemplate.
 */
package com.g3.libstoryui.module

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.g3.libstoryui.R
import com.g3.libstoryui.activity.StoryListTemplateActivity
import com.g3.libstoryui.adapter.StoryChooseTemplateAdapter
import com.g3.libstoryui.callback.IStoryChooseTemplateListener
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.manager.StoryViewManager
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject

class StoryChooseTemplateModule(private val context: StoryListTemplateActivity) {
    /**
     * These lateinit views are assigned only in viewConfig, so calling addAdsFavorite before
     * viewConfig throws UninitializedPropertyAccessException.
     */
    private lateinit var storyChooseTemplateAdapter: StoryChooseTemplateAdapter
    private lateinit var txtTitleTemplateStory: TextView
    private lateinit var rvTemplateStory: androidx.recyclerview.widget.RecyclerView
    private lateinit var showEmptyFavouriteStory: TextView
    private lateinit var storyui_ads_favorite_header: ViewGroup
    private lateinit var storyui_ads_favorite_bottom_choose: ViewGroup
    /**
     * Read each time a selection happens, so it can be set before or after viewConfig; while it is
     * null, selections are dropped.
     */
    private var callBackHome: IStoryHomeContentListener? = null

    var layoutAds: View? = null
    var layoutLoadingAds: View? = null
    var layoutAdsBottom: View? = null
    /**
     * Read only once, when setupRVChooseTemplate decides whether to attach the scroll listener, so
     * changing it after viewConfig has no effect. addAdsFavorite checks the activity's own flag
     * instead.
     */
    var isShowAdsStory = true

    fun setLayoutAdsListTemplate(
        layoutAds: View?,
        layoutLoadingAds: View?
    ) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    fun setLayoutAdsBottomTemplate(layoutAds: View?) {
        this.layoutAdsBottom = layoutAds
    }

    @SuppressLint("SetTextI18n")
    fun viewConfig(
        _txtTitleTemplateStory: TextView,
        _rvTemplateStory: androidx.recyclerview.widget.RecyclerView,
        _showEmptyFavouriteStory: TextView,
        _storyui_ads_favorite_header: ViewGroup,
        _storyui_ads_favorite_bottom: ViewGroup
    ) {
        txtTitleTemplateStory = _txtTitleTemplateStory
        rvTemplateStory = _rvTemplateStory
        showEmptyFavouriteStory = _showEmptyFavouriteStory
        storyui_ads_favorite_header = _storyui_ads_favorite_header
        storyui_ads_favorite_bottom_choose = _storyui_ads_favorite_bottom
        // Formats the title as the shared title with the total in brackets, e.g. a title of "Love"
        // and a total of 12 give "Love (12)".
        _txtTitleTemplateStory.text =
            "${StoryListTemplateModule.titleTemplate} (${StoryListTemplateModule.totalTemplate})"

        // Must run after the assignments above, because the setup reads these fields.
        setupRVChooseTemplate()
    }

    /**
     * True moves the activity's layoutAdsSmall into the favourites header. False only takes it off
     * its current parent. Nothing happens unless the activity's isShowAdsStory is true.
     */
    fun addAdsFavorite(isAdd: Boolean) {
        if (context?.isShowAdsStory == true) {
            if (isAdd) {
                if (storyui_ads_favorite_header.childCount > 0) {
                    // Empties the header so that it holds only the ad view added below.
                    storyui_ads_favorite_header.removeAllViews()
                }
                if (context?.layoutAdsSmall != null) {
                    // Android lets a view have only one parent, so the ad is removed from its old
                    // container before it is added here.
                    if (context.layoutAdsSmall?.parent != null) {
                        (context.layoutAdsSmall?.parent as ViewGroup).removeView(context.layoutAdsSmall)
                    }
                    storyui_ads_favorite_header.addView(context.layoutAdsSmall)
                }
            } else {
                if (context?.layoutAdsSmall != null &&
                    context.layoutAdsSmall?.parent != null
                ) {
                    // A failed removal is printed and ignored, so hiding the ad never stops the
                    // screen.
                    try {
                        (context.layoutAdsSmall?.parent as ViewGroup).removeView(context.layoutAdsSmall)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

    }

    private fun setupRVChooseTemplate() {
        storyChooseTemplateAdapter = StoryChooseTemplateAdapter(context)

        // The grid has 2 columns; the span lookup set further down decides how many of them each
        // item takes.
        rvTemplateStory.setHasFixedSize(true)
        rvTemplateStory.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(
                context,
                2
            )

        rvTemplateStory.adapter = storyChooseTemplateAdapter
        var isFavorite = false
        // The favourites folder is recognised by comparing the folder name with the localized
        // favourites string.
        if (StoryListTemplateModule.newFolderName == context.getString(R.string.storyui_favourite)) {
            isFavorite = true
            addAdsFavorite(isFavorite)
            // The non-null assertion throws if newListPhotoStory is null. Both branches pass the
            // same data and differ only in the isFavorite flag.
            storyChooseTemplateAdapter.setData(
                StoryListTemplateModule.newListPhotoStory!!,
                StoryListTemplateModule.newFolderName,
                StoryListTemplateModule.newPhotoObject,
                isFavorite
            )
        } else {
            addAdsFavorite(isFavorite)
            storyChooseTemplateAdapter.setData(
                StoryListTemplateModule.newListPhotoStory!!,
                StoryListTemplateModule.newFolderName,
                StoryListTemplateModule.newPhotoObject,
                isFavorite
            )
        }
        storyChooseTemplateAdapter.setCallBackChooseTemplate(object :
            IStoryChooseTemplateListener {
            @SuppressLint("SetTextI18n")
            override fun onTitleChange(listTemplateStory: MutableList<DataPhotoObject>) {
                // Keeps the bracketed count in step with the adapter's list as items are removed,
                // e.g. an emptied list shows "(0)".
                if (listTemplateStory.size == 0)
                    txtTitleTemplateStory.text =
                        "${StoryListTemplateModule.titleTemplate} (0)"
                else
                    txtTitleTemplateStory.text =
                        "${StoryListTemplateModule.titleTemplate} (${listTemplateStory.size})"

            }

            override fun showEmptyListFavourite(listTemplateStory: MutableList<DataPhotoObject>) {
                if (listTemplateStory.size == 0) {
                    // Shows the empty-favourites notice only while the list has no items.
                    showEmptyFavouriteStory.visibility = View.VISIBLE
                } else {
                    showEmptyFavouriteStory.visibility = View.GONE
                }
            }
        })

        // The adapter gets a listener of its own that passes only onSelect on to callBackHome; the
        // other events are swallowed.
        storyChooseTemplateAdapter.setCallBackHome(object : IStoryHomeContentListener {
            override fun onLoadTopNativeAds(viewGroup: ViewGroup) {

            }

            override fun onLoadTopApp(viewGroup: ViewGroup) {
            }

            override fun onLoadTopFeatureApp(viewGroup: ViewGroup) {
            }

            override fun onSelect(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject,
                afterClick: () -> Unit
            ) {
                Log.v("sdsdsadasdasdasdsa123", "onSelect!")
                callBackHome?.onSelect(position, dataObject, photoObject, afterClick)
            }

            override fun onSelectShowAll(
                listPhotoStory: MutableList<DataPhotoObject>,
                folderName: String,
                photoObject: PhotoObject
            ) {
                Log.v("sdsdsadasdasdasdsa123", "Click!")

            }

            override fun onPhotoEditorClick(view: View) {
            }

            override fun onCreateStoryClick(view: View) {
            }

            override fun onMyStoryClick(view: View) {
            }

            override fun onCollageClick(view: View) {
            }

            override fun onPIPClick(view: View) {
            }

            override fun onFramesClick(view: View) {
            }


        })
        (rvTemplateStory.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanSizeLookup =
            object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                // Asks the adapter for each item's width: a span of 2 fills the whole row, and 1
                // takes one column.
                override fun getSpanSize(position: Int): Int {
                    return (rvTemplateStory.adapter as StoryChooseTemplateAdapter).getSpanSize(
                        position
                    )
                }
            }
        // Outside favourites, the list ad is inserted into the adapter once the user scrolls
        if (isFavorite.not() && (isShowAdsStory && StoryViewManager.getInstance(context).typeAds == StoryViewManager.TYPE_ADS_LIST)) {
            rvTemplateStory.addOnScrollListener(object :
                androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val adapter = rvTemplateStory.adapter as StoryChooseTemplateAdapter
                    // hasAddAds makes the insert happen once. Later scroll events do nothing after
                    // the ad has been added.
                    if (!adapter.hasAddAds()) {
                        val layoutManager = recyclerView.layoutManager as androidx.recyclerview.widget.GridLayoutManager
                        val itemCount = adapter.totalItemNumber
                        // This is the gap between the last and first visible positions, one less
                        // than the number of items shown, e.g. first 0 and last 5 give 5.
                        val visibleItemCount =
                            layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()

                        // The ad view is handed over only if setLayoutAdsListTemplate supplied
                        // one.
                        layoutAds?.let {
                            adapter.setAdsLayout(context, it)
                        }

                        // The insert runs only when a loading view exists. Without one, no ad is
                        // added and this check repeats on every scroll.
                        layoutLoadingAds?.let {
                            adapter.setLoadingAds(context, it)
                            adapter.addAdsTodAdapter(itemCount, visibleItemCount)
                        }
                    }
                }

                override fun onScrollStateChanged(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                }
            })
        }

    }

    /**
     * Stores the listener that receives template selections forwarded from the adapter.
     */
    fun setCallBackHome(callBack: IStoryHomeContentListener) {
        this.callBackHome = callBack
    }

}
