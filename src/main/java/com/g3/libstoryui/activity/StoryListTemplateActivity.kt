/*
 * Hosts the story template list screen. On creation it registers with EventBus, builds a
 * StoryListTemplateModule over the list, root, progress and frame views, and fills the bottom ad
 * container. Ad views that callers hand in are only stored here and exposed through getters. Tab
 * selection and favourite refresh calls go to the module and do nothing once onDestroy has cleared
 * it. StoryUIUpdateItemEvent posts reset the type of matching templates in the adapter's data,
 * save the changed folders to TemplateStoryCacheData and redraw the list.
 */
package com.g3.libstoryui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.g3.libstoryui.BaseActivityStory
import com.g3.libstoryui.R
import com.g3.libstoryui.adapter.StoryListTemplateAdapter
import com.g3.libstoryui.event.StoryUIUpdateItemEvent
import com.g3.libstoryui.manager.StoryViewManager
import com.g3.libstoryui.module.StoryListTemplateModule
import com.g3.libstoryui.utils.TemplateStoryCacheData
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class StoryListTemplateActivity : BaseActivityStory() {

    var layoutAds: View? = null
        protected set
    var layoutLoadingAds: View? = null
        protected set
    var layoutAdsSmall: View? = null
    var layoutAdsBottom: View? = null

    fun getLayoutAdsStory(): View? {
        return layoutAds
    }

    fun getLayoutAdsBottomStory(): View? {
        return layoutAdsBottom
    }

    fun getLayoutLoadingAdsStory(): View? {
        return layoutLoadingAds
    }

    var storyListTemplateModule: StoryListTemplateModule? = null

    var isShowAdsStory: Boolean = true


    open fun setLayoutAdsListTemplate(layoutAds: View?, layoutLoadingAds: View?) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    open fun setLayoutAdsNativeSmallistTemplate(mLayoutAdsSmall: View?) {
        this.layoutAdsSmall = mLayoutAdsSmall
    }

    open fun setLayoutAdsBottomTemplate(layoutAdsBottom: View?) {
        this.layoutAdsBottom = layoutAdsBottom
    }

    /**
     * Unregistering stops events from reaching a destroyed activity. Clearing the module turns the
     * delegating methods below into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        storyListTemplateModule = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs after setContentView so that findViewById can find the module's views.
        connectView()
        findViewById<ImageView>(R.id.btnBackStory)?.setOnClickListener { onBackPressed() }
        addBottomAds()

        InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select),
            InstanceConnectLibWithAds.native180)

    }

    /**
     * Only with TYPE_ADS_BOTTOM, and only when the container exists, is the manager's shared
     * bottom ad view moved into the container, after the container is emptied. If that view is
     * absent, or the ad type differs, the container height becomes WRAP_CONTENT so an empty
     * container takes no space.
     */
    private fun addBottomAds() {
        if (StoryViewManager.getInstance(this@StoryListTemplateActivity).getTypeAds() == StoryViewManager.TYPE_ADS_BOTTOM) {
            if (findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select) != null) {
                if (findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select).childCount > 0) {
                    findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select).removeAllViews()
                }
                if (StoryViewManager.getInstance(this@StoryListTemplateActivity).getLayoutAdsBottom() != null) {
                    // A view can have only one parent, so the shared ad view is detached from the
                    // previous screen first. Otherwise addView throws IllegalStateException.
                    if (StoryViewManager.getInstance(this@StoryListTemplateActivity).getLayoutAdsBottom()!!.parent != null) {
                        (StoryViewManager.getInstance(this@StoryListTemplateActivity).getLayoutAdsBottom()!!.parent as ViewGroup).removeView(
                            StoryViewManager.getInstance(this@StoryListTemplateActivity).getLayoutAdsBottom()!!
                        )
                    }
                    findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select).addView(
                        StoryViewManager.getInstance(this@StoryListTemplateActivity).getLayoutAdsBottom()!!
                    )
                } else {
                    val params =
                        findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select)?.layoutParams
                    if (params != null) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        } else {
            val params = findViewById<LinearLayout>(R.id.storyui_ads_favorite_bottom_select)?.layoutParams
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun connectView() {
        storyListTemplateModule = StoryListTemplateModule(this)
        storyListTemplateModule?.viewConfig(
            findViewById(R.id.rvListTemplate),
            findViewById(R.id.root),
            (findViewById(R.id.pgLoadData)),
            findViewById(R.id.frmListTemplateStory))
    }

    fun setSelectTab(position: Int) {
        storyListTemplateModule?.selectItemPositionStory(position)
    }

    fun setSelectTabItem(position: Int) {
        storyListTemplateModule?.selectItemPositionStoryItem(position)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_list_template_story
    }

    fun updateDataFavorite() {
        storyListTemplateModule?.updateDataFavourite()
    }

    fun setShowAds(showAds: Boolean) {
        this.isShowAdsStory = showAds
    }

    /**
     * With the EventBus default thread mode, this runs on the posting thread. Events missing
     * either dataPhotoObject or photoObject are ignored. Example: for type 2 and category X,
     * folder X and all its items get type 0, while in the favourite folder only items with
     * category X do. Both folders are then saved with saveToInApp; type 1 uses saveToVideoWatched
     * instead, and any other type saves nothing.
     */
    @Subscribe
    fun onEvent(event: StoryUIUpdateItemEvent) {
        val data = event.dataPhotoObject
        val photoObject = event.photoObject
        val type = event.type
        if (data != null && photoObject != null) {
            Log.d("StoryListTemplateActivity: ", "Update List di nao")
            try {
                // If the adapter is null or another class, this cast throws. The catch below then
                // swallows it and the list is left unchanged.
                val photoObjects = (storyListTemplateModule?.rvListTemplate?.adapter as StoryListTemplateAdapter).data
                if (!photoObjects.isNullOrEmpty()) {
                    for (photoObject1 in photoObjects) {
                        if (photoObject1.folderName == data.category) {
                            photoObject1.type = 0
                            photoObject1.listDataPhoto?.forEach { it.type = 0 }
                            if (type == 1) TemplateStoryCacheData.saveToVideoWatched(photoObject1)
                            else if (2 == type) TemplateStoryCacheData.saveToInApp(photoObject1)
                        }
                        if (photoObject1.folderName == getString(R.string.storyui_favourite)) {
                            photoObject1.listDataPhoto?.forEach {
                                if (it.category == data.category) {
                                    it.type = 0
                                }
                            }

                            if (type == 1) TemplateStoryCacheData.saveToVideoWatched(photoObject1)
                            else if (2 == type) TemplateStoryCacheData.saveToInApp(photoObject1)
                        }

                    }
                    (storyListTemplateModule?.rvListTemplate?.adapter as StoryListTemplateAdapter).notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val TAG = "StoryListTemplateActivity: "
    }
}
