/*
 * Groups two integer values and a colour string with a ColorHome category.
 */
package com.example.hometravelreskinv1.data.entity

data class DataShadow(
    val resSetting: Int,
    val resBg: Int,
    val color: String,
    val type: ColorHome
)
