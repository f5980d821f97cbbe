/*
 * Describes one background image entry with image and thumbnail URI strings, folder, position, two
 * radius flags, colour, alpha and size.
 */
package com.example.hometravelreskinv1.data.filtersky

data class BgImageFilterSky(
    val uriImage: String,
    val uriThumb: String,
    val mode: String,
    val nameFolder: String,
    val positionImage: Int,
    val startRadius: Boolean,
    val endRadius: Boolean,
    val color: Int,
    val default_alpha: Int,
    val watch_video: Boolean,
    val sizeCate: Int,
)
