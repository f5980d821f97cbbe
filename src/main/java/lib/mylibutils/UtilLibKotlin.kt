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

        /**
         * Writes the bitmap to the app's internal files folder under the given name and returns the
         * file's path, or null when it can't be written. With isReplace false an existing file of
         * that name is kept and its path returned.
         */
        @JvmStatic
        @JvmOverloads
        fun saveToInternalStorage(
            context: Context,
            bitmap: android.graphics.Bitmap,
            name: String,
            isReplace: Boolean,
            format: android.graphics.Bitmap.CompressFormat = android.graphics.Bitmap.CompressFormat.PNG
        ): String? {
            return try {
                val file = java.io.File(context.filesDir, name)
                if (isReplace || !file.exists()) {
                    val written = java.io.FileOutputStream(file).use { bitmap.compress(format, 100, it) }
                    if (!written) {
                        file.delete()
                        return null
                    }
                }
                file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** The bitmap scaled to newWidth x newHeight (the aspect ratio may change); null stays null. */
        @JvmStatic
        fun getResizedBitmap(bm: android.graphics.Bitmap?, newHeight: Int, newWidth: Int): android.graphics.Bitmap? {
            if (bm == null || newWidth <= 0 || newHeight <= 0) return bm
            return android.graphics.Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
        }
    }
}
