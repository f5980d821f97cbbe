/*
 * Events from the story home: a tap on a template or on a category's show-all, requests to fill
 * given containers with ads and app promotions, and taps on the home's tool buttons.
 * StoryListTemplateAdapter calls onSelect and onSelectShowAll.
 */
package com.g3.libstoryui.callback

import android.view.View
import android.view.ViewGroup
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject

interface IStoryHomeContentListener {
    fun onSelect(position: Int, dataObject: DataPhotoObject, photoObject: PhotoObject, afterClick: () -> Unit)
    fun onSelectShowAll(listPhotoStory: MutableList<DataPhotoObject>, folderName: String, photoObject: PhotoObject)
    fun onLoadTopNativeAds(viewGroup: ViewGroup)
    fun onLoadTopApp(viewGroup: ViewGroup)
    fun onLoadTopFeatureApp(viewGroup: ViewGroup)
    fun onPhotoEditorClick(view: View)
    fun onCollageClick(view: View)
    fun onFramesClick(view: View)
    fun onPIPClick(view: View)
    fun onMyStoryClick(view: View)
    fun onCreateStoryClick(view: View)
}
