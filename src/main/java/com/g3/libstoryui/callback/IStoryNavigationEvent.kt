/*
 * Taps on the navigation menu's header and on its rate, policy, update, feedback and restore
 * items.
 */
package com.g3.libstoryui.callback

import android.view.View

interface IStoryNavigationEvent {
    fun onHeaderImageItem(view: View)
    fun onRateItem(view: View)
    fun onPolicyItem(view: View)
    fun onUpdateItem(view: View)
    fun onFeedbackItem(view: View)
    fun onRestoreItem(view: View)
}
