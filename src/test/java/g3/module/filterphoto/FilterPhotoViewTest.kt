/*
 * Tests FilterPhotoView hosted in a bare activity. The listener's callbacks record the saved
 * bitmap and a size-ready flag in fields. openPanel waits for that flag and then hands over a grey
 * 60 by 90 photo and a transparent person layer holding a green block. Each test picks the first
 * filter in rcApiFilter and waits for the seek bar to show 80. It then optionally switches tab,
 * chooses a mask or moves the seek bar, saves through btnSaveFilter, and checks pixels of the
 * bitmap given to saveDone.
 */
package g3.module.filterphoto

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.module.filterphoto.ui.view.FilterPhotoView
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The filter-photo panel, driven as the photo editor drives it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterPhotoViewTest {

    /**
     * saveDone sets saved and getSizeFilterDone sets sized. JUnit makes a new instance for each
     * test, so both start empty in every test.
     */
    private var saved: Bitmap? = null
    private var sized = false

    private fun openPanel(): Pair<Activity, FilterPhotoView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FilterPhotoView(host, Robolectric.buildAttributeSet().build())
        // MATCH_PARENT gives the panel the activity's full size, which is what lets
        // getSizeFilterDone fire.
        host.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setPhotoFilterListener(object : FilterPhotoView.PhotoFilterListener {
            override fun saveDone(bitmap: Bitmap?) { saved = bitmap }
            override fun getSizeFilterDone() { sized = true }
        })
        // the editor hands the photo over once the panel has its size
        waitUntil("the panel's size") { sized }
        // a grey photo; the person (cut out beforehand) is a green block in the middle
        val photo = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // The person layer is transparent except for a 20 by 30 green block at x 20 to 39 and y 30
        // to 59. The photo's centre (30, 45) lies inside it.
        val people = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888)
        for (x in 20 until 40) for (y in 30 until 60) people.setPixel(x, y, Color.GREEN)
        view.setBitmap(photo, people)
        return host to view
    }

    @Test
    fun backgroundTabFiltersAllButThePersonAndSaves() {
        val (_, view) = openPanel()
        val list = view.findViewById<RecyclerView>(R.id.rcApiFilter)
        // the catalog: a "none" item, then two folders of two filters
        waitUntil("the filter list") { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(1) != null }

        // the first "warm" filter: red, screen
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val seekBar = view.findViewById<SeekBar>(R.id.seekBarFilterView)
        // The wait ends once the seek bar shows 80, the level the panel sets when a filter is
        // applied.
        waitUntil("the filter applied") { seekBar.progress == 80 }
        view.findViewById<android.view.View>(R.id.btnTabBackground).performClick()
        seekBar.progress = 100
        view.findViewById<android.view.View>(R.id.btnSaveFilter).performClick()

        val out = saved!!
        val w = out.width
        val h = out.height
        val corner = out.getPixel(2, 2)
        // Screen with pure red gives 255 in the red channel. Grey's green stays 136, and 255 is
        // more than 136 + 60.
        assertEquals(255, Color.red(corner))
        assertTrue("background screened with red", Color.red(corner) > Color.green(corner) + 60)
        // The person block comes out exactly green because the background tab leaves it
        // unfiltered.
        assertEquals(Color.GREEN, out.getPixel(w / 2, h / 2))
    }

    @Test
    fun theMaskTabFiltersOnlyUnderTheChosenShape() {
        val (_, view) = openPanel()
        val list = view.findViewById<RecyclerView>(R.id.rcApiFilter)
        waitUntil("the filter list") { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val seekBar = view.findViewById<SeekBar>(R.id.seekBarFilterView)
        waitUntil("the filter applied") { seekBar.progress == 80 }

        // a second tap on the chosen filter opens its tabs
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        view.findViewById<android.view.View>(R.id.btnTabMask).performClick()
        val masks = view.findViewById<RecyclerView>(R.id.rcViewMap)
        // the shapes of assets/layout/1
        assertEquals(3, masks.adapter!!.itemCount)
        waitUntil("the masks") { masks.findViewHolderForAdapterPosition(1) != null }
        masks.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        seekBar.progress = 100
        val filterView = view.findViewById<g3.module.filterphoto.ui.customview.FilterViewMask>(R.id.filterView)
        // Polls the view's own canvas at (15, 15), a quarter of the 60-pixel width. The save is
        // pressed only once the square mask shows red there.
        waitUntil("the square mask") { filterView.saveCanvasToBitmap().let { Color.red(it.getPixel(it.width / 4, it.width / 4)) > 240 } }
        view.findViewById<android.view.View>(R.id.btnSaveFilter).performClick()
        val out = saved
        // the mask (a square half the width, at the top left) is filtered; elsewhere the photo stays
        assertTrue(Color.red(out!!.getPixel(out.width / 4, out.width / 4)) > 240)
        // The bottom-right corner, outside the square, keeps the exact grey of the photo.
        assertEquals(Color.GRAY, out.getPixel(out.width - 2, out.height - 2))
    }

    @Test
    fun theNoneItemClearsTheFilter() {
        val (_, view) = openPanel()
        val list = view.findViewById<RecyclerView>(R.id.rcApiFilter)
        waitUntil("the filter list") { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the filter applied") { view.findViewById<SeekBar>(R.id.seekBarFilterView).progress == 80 }

        // Position 0 is the none item. After it, the saved corner is the original grey, not
        // screened red.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        view.findViewById<android.view.View>(R.id.btnSaveFilter).performClick()

        val out = saved!!
        assertEquals(Color.GRAY, out.getPixel(2, 2))
    }
}
