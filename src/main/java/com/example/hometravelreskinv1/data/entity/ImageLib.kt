package com.example.hometravelreskinv1.data.entity

/** A picture file of the saved folder. */
data class ImageLib(val path: String, val name: String)
