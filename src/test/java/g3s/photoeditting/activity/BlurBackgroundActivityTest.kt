/*
 * Runs the blur-background editor with native graphics on a 360 x 800 dp screen. The first test
 * starts it through nextBlurBackground from a bare host and passes the editor's cut-out request to
 * the real cut-out activity. It feeds that result back with receiveResult, raises the blur, saves,
 * and then checks pixels of the saved picture. The striped background must turn grey, while the
 * person area keeps pure black or white. The second test checks that back opens an exit dialog
 * instead of finishing.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.R
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import mylibsutil.util.SCREEN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** Blur background, started as MenuActivity's continueWith(BLUR_BACKGROUND) starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-mdpi")
class BlurBackgroundActivityTest {

    /** A 40 x 60 photo of one-pixel black and white stripes (a blur turns them grey). */
    private fun stripes(): File {
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        // Even columns are black and odd columns white, so any blur across neighbouring pixels
        // mixes them toward grey.
        for (y in 0 until 60) for (x in 0 until 40) bitmap.setPixel(x, y, if (x % 2 == 0) Color.BLACK else Color.WHITE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "stripes.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Keeps bits 16 to 23 of an ARGB colour; for example, grey 0xFF808080 gives 0x80 = 128.
     */
    private fun red(color: Int) = (color shr 16) and 0xFF

    @Test
    fun thePersonStaysSharpOverTheBlurredBackgroundAndTheResultIsSaved() {
        // The editor loads the photo by path, so read access is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Records the screen size from the host; the saved width is checked against SCREEN.width
        // below.
        SCREEN.init(menu)
        BlurBackgroundActivity.nextBlurBackground(menu, stripes().absolutePath)
        val started = shadowOf(menu).nextStartedActivityForResult
        assertEquals(9000, started.requestCode)
        val blur = Robolectric.buildActivity(BlurBackgroundActivity::class.java, started.intent).setup().get()

        // the person is cut out first
        val toCut = shadowOf(blur).nextStartedActivityForResult
        // Clears the record so the later wait for a started activity is met only by the save's
        // intent.
        shadowOf(blur).clearNextStartedActivities()
        assertEquals(CutBackgroundHuaweiActivity::class.java.name, toCut.intent.component!!.className)
        val cut = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, toCut.intent).setup().get()
        // The cut-out activity finishes itself once it has its result.
        waitUntil("the cut-out") { cut.isFinishing }
        // Delivers the cut-out's result code and intent to the editor, as the platform would on
        // return.
        shadowOf(blur).receiveResult(toCut.intent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
        val background = blur.findViewById<ImageView>(R.id.imageBg)
        // The blur is made off the main thread; waitUntil keeps idling the looper until the
        // drawable is set.
        waitUntil("the blurred background") { background.drawable != null }
        val firstBlur = (background.drawable as BitmapDrawable).bitmap

        // the user drags the blur to 12
        val seekBar = blur.findViewById<SeekBar>(R.id.seekBarBlurBackground)
        seekBar.progress = 12
        // Setting progress in code does not call the stop-tracking callback, so it is called
        // directly to start a new blur.
        blur.onStopTrackingTouch(seekBar)
        // Compared by identity, because a new blur gives a new bitmap object.
        waitUntil("the new blur") { (background.drawable as BitmapDrawable).bitmap !== firstBlur }
        val loading = blur.findViewById<View>(R.id.layoutLoadingBlurBackground)
        // The save is tapped only after the loading overlay is gone, that is, after the blur has
        // ended.
        waitUntil("the end of the blur") { loading.visibility == View.GONE }

        tap(blur.findViewById(R.id.btnTopSaveBlurBackground))
        // peek leaves the intent in the record so the next line can take it.
        waitUntil("the saved screen") { shadowOf(blur).peekNextStartedActivity() != null }
        val next = shadowOf(blur).nextStartedActivity
        assertEquals(SavedPhotoActivity::class.java.name, next.component!!.className)
        assertEquals(ContinueWith.BLUR_BACKGROUND.value, next.getIntExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", -1))
        val saved = BitmapFactory.decodeFile(next.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))
        assertEquals(SCREEN.width, saved.width)
        // The saved picture spans the screen width and keeps the photo's 40 x 60 ratio; a width of
        // 360 gives 360 * 60 / 40 = 540.
        assertEquals(SCREEN.width * 60 / 40, saved.height)
        // Turns photo pixels into saved pixels; sampling at x.5 hits the centre of photo pixel x.
        val scale = saved.width / 40f
        // the corner is background: the stripes blurred to grey
        val corner = red(saved.getPixel((1.5f * scale).toInt(), (1.5f * scale).toInt()))
        // The range 60..195 excludes near-black and near-white, so only a blurred mix passes.
        assertTrue("corner $corner", corner in 60..195)
        // the person (the middle of the lower part) keeps its sharp stripes
        val person = red(saved.getPixel((20.5f * scale).toInt(), (40.5f * scale).toInt()))
        assertTrue("person $person", person < 40 || person > 215)
        assertTrue(blur.isFinishing)
    }

    @Test
    fun backAsksBeforeLeavingWithoutSaving() {
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        SCREEN.init(menu)
        BlurBackgroundActivity.nextBlurBackground(menu, stripes().absolutePath)
        val blur = Robolectric.buildActivity(BlurBackgroundActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent).setup().get()

        // Back opens the exit dialog rather than finishing.
        blur.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(!blur.isFinishing)
        // The dialog's exit text leaves without saving and finishes the editor.
        dialog.findViewById<View>(R.id.txtExitBlurBackground).performClick()
        assertTrue(blur.isFinishing)
    }
}
