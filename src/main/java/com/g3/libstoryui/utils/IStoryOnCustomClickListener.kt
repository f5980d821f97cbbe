/*
 * Called by StoryUtilLibAnimKotlin when a press is released inside the view.
 */
package com.g3.libstoryui.utils

import android.view.MotionEvent
import android.view.View

interface IStoryOnCustomClickListener {
    fun OnCustomClick(v: View?, event: MotionEvent?)
}
