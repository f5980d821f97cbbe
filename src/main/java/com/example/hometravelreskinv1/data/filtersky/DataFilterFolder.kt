/*
 * Gson fills each property from the JSON key named in its @SerializedName, so those strings must
 * match the source JSON exactly to load a folder's names, thumbnail, mode, file count, colour and
 * flags.
 */
package com.example.hometravelreskinv1.data.filtersky

import com.google.gson.annotations.SerializedName

/**
 * index is the only var: it starts at 0 when built in Kotlin and can be reassigned after creation.
 */
data class DataFilterFolder(
    @SerializedName("name_vi")
    val name_vi: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("name_folder")
    val name_folder: String,
    @SerializedName("thumb_folder")
    val thumb_folder: String,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("total_file")
    val total_file: Int,
    @SerializedName("color")
    val color: String,
    @SerializedName("default_alpha")
    val default_alpha : Int,
    @SerializedName("watch_video")
    val watch_video: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("event_name")
    val event_name: String,
    var index: Int = 0,
)
