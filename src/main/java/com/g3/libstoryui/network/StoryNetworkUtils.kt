/*
 * Reports connected only when a connectivity service and an active network both exist and that
 * network is connected.
 */
package com.g3.libstoryui.network

import android.content.Context
import android.net.ConnectivityManager

object StoryNetworkUtils {
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }
}
