package g3.module.filterphoto.data

import android.app.Activity
import android.content.Context
import android.util.Log

import java.io.IOException
import java.util.ArrayList

class ConfigData(private val context: Context) {
    val ASSETS = "file:///android_asset"
    val FORMAT_LAYOUT = ".png"
    private val listImageMask = arrayListOf<String>()
    private val assetName = "layout/"

    private fun getTotalLayouts(): Int {
        return try {
            // assetName + 1 gives layout/1. The context must be an Activity.
            val list = (context as Activity).assets.list(assetName + 1)
            list!!.size
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }

    }

    fun getListImage(): ArrayList<String> {
        val totalLayouts = getTotalLayouts()
        var position = 0
        while (position < totalLayouts) {
            // Three files yield .../layout/1/1.png through .../layout/1/3.png.
            val path = "$ASSETS/" + assetName + 1 + "/" + (position + 1) + FORMAT_LAYOUT
            Log.d("getListImage", "path=$path")
            listImageMask.add(path)
            position++
        }

        return listImageMask
    }
}
