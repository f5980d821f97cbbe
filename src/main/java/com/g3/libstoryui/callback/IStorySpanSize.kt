/*
 * Gives the number of grid columns the item at a list position spans.
 */
package com.g3.libstoryui.callback

interface IStorySpanSize {
    fun getSpanSize(position: Int): Int
}
