/*
 * Checks the feature intro. Each test starts it with startActivityForIntro and request code 1611
 * from a bare host, then builds the recorded intent. The first test checks the drip texts, a
 * three-slide picker and a video button, then presses the start area three times until the screen
 * finishes with RESULT_OK. The second test ticks don't show again and skips. After that, the same
 * type finishes at once, while another type still shows, so the choice is kept for each type.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import g3s.photoeditting.R
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The feature intro, started as its companion starts it (IntroActivity.startActivityForIntro). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class IntroActivityTest {

    private fun start(type: String): IntroActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntroActivity.startActivityForIntro(host, type, 1611)
        val started = shadowOf(host).nextStartedActivityForResult
        // The companion must pass the caller's request code through unchanged.
        assertEquals(1611, started.requestCode)
        return Robolectric.buildActivity(IntroActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun showsTheFeaturesSlidesAndStartsOnTheLastOne() {
        val intro = start("intro_drip")
        assertEquals(intro.getString(R.string.intro_drip), intro.findViewById<TextView>(R.id.txtIntroTabLayout).text.toString())
        assertEquals(intro.getString(R.string.intro_title_drip), intro.findViewById<TextView>(R.id.txtTitleIntro).text.toString())
        // The slides load off the main thread, and the progress view goes once they are in.
        waitUntil("the slide pictures") { intro.findViewById<View>(R.id.prLoadDataIntro).visibility == View.GONE }
        assertEquals(3, intro.findViewById<DiscreteScrollView>(R.id.pickerView).adapter!!.itemCount)
        // the catalog names a video for this feature
        waitUntil("the video button") { intro.findViewById<View>(R.id.btnStartVideo).visibility == View.VISIBLE }

        val next = intro.findViewById<View>(R.id.rlViewStart)
        next.performClick()
        // After two presses the start text shows and the screen stays open; a third press finishes
        // it.
        next.performClick()
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.ViewStartText).visibility)
        assertTrue(!intro.isFinishing)
        next.performClick()
        assertTrue(intro.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
    }

    @Test
    fun dontShowAgainSkipsTheIntroNextTime() {
        val intro = start("intro_sky")
        // Ticks don't show again, and the tick image showing confirms it.
        intro.findViewById<View>(R.id.rlTabTick).performClick()
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.imgSelectIntro).visibility)
        intro.findViewById<View>(R.id.txtSkipReskin).performClick()
        assertTrue(intro.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)

        // The tick outlives the finished screen, so a new start of the same type finishes
        // immediately, still with RESULT_OK.
        val again = start("intro_sky")
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        // another feature's intro still shows
        assertTrue(!start("intro_mirror").isFinishing)
    }
}
