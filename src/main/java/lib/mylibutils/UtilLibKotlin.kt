package lib.mylibutils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics

class UtilLibKotlin {
    companion object {
        @JvmStatic
        fun isConnectedToNetwork(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun getDisplayMetrics(context: Context): DisplayMetrics {
            return context.resources.displayMetrics
        }

        @JvmStatic
        fun convertDpToPixel(dp: Float, context: Context): Float {
            return dp * getDisplayMetrics(context).densityDpi / DisplayMetrics.DENSITY_DEFAULT
        }

        @JvmStatic
        fun convertPixelsToDp(px: Float, context: Context): Float {
            return px / (getDisplayMetrics(context).densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        /** Runs the work on the main thread. */
        @JvmStatic
        fun handlerDoWork(handler: UtiLibThreadKotlin.IHandler) {
            Handler(Looper.getMainLooper()).post { handler.doWork() }
        }
    }
}
