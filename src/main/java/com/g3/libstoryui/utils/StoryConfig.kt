package com.g3.libstoryui.utils

import android.os.Build

/** Where the story catalog is fetched from (StoryNetworking) and the key the requests carry. */
class StoryConfig {
    fun getBaseURL(): String = "https://firebasestorage.googleapis.com/"

    fun getDeviceKey(): String = Build.MANUFACTURER + "-" + Build.MODEL
}
