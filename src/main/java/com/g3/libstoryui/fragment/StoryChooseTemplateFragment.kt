/*
 * A fragment hosted only by StoryListTemplateActivity, which it captures in onAttach, shows the
 * list of story templates to choose from. When its view is created, it builds a
 * StoryChooseTemplateModule and hands it the activity's ad layouts and views. It also gives the
 * module a callback that passes template selections up to the activity's own module callback. It
 * then shows, hides or resizes the bottom ad container according to the shared StoryViewManager ad
 * type. When its view is destroyed, it asks the activity to refresh its favourites data.
 */
package com.g3.libstoryui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.g3.libstoryui.R
import com.g3.libstoryui.activity.StoryListTemplateActivity
import com.g3.libstoryui.callback.IStoryHomeContentListener
import com.g3.libstoryui.manager.StoryViewManager
import com.g3.libstoryui.module.StoryChooseTemplateModule
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject

class StoryChooseTemplateFragment : Fragment() {

    /**
     * This module fills the template list and ad slots; it is created in connectView.
     */
    private var listTemplateModuleStory: StoryChooseTemplateModule? = null
    /**
     * This is set in onAttach, which runs before onCreateView, so it is available by the time the
     * view is set up.
     */
    private var parentActivity: StoryListTemplateActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
            return inflater.inflate(R.layout.choose_template_fragment_story, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps rely on parentActivity, which is assigned in onAttach.
        connectView()

        onEvent()
    }

    private fun onEvent() {
        requireView().findViewById<ImageView>(R.id.btnBackStory).setOnClickListener {
            // The back button hands control to the host activity's back handling.
            parentActivity!!.onBackPressed()
        }
    }

    private fun connectView() {
        listTemplateModuleStory = StoryChooseTemplateModule(parentActivity!!)
        if (parentActivity != null){
            listTemplateModuleStory?.setLayoutAdsListTemplate(parentActivity!!.getLayoutAdsStory(),parentActivity?.getLayoutLoadingAdsStory())
            listTemplateModuleStory?.setLayoutAdsBottomTemplate(parentActivity!!.getLayoutAdsBottomStory())
            listTemplateModuleStory?.isShowAdsStory = parentActivity?.isShowAdsStory!!
        }

        if (listTemplateModuleStory != null) {
            // These views are looked up through the activity's findViewById rather than
            // requireView(), so the ids are searched in the whole activity window.
            listTemplateModuleStory!!.viewConfig(
                parentActivity!!.findViewById(R.id.txtTitleTemplateStory),
                parentActivity!!.findViewById(R.id.rvTemplateStory),
                parentActivity!!.findViewById(R.id.showEmptyFavouriteStory),
                parentActivity!!.findViewById(R.id.storyui_ads_favorite_header),
                parentActivity!!.findViewById(R.id.storyui_ads_favorite_bottom_choose)
            )
        }

        // Only onSelect does real work here; onMyStoryClick only logs, and every other callback is
        // left empty.
        listTemplateModuleStory?.setCallBackHome(object : IStoryHomeContentListener {
            override fun onLoadTopFeatureApp(viewGroup: ViewGroup) {

            }

            override fun onLoadTopNativeAds(viewGroup: ViewGroup) {

            }

            override fun onLoadTopApp(viewGroup: ViewGroup) {

            }

            override fun onCollageClick(view: View) {

            }

            override fun onFramesClick(view: View) {

            }

            override fun onPhotoEditorClick(view: View) {

            }

            override fun onMyStoryClick(view: View) {
                Log.d("TTT", "onMyStoryClick")
            }

            override fun onPIPClick(view: View) {

            }

            override fun onCreateStoryClick(view: View) {

            }

            override fun onSelect(position:Int, dataObject: DataPhotoObject, photoObject: PhotoObject,afterClick:() -> Unit) {
                Log.d("TTT", "Position: ${position}, dataObject: ${dataObject}, photoObject: ${photoObject}")
                // The same afterClick lambda is passed on, so the activity-level handler decides
                // when it runs.
                parentActivity!!.storyListTemplateModule?.getCallbackHome()?.onSelect(position,dataObject,photoObject,afterClick)
            }

            override fun onSelectShowAll(
                listPhotoStory: MutableList<DataPhotoObject>,
                folderName: String,
                photoObject: PhotoObject
            ) {

            }
        })

        addAdsBottom()
    }

    private fun addAdsBottom() {
        // With TYPE_ADS_LIST the bottom container is hidden and with TYPE_ADS_BOTTOM it is shown.
        // Any other type leaves its visibility as it is.
        if (StoryViewManager.getInstance(context).typeAds == StoryViewManager.TYPE_ADS_LIST) {
            requireView().findViewById<FrameLayout>(R.id.storyui_ads_favorite_bottom_choose)?.visibility = View.GONE
        } else if (StoryViewManager.getInstance(context).typeAds == StoryViewManager.TYPE_ADS_BOTTOM) {
            requireView().findViewById<FrameLayout>(R.id.storyui_ads_favorite_bottom_choose)?.visibility = View.VISIBLE
        }
        // The height is set to wrap content for every type except TYPE_ADS_BOTTOM. With
        // TYPE_ADS_BOTTOM, it is changed only when the manager has no bottom ad layout; otherwise
        // the height from the XML stays.
        if (StoryViewManager.getInstance(context).typeAds == StoryViewManager.TYPE_ADS_BOTTOM) {
            if (requireView().findViewById<FrameLayout>(R.id.storyui_ads_favorite_bottom_choose) != null){
                if (StoryViewManager.getInstance(context).layoutAdsBottom == null) {
                    requireView().findViewById<FrameLayout>(R.id.storyui_ads_favorite_bottom_choose)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.storyui_ads_favorite_bottom_choose)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


    companion object {
        fun newInstance() = StoryChooseTemplateFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be a StoryListTemplateActivity.
        parentActivity = context as StoryListTemplateActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This lets the activity refresh its favourites each time this view is torn down, for
        // example when the user leaves this screen.
        parentActivity?.updateDataFavorite()
    }
}
