/*
 * Gson maps each JSON key named in @SerializedName onto the matching constructor property, so
 * renaming a Kotlin property keeps deserialization working as long as the annotation string stays
 * the same.
 */
package com.example.hometravelreskinv1.data.filtersky

import com.google.gson.annotations.SerializedName

data class DataFilterSkyResponse(
    @SerializedName("start_link")
    val start_link: String,
    @SerializedName("center_link_thumb")
    val center_link_thumb: String,
    @SerializedName("center_link_zip")
    val center_link_zip: String,
    @SerializedName("end_link")
    val end_link: String,
    @SerializedName("thumb_folder")
    val thumb_folder: String,
    @SerializedName("root_folder")
    val root_folder: String,
    @SerializedName("zip_folder")
    val zip_folder: String,
    @SerializedName("type_photo")
    val type_photo: String,
    @SerializedName("list_folder")
    val dataList: ArrayList<DataFilterFolder>
)
