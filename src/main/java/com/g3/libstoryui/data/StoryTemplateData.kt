/*
 * checkDataExist initialises Hawk and asks the Retrofit service from StoryNetworking for the
 * catalog. It hands an answer to onAnswer and a failure to loadFromCache, with both steps posted
 * to the main looper. onAnswer publishes and saves a non-empty catalog, and every other outcome
 * reads the saved copy. Each load ends in exactly one call of onSuccess or onFailed, so the
 * callback has to be set before checkDataExist.
 */
package com.g3.libstoryui.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.g3.libstoryui.network.StoryNetworking
import com.g3.libstoryui.network.TemplateStoryResponse
import com.g3.libstoryui.utils.TemplateStoryCacheData
import com.g3.libstoryui.utils.TemplateStoryObject
import com.orhanobut.hawk.Hawk
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the story template catalog into TemplateStoryCacheData.templateStoryObject: from the
 * network (StoryService), else from the copy of the last good answer kept in Hawk.
 */
class StoryTemplateData {
    private var responseDataSuccess: IStoryResponseDataSuccess? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setIStoryResponseDataSuccess(callback: IStoryResponseDataSuccess) {
        responseDataSuccess = callback
    }

    fun checkDataExist(context: Context, view: View) {
        // Hawk must be ready before any get or put below, on every path including the cache
        // fallback.
        Hawk.init(context).build()
        // Uses the token of the catalog already in memory, or an empty string when there is none.
        val service = StoryNetworking().initNetwork(TemplateStoryCacheData.templateStoryObject.token ?: "")
        if (service == null) {
            loadFromCache()
            return
        }
        service.getListTemplateStory().enqueue(object : Callback<TemplateStoryResponse> {
            override fun onResponse(call: Call<TemplateStoryResponse>, response: Response<TemplateStoryResponse>) {
                mainHandler.post { onAnswer(response) }
            }

            override fun onFailure(call: Call<TemplateStoryResponse>, t: Throwable) {
                mainHandler.post { loadFromCache() }
            }
        })
    }

    /** On the main thread (Retrofit answers on its own thread off Android's runtime). */
    private fun onAnswer(response: Response<TemplateStoryResponse>) {
        val body = response.body()
        // A successful answer with no categories counts as a failure, so an empty catalog never
        // replaces the saved one.
        if (response.isSuccessful && body != null && !body.listPhoto.isNullOrEmpty()) {
            val templateStoryObject = TemplateStoryObject()
            // Null parts become empty strings so that address building never inserts the text
            // "null".
            templateStoryObject.linkStart = body.linkStart ?: ""
            templateStoryObject.rootFolder = body.rootFolder ?: ""
            templateStoryObject.token = body.token ?: ""
            templateStoryObject.listPhoto = body.listPhoto
            Hawk.put(KEY_CACHE_TEMPLATE_STORY, templateStoryObject)
            TemplateStoryCacheData.templateStoryObject = templateStoryObject
            responseDataSuccess?.onSuccess()
        } else {
            loadFromCache()
        }
    }

    private fun loadFromCache() {
        // Any read error counts as having no saved copy.
        val cache: TemplateStoryObject? = try {
            Hawk.get<TemplateStoryObject>(KEY_CACHE_TEMPLATE_STORY)
        } catch (e: Exception) {
            null
        }
        if (cache != null && !cache.listPhoto.isNullOrEmpty()) {
            TemplateStoryCacheData.templateStoryObject = cache
            responseDataSuccess?.onSuccess()
        } else {
            responseDataSuccess?.onFailed()
        }
    }

    companion object {
        const val KEY_CACHE_TEMPLATE_STORY = "KEY_CACHE_TEMPLATE_STORY"
    }
}
