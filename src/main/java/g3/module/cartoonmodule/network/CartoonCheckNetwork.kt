package g3.module.cartoonmodule.network

import android.content.Context
import android.net.ConnectivityManager

object CartoonCheckNetwork {
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
