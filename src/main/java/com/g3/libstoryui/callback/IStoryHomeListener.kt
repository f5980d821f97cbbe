/*
 * Home screen events: an ad view to show and a tap on the VIP button.
 */
package com.g3.libstoryui.callback

import android.view.View

interface IStoryHomeListener {
    fun onAdsListener(view: View)
    fun onVipClick(view: View?)
}
