/*
 * Lists the three colour choices a home entry can carry.
 */
package com.example.hometravelreskinv1.data.entity

enum class ColorHome {
    COLOR_BLUR, COLOR_ORANGE, COLOR_PURPLE
}
