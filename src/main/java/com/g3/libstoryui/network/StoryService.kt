/*
 * Declares the single GET call that fetches the template story list.
 */
package com.g3.libstoryui.network

import retrofit2.Call
import retrofit2.http.GET

interface StoryService {
    @GET("v0/b/example-project.appspot.com/o/API%2Fcom.example.app%2Flayout_collage.json?alt=media&token=YOUR_DOWNLOAD_TOKEN")
    fun getListTemplateStory(): Call<TemplateStoryResponse>
}
