/*
 * Stores favourite template items and watched video items in Hawk under fixed keys. Companion
 * lists hold whatever was last read. init must run before any other call, because Hawk has to be
 * built before get or put. Each save reads the stored list, appends one item and writes the list
 * back, without checking for duplicates. getListFavourite copies each watched video's type onto
 * favourites whose category equals that video's folder name.
 */
package com.g3.libstoryui.utils

import android.content.Context
import android.util.Log

import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.orhanobut.hawk.Hawk

import java.util.ArrayList

class TemplateStoryCacheData{
    /**
     * All state and functions live in the companion, so they are shared by every caller in the
     * process.
     */
    companion object {
    const val STORY_LIST_IN_APP = "STORY_LIST_IN_APP"
    const val STORY_LIST_VIDEO_WATCHED = "STORY_LIST_VIDEO_WATCHED"
    const val STORY_LIST_FAVOURITE_PHOTO = "STORY_LIST_FAVOURITE_PHOTO"
    var templateStoryObject = TemplateStoryObject()
    var listTemplateFavouriteStory : MutableList<DataPhotoObject>? = ArrayList()
    var listWatchedVideo : MutableList<PhotoObject>? = ArrayList()
    var listInApp : MutableList<PhotoObject>? = ArrayList()

    fun saveToInApp(photoObject: PhotoObject){
    }

    fun saveToVideoWatched(photoObject: PhotoObject){
        // Hawk.get returns null when nothing has been stored under the key yet, which the next
        // check covers.
        listWatchedVideo = Hawk.get(STORY_LIST_VIDEO_WATCHED)
        if(listWatchedVideo == null)
            listWatchedVideo = ArrayList()

        listWatchedVideo!!.add(photoObject)
        Hawk.put(STORY_LIST_VIDEO_WATCHED, listWatchedVideo)

    }

    fun saveToFavourite(dataPhotoObject: DataPhotoObject){
        listTemplateFavouriteStory = Hawk.get(STORY_LIST_FAVOURITE_PHOTO)
        if(listTemplateFavouriteStory == null)
            listTemplateFavouriteStory = ArrayList()

        listTemplateFavouriteStory!!.add(dataPhotoObject)
        Hawk.put(STORY_LIST_FAVOURITE_PHOTO, listTemplateFavouriteStory)
    }

    fun init(context: Context){
        Hawk.init(context).build()

    }

    /**
     * position is only logged. Matching uses folderName, and only the first match is removed. For
     * example, folder names [a, b, a] with a removed become [b, a].
     */
    fun removeFavouriteItem(dataPhotoObject: DataPhotoObject,position:Int){
        Log.v("TTT",position.toString())
        listTemplateFavouriteStory = Hawk.get(STORY_LIST_FAVOURITE_PHOTO)
        if(listTemplateFavouriteStory != null){
            if(listTemplateFavouriteStory!!.isNotEmpty()){
                try{
                    for(i in 0 until listTemplateFavouriteStory!!.size){
                        if(listTemplateFavouriteStory!![i].folderName == dataPhotoObject.folderName){
                            listTemplateFavouriteStory!!.remove(listTemplateFavouriteStory!![i])
                            // Stopping here avoids indexing past the shortened list, because the
                            // loop range was fixed at the original size.
                            break
                        }
                    }

                    // The list is written back even when nothing matched.
                    Hawk.put(STORY_LIST_FAVOURITE_PHOTO, listTemplateFavouriteStory)
                }catch (ignored:Exception){

                }

            }
        }

    }

    /**
     * Returns null when no favourites have been stored.
     */
    fun getListFavourite() :MutableList<DataPhotoObject>?{
        listTemplateFavouriteStory = Hawk.get(STORY_LIST_FAVOURITE_PHOTO)
        listWatchedVideo = Hawk.get(STORY_LIST_VIDEO_WATCHED)
        if(listWatchedVideo != null){
            if(listWatchedVideo!!.isNotEmpty()){
                for(item in listWatchedVideo!!){
                    item.listDataPhoto
                    if(listTemplateFavouriteStory != null){
                        for(photoFavourite in listTemplateFavouriteStory!!){
                            // For example, a watched item with folderName x and type T gives every
                            // favourite with category x the type T. A later watched item for the
                            // same folder overwrites it.
                            if(photoFavourite.category == item.folderName){
                                photoFavourite.type = item.type
                            }
                        }
                    }
                }
            }

        }
        // The copied types appear only in the returned objects and are not written back to Hawk.
        return listTemplateFavouriteStory

    }
    }
}
