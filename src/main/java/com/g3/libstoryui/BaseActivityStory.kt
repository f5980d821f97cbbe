/*
 * Base for story screens. It initializes Hawk storage, makes the window fullscreen and title-less,
 * then inflates the layout that the subclass returns from getLayoutResourceId.
 */
package com.g3.libstoryui

import android.app.ActionBar
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.hawk.Hawk

abstract class BaseActivityStory : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Hawk.init(this).build()
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(getLayoutResourceId())
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        val actionBar: ActionBar? = actionBar
        actionBar?.hide()
    }

    protected abstract fun getLayoutResourceId(): Int
}
