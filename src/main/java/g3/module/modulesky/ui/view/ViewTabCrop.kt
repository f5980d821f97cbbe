/*
 * Resizes a sky drawing layout to the aspect ratio picked from a horizontal list of ratio items.
 * `createRatioCrop` must run first: it stores the layout, waits for its first layout pass to
 * record the full available size, then binds the list. Each click highlights the item and fits the
 * chosen ratio inside that recorded size.
 */
package g3.module.modulesky.ui.view

import android.content.Context
import android.os.Handler
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import g3.module.modulesky.data.RatioConfig
import g3.module.modulesky.ui.adapter.RatioPortraitAdapter

class ViewTabCrop(private val context: Context) {

    private var rlDrawSkyView: RelativeLayout? = null

    private var maxWidth = 0f //largest available width of the sky view
    private var maxHeight = 0f //largest available height of the sky view

    fun createRatioCrop(rcRatioCrop: RecyclerView, rlDrawSky: RelativeLayout) {
        rlDrawSkyView = rlDrawSky
        // Must come before any click, since `maxWidth` and `maxHeight` stay 0 until the layout has
        // been measured.
        getMaxSize()
        setUpRatioRv(rcRatioCrop)
    }


    private fun setUpRatioRv(rcRatioCrop: RecyclerView) {
        val listImage = RatioConfig(context).listImage
        val adapter = RatioPortraitAdapter(listImage)
        rcRatioCrop.adapter = adapter
        rcRatioCrop.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.onItemClick = { ratioImage, position ->
            adapter.setItemPlayingPosition(position)
            setRatioFormat(ratioImage.ratioHeight, ratioImage.ratioWith)
        }
        // Only highlights the first item; the layout keeps its size until a click.
        adapter.setItemPlayingPosition(0)
    }

    private fun setRatioFormat(ratioHeight: Float, ratioWith: Float) {
        var width = maxWidth
        // `ratioWith` is width over height. With a 1080x1200 area and ratio 0.5, height 2160 is
        // too tall, so it becomes 1200 and width becomes 600.
        var height = width / ratioWith
        if (ratioHeight == 0f) {
            //no ratio: use the whole available area
            formatSize(width, maxHeight, ratioHeight)
        } else {
            if (height > maxHeight) {
                height = maxHeight
                width = height * ratioWith
            }
            formatSize(width, height, ratioWith)
        }
    }


    private fun formatSize(width: Float, height: Float, ratioHeight: Float) {
        rlDrawSkyView!!.layoutParams.width = width.toInt()
        rlDrawSkyView!!.layoutParams.height = height.toInt()
        // Layout params are changed in place, so a layout pass is requested 50 ms later on this
        // thread's looper.
        Handler().postDelayed({ rlDrawSkyView!!.requestLayout() }, 50)
    }

    private fun getMaxSize() {
        val vto = rlDrawSkyView!!.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                maxWidth = rlDrawSkyView!!.width.toFloat()
                maxHeight = rlDrawSkyView!!.height.toFloat()
                // Removed at once, so the size from the first layout is kept.
                rlDrawSkyView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
