/*
 * Builds the filter strip of modulefilter_new by hand inside a bare Activity and drives it the way
 * an editor does. openStrip creates the views, hands them to createFilter, waits for FilterView to
 * be laid out, loads a 60x80 grey picture and waits for the five-row list. The three lambdas
 * passed to FilterNewUtils count ad requests, keep the saved bitmap and do nothing; the tests read
 * the first two through fields. Pixel (5,5) of FilterView's canvas shows whether a filter has been
 * applied, since it stays Color.GRAY until one is.
 */
package g3.module.modulefilter_new

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.modulefilter_new.ui.customview.FilterView
import g3.module.modulefilter_new.ui.view.FilterNewUtils
import g3.module.modulefilter_new.ui.view.ViewTabFilterNew
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The filter strip of modulefilter_new, driven as an editor drives it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterNewUtilsTest {
    /**
     * Filled by the save callback. It stays null unless save is tapped, which the locked-folder
     * test checks.
     */
    private var saved: Bitmap? = null
    /**
     * Incremented by the first callback, which the video button of the lock dialog triggers.
     */
    private var adsAsked = 0

    /**
     * Every openStrip call replaces these views, so after a second call they belong to the newest
     * strip.
     */
    private lateinit var save: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var filters: RecyclerView
    private lateinit var folders: RecyclerView
    private lateinit var filterView: FilterView

    private fun openStrip(): FilterNewUtils {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        val back = ImageView(host)
        save = ImageView(host)
        val rlFilter = RelativeLayout(host)
        // With max 100, progress 100 means full strength.
        seekBar = SeekBar(host).apply { max = 100 }
        val size = TextView(host)
        folders = RecyclerView(host)
        filters = RecyclerView(host)
        val rlDraw = RelativeLayout(host)
        filterView = FilterView(host, null)
        // FilterView fills rlDraw, so its size comes from rlDraw's fixed 300x400.
        rlDraw.addView(filterView, RelativeLayout.LayoutParams(-1, -1))
        val rlPro = RelativeLayout(host)
        rlFilter.addView(seekBar)
        // Each control row gets the full width and 80 px of height.
        listOf(back, save, rlFilter, size, folders, filters, rlPro).forEach { root.addView(it, LinearLayout.LayoutParams(-1, 80)) }
        // The fixed 300x400 size gives FilterView a non-zero width, which the wait below needs.
        root.addView(rlDraw, LinearLayout.LayoutParams(300, 400))
        host.setContentView(root)

        // Argument order: the ad request, then the saved bitmap, then an ignored callback.
        val utils = FilterNewUtils(host, { adsAsked++ }, { saved = it }, {})
        utils.createFilter(back, save, rlFilter, filters, seekBar, null, size, folders, filterView, rlDraw, rlPro)
        // The picture is loaded only after layout, once FilterView has a real size.
        waitUntil("the drawing area's size") { filterView.width > 0 }
        utils.setBitmap(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }, false)
        // a "none" item, then two folders of two filters
        waitUntil("the filter list") { filters.adapter!!.itemCount == 5 && filters.findViewHolderForAdapterPosition(3) != null }
        return utils
    }

    @Test
    fun aFilterOfAFolderIsAppliedAndSaved() {
        openStrip()
        // Opens the first folder before its first filter is picked from row 1. Row 0 is the "none"
        // item.
        folders.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        filters.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The filter is drawn asynchronously. A change away from grey at (5,5) shows that it has
        // been applied.
        waitUntil("the filter") { filterView.saveCanvasToBitmap().getPixel(5, 5) != Color.GRAY }
        seekBar.progress = 100
        save.performClick()
        waitUntil("the saved picture") { saved != null }

        // Grey screened with full red gives red 255, while blue stays at least 60 below it.
        val p = saved!!.getPixel(5, 5)
        // grey screened with red at full opacity
        assertEquals(255, Color.red(p))
        assertTrue(Color.red(p) > Color.blue(p) + 60)
    }

    @Test
    fun aLockedFolderAsksForAVideoAndOpensOnceUnlocked() {
        val utils = openStrip()
        // "cool" (positions 3 and 4) is to be unlocked by a video; taps within 0.5 s of the start count as doubles
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Row 3 is the first filter of the second folder, the locked one. The tap must open a
        // dialog instead of filtering.
        filters.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        shadowIdle()
        // After idling, the canvas is still grey, so the locked filter was not applied.
        assertEquals(Color.GRAY, filterView.saveCanvasToBitmap().getPixel(5, 5))

        dialog.findViewById<View>(R.id.bgchangeViewWathVideoDialog).performClick()
        // The video button asks the host for exactly one ad.
        assertEquals(1, adsAsked)
        // the editor unlocks once the video has been watched
        utils.setUnLogAds()
        waitUntil("the blue filter") { Color.blue(filterView.saveCanvasToBitmap().getPixel(5, 5)) > 200 }
        assertNull(saved)
    }

    @Test
    fun theCatalogComesFromTheCacheWhenTheServerIsGoneAndIsFetchedAgainOnceItIsBack() {
        openStrip()
        // The preferences file and the key inside it share the name folderCacheTimeFilter.
        val counter = RuntimeEnvironment.getApplication().getSharedPreferences(ViewTabFilterNew.folderCacheTimeFilter, Context.MODE_PRIVATE)
        // the ninth use of the cache since the fetch: the tenth asks the server again
        counter.edit().putInt(ViewTabFilterNew.folderCacheTimeFilter, 9).apply()
        val server = System.getProperty("content.server")
        // The strip reads the content server from this system property, and it now points at a
        // server that cannot be reached.
        System.setProperty("content.server", "http://127.0.0.1:1")
        // The finally block restores the property even if the cache assertion fails, so later
        // tests still reach the server.
        try {
            // a second strip, with no server: the catalog kept from the first load
            openStrip()
            // Five rows means the whole catalog came from the cache.
            assertEquals(5, filters.adapter!!.itemCount)
        } finally {
            System.setProperty("content.server", server)
        }
        // the server is back: the next strip fetches the catalog, which starts the count again
        openStrip()
        // A successful fetch resets the counter to 0.
        waitUntil("the catalog fetched") { counter.getInt(ViewTabFilterNew.folderCacheTimeFilter, -1) == 0 }
    }

    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
