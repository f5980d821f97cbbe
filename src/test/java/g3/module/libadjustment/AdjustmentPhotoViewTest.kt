/*
 * Tests AdjustmentPhotoView hosted in a bare activity with a solid 80 by 60 picture. The listener
 * keeps the last bitmap passed to onUpdateBitmap in updated. slide picks a tool tab and then sets
 * the one shared seek bar. imgTickCartoon applies the settings and reports the result, which the
 * tests read back pixel by pixel.
 */
package g3.module.libadjustment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import g3.module.libadjustment.ui.AdjustmentPhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The adjustment panel, driven as the photo editor drives it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustmentPhotoViewTest {

    /**
     * Overwritten on each tick, so every check reads the result of the latest press.
     */
    private var updated: Bitmap? = null

    private fun openPanel(color: Int): AdjustmentPhotoView {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AdjustmentPhotoView(host, Robolectric.buildAttributeSet().build())
        host.setContentView(view)
        view.setAdjustmentListener(object : AdjustmentPhotoView.AdjustmentListener {
            override fun onUpdateBitmap(bitmap: Bitmap) { updated = bitmap }
            override fun onBackAdjustment() {}
        })
        view.setBitmap(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        return view
    }

    /**
     * The tab is clicked first because all tools share seekBarOverlay. The progress only goes to
     * whichever tool is selected.
     */
    private fun slide(view: AdjustmentPhotoView, tab: Int, progress: Int) {
        view.findViewById<View>(tab).performClick()
        view.findViewById<SeekBar>(R.id.seekBarOverlay).progress = progress
    }

    @Test
    fun brightnessAndSaturationGiveBackTheFullSizePicture() {
        val view = openPanel(Color.rgb(100, 50, 20))
        slide(view, R.id.imgAjBrightness, 100)
        slide(view, R.id.imgSaturation, 0)
        view.findViewById<View>(R.id.imgTickCartoon).performClick()

        val out = updated!!
        // The result has the full 80-pixel width of the picture handed in.
        assertEquals(80, out.width)
        val p = out.getPixel(40, 30)
        // grey (no saturation) and brighter than the picture's luminance (about 58)
        assertTrue(abs(Color.red(p) - Color.blue(p)) <= 2)
        assertTrue("brighter: ${Color.red(p)}", Color.red(p) > 150)
    }

    @Test
    fun hueContrastAndExposureChangeThePicture() {
        val view = openPanel(Color.rgb(200, 40, 40))
        // Hue 200 turns red (200, 40, 40) so that its green and blue rise above its red.
        slide(view, R.id.imgHue, 200)
        view.findViewById<View>(R.id.imgTickCartoon).performClick()
        val turned = updated!!.getPixel(10, 10)
        // red turned half way round: cyan-ish
        assertTrue(Color.green(turned) > Color.red(turned) && Color.blue(turned) > Color.red(turned))

        // reopened on the picture, a tick with nothing moved keeps it
        view.setBitmap(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) })
        view.findViewById<View>(R.id.imgTickCartoon).performClick()
        val kept = updated!!.getPixel(10, 10)
        assertTrue("kept: #${Integer.toHexString(kept)}", abs(Color.red(kept) - 200) <= 2 && abs(Color.green(kept) - 40) <= 2)

        // Hue 100 and contrast 50 act as leaving the picture as it is. The later exposure check
        // expects red 200 halved to 100 within 3.
        slide(view, R.id.imgHue, 100)
        slide(view, R.id.imgAjContrast, 0)
        view.findViewById<View>(R.id.imgTickCartoon).performClick()
        // no contrast: everything mid grey
        assertEquals(128f, Color.red(updated!!.getPixel(10, 10)).toFloat(), 2f)

        slide(view, R.id.imgAjContrast, 50)
        slide(view, R.id.imgExposure, 0)
        view.findViewById<View>(R.id.imgTickCartoon).performClick()
        // one stop down halves the light
        assertEquals(100f, Color.red(updated!!.getPixel(10, 10)).toFloat(), 3f)
    }
}
