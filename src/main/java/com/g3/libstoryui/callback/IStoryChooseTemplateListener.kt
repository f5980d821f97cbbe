/*
 * Callbacks about the chosen template list: title updates and the empty-favourites case.
 */
package com.g3.libstoryui.callback

import com.g3.libstoryui.network.DataPhotoObject

interface IStoryChooseTemplateListener {
    fun onTitleChange(listTemplateStory: MutableList<DataPhotoObject>)
    fun showEmptyListFavourite(listTemplateStory: MutableList<DataPhotoObject>)
}
