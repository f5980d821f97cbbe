/*
 * Links a navigation drawer's header image and five menu rows to an IStoryNavigationEvent
 * listener, and shows or hides a VIP button. viewConfig must run first, because it assigns the
 * lateinit views and attaches the click handlers. Calling hideBtnVip before that throws
 * UninitializedPropertyAccessException. Each click closes the start-side drawer and then forwards
 * the clicked view to the matching listener method. The listener is read when the click happens,
 * so it can be set before or after viewConfig. With no listener, a click only closes the drawer.
 */
package com.g3.libstoryui.module

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.g3.libstoryui.callback.IStoryNavigationEvent
import com.google.android.material.navigation.NavigationView

class StorySettingModule(private val context: Context) {
    private lateinit var storyBtnVip: View
    private lateinit var drawer_layout: DrawerLayout
    private lateinit var nav_view: NavigationView

    private lateinit var  navHeaderStory: ImageView
    private lateinit var navUpdateStory: RelativeLayout
    private lateinit var navRateStory : RelativeLayout
    private lateinit var navPolicyStory: RelativeLayout
    private lateinit var navFeedbackStory: RelativeLayout
    private lateinit var navRestoreStory: RelativeLayout
    /**
     * The parameters run rate, policy, update, which is not the order the fields are declared in,
     * so positional callers must follow this signature.
     */
    fun viewConfig(
        _storyBtnVip: View,
        _drawer_layout: DrawerLayout,
        _nav_view: NavigationView,
        _navHeaderStory: ImageView,
        _navRateStory: RelativeLayout,
        _navPolicyStory: RelativeLayout,
        _navUpdateStory: RelativeLayout,
        _navFeedbackStory: RelativeLayout,
        _navRestoreStory: RelativeLayout
    ) {
        storyBtnVip = _storyBtnVip
        drawer_layout = _drawer_layout
        nav_view = _nav_view
        navHeaderStory = _navHeaderStory
        navRateStory = _navRateStory
        navPolicyStory = _navPolicyStory
        navUpdateStory = _navUpdateStory
        navFeedbackStory = _navFeedbackStory
        navRestoreStory = _navRestoreStory


        // Handlers are attached only after every view above is assigned, because the lambdas read
        // drawer_layout and the listener when a click happens. Calling viewConfig again sets new
        // handlers on whichever views are passed.
        onNavigationItemEvent()
    }

    private fun onNavigationItemEvent() {
        // The lambda parameter named View is the clicked view and shadows android.view.View inside
        // the block. The drawer closes before the listener runs.
        navHeaderStory.setOnClickListener {View->
            drawer_layout.closeDrawer(GravityCompat.START)
            if(listener != null)
                listener!!.onHeaderImageItem(View)
        }

        navRateStory.setOnClickListener {View->
            drawer_layout.closeDrawer(GravityCompat.START)
            if(listener != null)
                listener!!.onRateItem(View)
        }

        navPolicyStory.setOnClickListener {View->
            drawer_layout.closeDrawer(GravityCompat.START)
            if(listener != null)
                listener!!.onPolicyItem(View)
        }


        navUpdateStory.setOnClickListener {View->
            drawer_layout.closeDrawer(GravityCompat.START)
            if(listener != null)
                listener!!.onUpdateItem(View)
        }


        navFeedbackStory.setOnClickListener {View->
            drawer_layout.closeDrawer(GravityCompat.START)
            if(listener != null)
                listener!!.onFeedbackItem(View)
        }

        navRestoreStory.setOnClickListener {View->
            drawer_layout.closeDrawer(GravityCompat.START)
            if(listener != null)
                listener!!.onRestoreItem(View)
        }



    }

    /**
     * Stays null until setNavigationItemEvent is called. A later call replaces the previous
     * listener.
     */
    private var listener: IStoryNavigationEvent?= null
    fun setNavigationItemEvent(callBack : IStoryNavigationEvent){
        listener = callBack
    }

    /**
     * GONE removes the button from layout as well as hiding it, so neighbouring views can take its
     * space.
     */
    fun hideBtnVip(isHide: Boolean) {
        if (isHide) {
            storyBtnVip.visibility = View.GONE
        } else {
            storyBtnVip.visibility = View.VISIBLE
        }
    }
}
