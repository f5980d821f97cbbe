/*
 * Robolectric tests for the double exposure editor. Each test starts the editor from a bare host
 * activity through ExposureUtils.startDoubleExposure, waits until the photo is processed, then
 * drives the editor's lists, seek bar, buttons and touch view on the main looper. Finally it
 * checks the saved picture's pixels, the result code, a toast, a dialog, or what is stored in Hawk
 * and shared preferences. Tests share state through Hawk, the shared preferences and the gallery
 * files that setUpGallery writes. Because of that, tests that need a cold state clear or seed that
 * state before calling open.
 */
package g3.module.exposure

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import android.content.Context
import g3.lib.doubleexposure.data.entities.DataDetail
import g3.lib.doubleexposure.data.entities.DataResponse
import g3.moduleadsmanager.AdsManager
import g3s.photoeditting.GlobalApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import com.dorrilia.activity.PickImageExtendsActivity
import java.io.File
import java.io.FileOutputStream
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.module.exposure.data.PermissionApp
import g3.module.exposure.ui.DoubleExposureActivity
import g3.module.exposure.utils.ExposureUtils
import g3.module.exposure.utils.UtilView
import g3s.photoeditting.setUpGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The double exposure editor, started as MenuActivity and SavedPhotoActivity start it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoubleExposureActivityTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun seenIntros() {
        // Grants both storage permissions and stores UtilView's two preferences before each test.
        // refusedStoragePermissionCloses denies the permissions again, and
        // firstRunIntroductionHoldsBackUntilStarted clears the intro_touch preferences to get the
        // introduction back.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UtilView.savePrefsPre(app)
        UtilView.savePrefsOver(app)
    }

    /** Runs the main looper, its clock included (the editor works with delays), until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The ten-second deadline is real wall time. Each round moves the main looper's clock on
        // by 100 ms so delayed posts run, then sleeps 20 ms of real time so background threads can
        // post their results.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        // Checks the condition once more after the deadline, so a condition that turns true during
        // the last sleep still passes. Otherwise the test fails with the given description.
        assertTrue("timed out waiting for $what", condition())
    }

    /**
     * Starts the editor as the app does: the host activity is asked to start it for result with
     * request code 2002. That same intent is then used to build and set up the editor, so the
     * editor sees the extras the app would pass.
     */
    private fun open(path: String): DoubleExposureActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExposureUtils.startDoubleExposure(path, host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(2002, started.requestCode)
        return Robolectric.buildActivity(DoubleExposureActivity::class.java, started.intent).setup().get()
    }

    private fun DoubleExposureActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /** Taps the item at the adapter position once the list shows it. */
    private fun DoubleExposureActivity.tap(id: Int, position: Int) {
        // findViewHolderForAdapterPosition stays null until the RecyclerView has laid out that
        // row, so clicking before the wait would fail on the non-null assertion.
        waitFor("item $position of ${resources.getResourceEntryName(id)}") { list(id).findViewHolderForAdapterPosition(position) != null }
        list(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Writes a solid-colour PNG, 40 by 60 unless a size is given. PNG is lossless, so decoding
     * gives back exactly this colour.
     */
    private fun writePicture(file: File, color: Int, width: Int = 40, height: Int = 60) {
        FileOutputStream(file).use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun assertColor(expected: Int, actual: Int) {
        // Compares red, green and blue (shifts 16, 8 and 0) and ignores alpha, allowing 4 per
        // channel for rounding in blending. For example, expected 0x29B6F6 against actual 0x2BB4F6
        // differs by 2, 2 and 0, so it passes.
        val close = listOf(16, 8, 0).all { shift -> Math.abs((expected shr shift and 0xFF) - (actual shr shift and 0xFF)) <= 4 }
        assertTrue("expected #${Integer.toHexString(expected)} but was #${Integer.toHexString(actual)}", close)
    }

    /** Screen blend of two colours, channel by channel. */
    private fun screen(a: Int, b: Int): Int {
        // Uses integer division per channel. For yellow's green channel 235 over 165, the result
        // is 235 + 165 - 38775 / 255 = 400 - 152 = 248.
        fun ch(shift: Int): Int { val x = a shr shift and 0xFF; val y = b shr shift and 0xFF; return x + y - x * y / 255 }
        return Color.rgb(ch(16), ch(8), ch(0))
    }

    /**
     * The photo counts as processed once the tool list has an adapter and the progress view
     * prLoadPath is gone.
     */
    private fun DoubleExposureActivity.processed() =
        list(R.id.rcItemDoubleEx).adapter != null && findViewById<View>(R.id.prLoadPath).visibility == View.GONE

    @Test
    fun changesThePhotoBlendsOverlayBackgroundFilterAndFocusAndSaves() {
        // The first file keeps whatever setUpGallery wrote. Only the second file is overwritten,
        // with a solid rgb(40, 90, 200).
        val (first, second) = setUpGallery("Camera/first.png", "Camera/second.png")
        writePicture(second, Color.rgb(40, 90, 200))
        val editor = open(first.absolutePath)
        waitFor("the processed photo") { editor.processed() }

        // change photo: the picker gives the second picture
        editor.tap(R.id.rcItemDoubleEx, 4)
        // Tool position 4 starts PickImageExtendsActivity for result. Feeding back RESULT_OK with
        // KEY_PATH_IMAGE_RESULT hands the editor the second file's path.
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PickImageExtendsActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("KEY_PATH_IMAGE_RESULT", second.absolutePath))
        waitFor("the second photo processed") { editor.processed() }

        // overlay: the yellow circle on blue, fully opaque, kept inside the person
        editor.tap(R.id.rcItemDoubleEx, 0)
        editor.tap(R.id.rcBg, 2)
        waitFor("the overlay") { editor.findViewById<View>(R.id.rlModeTest).visibility == View.VISIBLE }
        editor.findViewById<SeekBar>(R.id.seekBar).progress = 255
        editor.findViewById<View>(R.id.btn2).performClick()

        // background: the first sky
        editor.tap(R.id.rcItemDoubleEx, 1)
        // Position 2 of the background list is the first sky. The wait below ends once
        // imgBackgroundOv has a drawable.
        editor.tap(R.id.rcViewBackground, 2)
        waitFor("the background") { editor.findViewById<ImageView>(R.id.imgBackgroundOv).drawable != null }

        // focus: erase a band across the lower part of the person
        editor.tap(R.id.rcItemDoubleEx, 3)
        val cutView = editor.findViewById<View>(R.id.cutImage)
        waitFor("the cut-out brush") { cutView.width > 0 }
        editor.findViewById<View>(R.id.rlErase).performClick()
        // Row 50 of a 60-pixel-high photo, scaled to the view's height. The stroke then runs from
        // 10% to 90% of the width in three events with rising times.
        val y = cutView.height * 50f / 60f
        val time = SystemClock.uptimeMillis()
        cutView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, cutView.width * 0.1f, y, 0))
        cutView.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, cutView.width * 0.5f, y, 0))
        cutView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, cutView.width * 0.9f, y, 0))
        // imgSave applies the erased band. The cut-out view icCutView hides once that is done.
        editor.findViewById<View>(R.id.imgSave).performClick()
        waitFor("the cut-out applied") { editor.findViewById<View>(R.id.icCutView).visibility == View.GONE }

        // filter: invert
        editor.tap(R.id.rcItemDoubleEx, 2)
        editor.tap(R.id.rcFilter, 3)
        // This real pause comes before polling prLoadPath. Without it, the wait could end on the
        // progress view still being gone from before the filter work starts.
        Thread.sleep(300)
        waitFor("the filter") { editor.findViewById<View>(R.id.prLoadPath).visibility == View.GONE }

        editor.findViewById<View>(R.id.rlSave).performClick()
        waitFor("the saved picture") { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The result intent carries a URI whose path is the saved file. Its width of 40 matches
        // the second picture.
        val saved = BitmapFactory.decodeFile(ExposureUtils.getUri(shadowOf(editor).resultIntent)!!.path)
        assertEquals(40, saved.width)
        val sky = Color.rgb(0x29, 0xB6, 0xF6)
        // The inverted second picture is (215, 165, 55). Screened under yellow (255, 235, 59),
        // that gives about (255, 248, 102) inside the person.
        assertColor(screen(Color.rgb(0xFF, 0xEB, 0x3B), Color.rgb(255 - 40, 255 - 90, 255 - 200)), saved.getPixel(20, 36))
        // Both the corner and the erased band at row 50 show the sky colour 0x29B6F6.
        assertColor(sky, saved.getPixel(2, 2))
        assertColor(sky, saved.getPixel(20, 50))
    }

    /** The editor on the photo with the overlay at the given place of the list, saved. */
    private fun savedWithOverlay(photo: File, position: Int): Bitmap {
        // Opens a fresh editor each call, so the two results in
        // twoOverlaysGiveDifferentResultsAcrossTheWholePerson come from separate runs on the same
        // file.
        val editor = open(photo.absolutePath)
        waitFor("the processed photo") { editor.processed() }
        editor.tap(R.id.rcItemDoubleEx, 0)
        // the list marks the overlay on the picture; the first comes on by itself
        val marked = { p: Int -> editor.list(R.id.rcBg).findViewHolderForAdapterPosition(p)?.itemView?.findViewById<View>(R.id.imgEditData)?.visibility == View.VISIBLE }
        waitFor("the first overlay") { marked(1) }
        // Position 1 is marked without a tap, so only later positions need one.
        if (position > 1) editor.tap(R.id.rcBg, position)
        waitFor("overlay $position") { marked(position) }
        editor.findViewById<View>(R.id.rlSave).performClick()
        waitFor("the saved picture") { editor.isFinishing }
        return BitmapFactory.decodeFile(ExposureUtils.getUri(shadowOf(editor).resultIntent)!!.path)
    }

    @Test
    fun twoOverlaysGiveDifferentResultsAcrossTheWholePerson() {
        val photo = setUpGallery("Camera/own.png")[0]
        // The picture is 120 by 180, larger than the 40 by 60 default, so the points checked below
        // lie well outside the overlays' own size.
        writePicture(photo, Color.rgb(200, 120, 40), 120, 180)
        val green = savedWithOverlay(photo, 1) // the first, on by itself
        val circle = savedWithOverlay(photo, 2)
        // down the person, well past the overlays' own 64 px
        for ((x, y) in listOf(60 to 70, 40 to 120, 80 to 170)) {
            val a = green.getPixel(x, y)
            val b = circle.getPixel(x, y)
            // Sums the absolute red, green and blue differences. For example, 30, 20 and 15 add to
            // 65, which passes the threshold of 60.
            val diff = listOf(16, 8, 0).sumOf { Math.abs((a shr it and 0xFF) - (b shr it and 0xFF)) }
            assertTrue("($x, $y): #${Integer.toHexString(a)} and #${Integer.toHexString(b)}", diff > 60)
        }
    }

    @Test
    fun lockedOverlayAsksForAVideoAndStaysLockedWithNoAd() {
        // the app's start (LoadingActivity) sets up the ads; the ad network answers no-fill
        AdsManager.reset()
        // Waits until the ads control data has been stored in Hawk before setting up the ad keys
        // with a host activity.
        waitFor("the served ads control") { Hawk.contains(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API) }
        GlobalApplication.initKeyAds(Robolectric.buildActivity(Activity::class.java).setup().get())
        val photo = setUpGallery("Camera/person.png")[0]
        val editor = open(photo.absolutePath)
        waitFor("the processed photo") { editor.processed() }

        editor.tap(R.id.rcItemDoubleEx, 0)
        editor.tap(R.id.rcBg, 3) // Galaxy 1, behind a video
        // A tap on a locked overlay shows a dialog naming its category instead of applying it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Galaxy", dialog.findViewById<TextView>(R.id.bgchange_name_cate_dialog_ads).text.toString())
        dialog.findViewById<View>(R.id.bgchangeViewWathVideoDialog).performClick()
        // With no ad to show, the editor shows the message_video_load_fail toast.
        waitFor("the no-ad notice") { ShadowToast.getTextOfLatestToast() == editor.getString(g3s.photoeditting.R.string.message_video_load_fail) }

        // Galaxy is not added to the folderAdsDoubleExposure list in Hawk, and its row keeps the
        // rlWatchVideo marker visible.
        assertFalse(Hawk.get("folderAdsDoubleExposure", ArrayList<String>()).contains("Galaxy"))
        assertEquals(View.VISIBLE, editor.list(R.id.rcBg).findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.rlWatchVideo).visibility)
    }

    @Test
    fun emptyPathTellsAndCloses() {
        // With an empty path, the editor shows path_err and finishes during setup, leaving no
        // result intent.
        val editor = open("")

        assertEquals(editor.getString(R.string.path_err), ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
        assertNull(shadowOf(editor).resultIntent)
    }

    @Test
    fun refusedStoragePermissionCloses() {
        // The permissions are denied before the editor opens. The refusal is then delivered by
        // calling onRequestPermissionsResult directly with PERMISSION_DENIED.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = setUpGallery("Camera/person.png")[0]
        val editor = open(photo.absolutePath)

        editor.onRequestPermissionsResult(PermissionApp.REQUEST_PERMISSION, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))

        assertTrue(editor.isFinishing)
        assertNull(shadowOf(editor).resultIntent)
    }

    @Test
    fun backOnTheHomeToolsAsksAndNoClosesWithoutAPicture() {
        val photo = setUpGallery("Camera/person.png")[0]
        val editor = open(photo.absolutePath)
        waitFor("the processed photo") { editor.processed() }

        editor.onBackPressed()
        // txtNo in the back dialog closes the editor without setting a result intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtNo).performClick()

        assertTrue(editor.isFinishing)
        assertNull(shadowOf(editor).resultIntent)
    }

    @Test
    fun tenthCachedCatalogLoadRefetchesAndShowsEachFolderOnce() {
        // an older cached background catalog with one folder, used nine times already
        val link = "https://firebasestorage.googleapis.com/v0/b/media-bucket.example/o/"
        // Seeds Hawk with a catalog of one folder, Sky. The counter key_time_bg is set to 9 to
        // stand for nine earlier loads.
        Hawk.put("folder_background_color", arrayListOf(DataResponse(arrayListOf(DataDetail("Sky", 2, 255, false, "Sky", "Sky")), link, "?alt=media")))
        app.getSharedPreferences("cache_time_bg", Context.MODE_PRIVATE).edit().putInt("key_time_bg", 9).commit()
        val photo = setUpGallery("Camera/person.png")[0]
        val editor = open(photo.absolutePath)
        // The counter going back to 0 shows this load fetched the catalog again instead of
        // counting up from the cache.
        waitFor("the served catalog") { app.getSharedPreferences("cache_time_bg", Context.MODE_PRIVATE).getInt("key_time_bg", -1) == 0 }
        waitFor("the processed photo") { editor.processed() }

        editor.tap(R.id.rcItemDoubleEx, 1)
        waitFor("the folders") { editor.list(R.id.rcTitleBg).findViewHolderForAdapterPosition(0) != null }
        // The folder list and the rewritten cache both hold two folders, so the cached Sky folder
        // does not appear twice.
        assertEquals(2, editor.list(R.id.rcTitleBg).adapter!!.itemCount)
        assertEquals(2, Hawk.get<ArrayList<DataResponse>>("folder_background_color")[0].dataList.size)
    }

    @Test
    fun firstRunIntroductionHoldsBackUntilStarted() {
        // Clearing intro_touch brings back the introduction that seenIntros otherwise skips.
        app.getSharedPreferences("intro_touch", Context.MODE_PRIVATE).edit().clear().commit()
        val photo = setUpGallery("Camera/person.png")[0]
        val editor = open(photo.absolutePath)
        waitFor("the processed photo") { editor.processed() }
        waitFor("the introduction") { editor.findViewById<View>(R.id.rlTouchIntro).visibility == View.VISIBLE }

        // While the introduction shows, back neither finishes the editor nor opens the leave
        // dialog.
        editor.onBackPressed()
        assertFalse(editor.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())

        editor.findViewById<View>(R.id.btnNext).performClick()
        editor.findViewById<View>(R.id.btnStart).performClick()
        // After btnNext and btnStart, UtilView.isStart reports the introduction as started, and
        // back opens the dialog again.
        assertTrue(UtilView.isStart(app))
        editor.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
