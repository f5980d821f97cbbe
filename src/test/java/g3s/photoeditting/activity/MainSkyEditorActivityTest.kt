/*
 * Drives the sky editor through its public startActivity entry point inside Robolectric, on a
 * synthetic 120 x 200 photo with a pale sky over green land. start resets and waits for the ads
 * control, launches from a plain host and asserts request code 100. It builds the editor from the
 * recorded Intent and waits for the loading overlay to go. The tests reach each tab (filter,
 * overlay, element, sticker, text) through click, which waits for the list holder and pauses 600
 * ms because the editor drops taps closer than 300 ms. Results are judged by pixel reads on a
 * snapshot of the drawing area, by undo and redo history, by dialogs, and by the saved file and
 * result Intent.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import g3.module.modulesky.R
import g3.module.modulesky.ui.dialog.DiaLogCheckHuawei
import g3.module.muduleskyhuawei.ui.activity.SkyAppActivity
import g3s.photoeditting.GlobalApplication
import g3s.photoeditting.assertVideoLockStays
import g3s.photoeditting.drag
import g3s.photoeditting.drawFrame
import g3s.photoeditting.pickFirstSticker
import g3s.photoeditting.snapshot
import g3s.photoeditting.typeText
import g3s.photoeditting.waitFrames
import g3s.photoeditting.waitUntil
import g3.moduleadsmanager.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** The sky editor, started as the menu starts it (MainSkyEditorActivity.startActivity(path, activity, "START_MENU")). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MainSkyEditorActivityTest {

    /**
     * The sky's red of 220 is above the 200 threshold the tests use for "the photo's own sky",
     * while the land's red of 40 and any blue sky stay well below it.
     */
    private val photoSky = Color.rgb(220, 230, 240)
    private val photoLand = Color.rgb(40, 160, 60)

    /** A 120 x 200 photo: pale sky on the upper part, green land below; transparentTop leaves the top empty. */
    private fun photo(transparentTop: Boolean = false): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888)
        for (y in 0 until 200) for (x in 0 until 120) {
            bitmap.setPixel(x, y, if (y >= 80) photoLand else if (transparentTop) Color.TRANSPARENT else photoSky)
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The user pauses (the editor ignores taps closer than 300 ms). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * key selects the launch mode, and transparentTop selects the photo with no sky. Both are
     * passed straight through to the editor's startActivity.
     */
    private fun start(key: String = "START_MENU", transparentTop: Boolean = false): Pair<Activity, MainSkyEditorActivity> {
        // the app's start: the ads control is read from the content server, the loading screen sets the ad ids
        AdsManager.reset()
        // AdsManager.reset clears the stored control, so the editor must not be built until the
        // served one is back in Hawk.
        waitUntil("the served ads control") { Hawk.contains(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalApplication.initKeyAds(host)
        MainSkyEditorActivity.startActivity(photo(transparentTop).absolutePath, host, key)
        // The recorded start is consumed and its Intent reused, so the editor sees exactly the
        // extras startActivity put in.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        val sky = Robolectric.buildActivity(MainSkyEditorActivity::class.java, started.intent).setup().get()
        // Once the loading overlay is GONE, the photo and its sky cut-out are ready to be drawn
        // and probed.
        waitFrames(sky, "the photo is loaded") { sky.findViewById<View>(R.id.rlProgressLoadingSky).visibility == View.GONE }
        return host to sky
    }

    private fun open() = start().second

    /** The picture as drawn (sky view and stickers). */
    private fun drawn(sky: Activity): Bitmap = snapshot(sky.findViewById(R.id.rlDrawSky))

    private fun click(sky: Activity, list: Int, position: Int) {
        val rv = sky.findViewById<RecyclerView>(list)
        // A timeout here is rethrown with the adapter's item count, the list's visibility and its
        // width, because an empty, hidden or zero-width list is the usual reason a holder never
        // appears.
        try {
            waitFrames(sky, "item $position of the list") { rv.findViewHolderForAdapterPosition(position) != null }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message} (items: ${rv.adapter?.itemCount}, shown: ${rv.isShown}, width: ${rv.width})")
        }
        // Pausing before every tap keeps consecutive clicks, even on different lists, outside the
        // editor's 300 ms tap guard.
        pause()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The tab positions used below are 1 filter, 2 overlay, 3 element, 4 sticker and 5 text.
     */
    private fun tab(sky: Activity, position: Int) = click(sky, R.id.rcTabSky, position)

    private fun red(color: Int) = Color.red(color)

    /** The colours match within what the faint blurred sky laid over the whole picture changes. */
    private fun assertNear(expected: Int, actual: Int) {
        // Shifts of 16, 8 and 0 select the red, green and blue bytes, and alpha is not compared.
        // Each channel may differ by at most 24. Land of (40, 160, 60) read as (50, 150, 80)
        // differs by 10, 10 and 20 and passes, while a red of 70 would fail.
        for (shift in listOf(16, 8, 0)) {
            val d = Math.abs(((expected shr shift) and 0xff) - ((actual shr shift) and 0xff))
            assertTrue("${Integer.toHexString(expected)} vs ${Integer.toHexString(actual)}", d <= 24)
        }
    }

    private fun pickSky(sky: Activity, position: Int) {
        val skyView = sky.findViewById<View>(R.id.skyView)
        // The top-left pixel at (5, 5) lies in the sky rows. Its change marks that the chosen sky
        // has been drawn, so a pick that leaves the sky unchanged would time out here.
        val before = drawn(sky).getPixel(5, 5)
        click(sky, R.id.rcApiSky, position)
        waitFrames(sky, "the sky is drawn") { drawn(sky).getPixel(5, 5) != before }
        // The sky view is invalidated so that later snapshots redraw it rather than reuse an older
        // drawing.
        skyView.invalidate()
    }

    @Test
    fun replacesTheSky() {
        val sky = open()
        val top = drawn(sky).getPixel(5, 5)
        // Reading 5, 5 in the untouched editor shows the photo's own pale sky, with red above 200.
        assertTrue(red(top) > 200)                                   // the photo's own pale sky

        pickSky(sky, 1)                                              // Blue/1 (1E88E5)

        val after = drawn(sky)
        assertTrue(red(after.getPixel(5, 5)) < 150)                  // the new sky shows at the top
        assertTrue(Color.blue(after.getPixel(5, 5)) > Color.red(after.getPixel(5, 5)))
        val land = after.getPixel(5, after.height - 5)
        // Near the bottom the land must be unchanged, within assertNear's tolerance.
        assertNear(photoLand, land)                                  // the land stays in front of it
        val person = after.getPixel(after.width / 2, after.height * 3 / 10)
        assertTrue(red(person) > 200)                                // and so does the person cut out

        pickSky(sky, 2)                                              // Blue/2, then Blue/1 again:
        pickSky(sky, 1)
        // Switching to sky 2 and back to sky 1 must reproduce the first result bit for bit, so
        // re-applying a sky does not soften the cut-out again.
        assertTrue(drawn(sky).sameAs(after))                         // its edges are feathered no further
    }

    @Test
    fun filterTabAppliesAFilter() {
        val sky = open()
        tab(sky, 1)
        assertEquals(View.VISIBLE, sky.findViewById<View>(R.id.icViewFilter).visibility)
        // The probe sits 5 px above the bottom-left corner, in the green land, whose red of 40 the
        // warm filter has to push above 150.
        val before = drawn(sky).getPixel(5, drawn(sky).height - 5)
        click(sky, R.id.rcApiFilter, 1)                              // Warm/1 (FFB300), screen, 80 %
        waitFrames(sky, "the filter is drawn") { drawn(sky).getPixel(5, drawn(sky).height - 5) != before }
        assertTrue(red(drawn(sky).getPixel(5, drawn(sky).height - 5)) > 150)
    }

    @Test
    fun overlayTabAppliesAnOverlay() {
        val sky = open()
        tab(sky, 2)
        assertEquals(View.VISIBLE, sky.findViewById<View>(R.id.icViewOverlay).visibility)
        val before = drawn(sky)
        click(sky, R.id.rcApiOverlay, 1)                             // Light/1: a pale yellow disc, screen
        waitFrames(sky, "the overlay is drawn") { !drawn(sky).sameAs(before) }
        val after = drawn(sky)
        val c = after.getPixel(after.width - 3, after.height / 2)    // land, inside the disc
        // The overlay is judged by its red rising at the right edge, halfway down, compared with
        // the snapshot taken before it was applied.
        assertTrue(red(c) > red(before.getPixel(after.width - 3, after.height / 2)))
    }

    @Test
    fun elementTabAppliesAnElement() {
        val sky = open()
        tab(sky, 3)
        assertEquals(View.VISIBLE, sky.findViewById<View>(R.id.icViewElement).visibility)
        val rv = sky.findViewById<RecyclerView>(R.id.rcApiElement)
        // The element list is served asynchronously, so the test waits for all four items before
        // taking the reference snapshot.
        waitFrames(sky, "the elements") { rv.adapter!!.itemCount == 4 }
        val before = drawn(sky)
        click(sky, R.id.rcApiElement, 2)                             // Birds/2: a dark triangle, top left
        waitFrames(sky, "the element is drawn") { !drawn(sky).sameAs(before) }
        val after = drawn(sky)
        val w = after.width / 2                                      // the element is half the photo wide
        // For a 240 px wide snapshot, w is 120, and the probe reads (60, 75), inside the triangle
        // in the top-left of the element.
        assertEquals(Color.rgb(0x42, 0x42, 0x42), after.getPixel(w / 2, w * 5 / 8))
    }

    @Test
    fun addsMovesAndDeletesASticker() {
        val sky = open()
        tab(sky, 4)
        assertEquals(View.VISIBLE, sky.findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility)
        // Tab 4 shows the sticker library. Picking a sticker adds it and hides the library again.
        pickFirstSticker(sky)
        val stickers = sky.findViewById<StickerView>(R.id.sky_act_main_sticker_view)
        waitFrames(sky, "the sticker is added") { stickers.stickerCount == 1 }
        assertEquals(View.GONE, sky.findViewById<View>(R.id.sky_act_main_layout_lib_sticker).visibility)

        val sticker = stickers.currentSticker!!
        val c = sticker.mappedCenterPoint
        // The centre must follow the drag by (30, 20) within 1 px, so a plain drag on the body
        // moves the sticker rather than scaling or rotating it.
        drag(stickers, c.x, c.y, c.x + 30, c.y + 20)
        val moved = sticker.mappedCenterPoint
        assertEquals(c.x + 30, moved.x, 1f)
        assertEquals(c.y + 20, moved.y, 1f)

        drawFrame(sky)
        val corner = sticker.mappedBoundPoints                       // the delete icon sits top left
        // A zero-length drag on the first corner point, indices 0 and 1, taps the delete icon and
        // removes the only sticker.
        drag(stickers, corner[0], corner[1], corner[0], corner[1])
        assertEquals(0, stickers.stickerCount)
    }

    @Test
    fun addsEditsAndChangesTheFontOfAText() {
        val sky = open()
        tab(sky, 5)
        // Tab 5 opens the text editor directly, and typing adds the first text sticker.
        typeText(sky, "Hello")
        val stickers = sky.findViewById<StickerView>(R.id.sky_act_main_sticker_view)
        assertEquals(1, stickers.stickerCount)
        val text = stickers.currentSticker as TextSticker
        assertEquals("Hello", text.text)

        drawFrame(sky)                                                   // the edit icon sits top right
        val corner = text.mappedBoundPoints
        drag(stickers, corner[2], corner[3], corner[2], corner[3])
        assertEquals("Hello", sky.findViewById<EditText>(g3.moduletextonphoto.R.id.mt_input_edit).text.toString())
        typeText(sky, "Sky day")
        assertEquals("Sky day", (stickers.currentSticker as TextSticker).text)
        // Editing replaces the text of the same sticker, so the count stays at one.
        assertEquals(1, stickers.stickerCount)

        sky.findViewById<View>(g3.moduletextonphoto.R.id.mt_editor_root).visibility.let { assertEquals(View.VISIBLE, it) }
        val fonts = sky.findViewById<RecyclerView>(g3.moduletextonphoto.R.id.mt_editor_fonts)
        waitFrames(sky, "the fonts") { fonts.findViewHolderForAdapterPosition(2) != null }
        // The click goes to the txt_tab_name view inside the holder rather than to the item view.
        // Font position 2 must give Typeface.SERIF.
        fonts.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(g3.moduletextonphoto.R.id.txt_tab_name).performClick()
        assertEquals(Typeface.SERIF, (stickers.currentSticker as TextSticker).typeface)
    }

    @Test
    fun undoAndRedoTheSky() {
        val sky = open()
        pickSky(sky, 1)
        // A second tap on the sky that is already applied opens its tools instead of re-applying
        // it.
        click(sky, R.id.rcApiSky, 1)                                 // the chosen sky again opens its tools
        waitFrames(sky, "the sky tools") { sky.findViewById<View>(R.id.llMoreSky).visibility == View.VISIBLE }
        val undo = sky.findViewById<View>(R.id.imgPreSky)
        val redo = sky.findViewById<View>(R.id.imgNextSky)
        assertTrue(undo.isEnabled)

        undo.performClick()
        drawFrame(sky)
        assertTrue(red(drawn(sky).getPixel(5, 5)) > 200)             // the photo's own sky again
        // After one sky change, a single undo empties the history, so the undo button turns
        // disabled.
        assertFalse(undo.isEnabled)

        redo.performClick()
        drawFrame(sky)
        assertTrue(red(drawn(sky).getPixel(5, 5)) < 150)             // the blue sky again
    }

    /** Opens the chosen sky's tools and takes the eraser with a small brush. */
    private fun takeTheEraser(sky: Activity) {
        click(sky, R.id.rcApiSky, 1)
        waitFrames(sky, "the sky tools") { sky.findViewById<View>(R.id.llMoreSky).visibility == View.VISIBLE }
        sky.findViewById<View>(R.id.imgEraser).performClick()
        // Progress 10 gives a small brush, so a stroke changes only a narrow band.
        sky.findViewById<SeekBar>(R.id.seekBarSky).progress = 10
    }

    /** Picks item [position] of the [list], and taps it again, which opens its [tools]. */
    private fun openTools(sky: Activity, list: Int, position: Int, tools: Int) {
        click(sky, list, position)
        // Each click pauses first, so the second tap counts as a new tap on the chosen item and
        // opens its tools.
        click(sky, list, position)
        waitFrames(sky, "the tools") { sky.findViewById<View>(tools).visibility == View.VISIBLE }
    }

    /** A finger stroke down the sky view at [fx] of its width, between [fy0] and [fy1] of its height. */
    private fun stroke(sky: Activity, fx: Float, fy0: Float = 0.05f, fy1: Float = 0.3f): Bitmap {
        val view = sky.findViewById<View>(R.id.skyView)
        // The fractions are applied to the sky view's own size, and the drag is sent to that view,
        // so its coordinates are view-relative.
        drag(view, view.width * fx, view.height * fy0, view.width * fx, view.height * fy1)
        return drawn(sky)
    }

    @Test
    fun anEraseAfterAnUndoTakesThePlaceOfWhatWasUndone() {
        val sky = open()
        pickSky(sky, 1)
        takeTheEraser(sky)
        // First a stroke is erased, then undone, and a different stroke is erased. Redo must then
        // bring back the second stroke, not the first, because a new edit after an undo replaces
        // what redo would have restored.
        val first = stroke(sky, 0.25f)
        sky.findViewById<View>(R.id.imgPreSky).performClick()
        val second = stroke(sky, 0.75f)
        assertFalse(second.sameAs(first))
        sky.findViewById<View>(R.id.imgPreSky).performClick()
        sky.findViewById<View>(R.id.imgNextSky).performClick()
        assertTrue(drawn(sky).sameAs(second))

        // the overlay's own history likewise
        tab(sky, 2)
        // The overlay keeps its own undo and redo buttons, checked with the same erase, undo,
        // erase, undo and redo sequence.
        openTools(sky, R.id.rcApiOverlay, 1, R.id.llMoreOverlay)
        sky.findViewById<View>(R.id.imgEraserOverlay).performClick()
        val firstOverlay = stroke(sky, 0.75f, 0.4f, 0.6f)
        sky.findViewById<View>(R.id.imgPreOverlay).performClick()
        val secondOverlay = stroke(sky, 0.9f, 0.4f, 0.6f)
        assertFalse(secondOverlay.sameAs(firstOverlay))
        sky.findViewById<View>(R.id.imgPreOverlay).performClick()
        sky.findViewById<View>(R.id.imgNextOverlay).performClick()
        assertTrue(drawn(sky).sameAs(secondOverlay))

        // and the element's: the first undo takes the stroke back
        tab(sky, 3)
        openTools(sky, R.id.rcApiElement, 2, R.id.llMoreElement)
        sky.findViewById<View>(R.id.imgEraserElement).performClick()
        val firstElement = stroke(sky, 0.1f, 0.02f, 0.2f)
        sky.findViewById<View>(R.id.imgPreElement).performClick()
        // Undo must visibly take back the first element stroke.
        assertFalse(drawn(sky).sameAs(firstElement))
        val secondElement = stroke(sky, 0.3f, 0.02f, 0.2f)
        sky.findViewById<View>(R.id.imgPreElement).performClick()
        sky.findViewById<View>(R.id.imgNextElement).performClick()
        assertTrue(drawn(sky).sameAs(secondElement))
        // a new element after an undo: its undo goes back to what was shown before it
        sky.findViewById<View>(R.id.imgPreElement).performClick()
        val undone = drawn(sky)
        // The arrow leaves the element tools. Picking element 1 then adds a new element on top of
        // the undone state, and its first undo must return to that state.
        sky.findViewById<View>(R.id.imgArrowElement).performClick()
        openTools(sky, R.id.rcApiElement, 1, R.id.llMoreElement)
        sky.findViewById<View>(R.id.imgPreElement).performClick()
        waitFrames(sky, "the element before the new one") { drawn(sky).sameAs(undone) }
    }

    @Test
    fun afterTheSkyIsShiftedStrokesEraseUnderTheFinger() {
        val sky = open()
        pickSky(sky, 1)
        click(sky, R.id.rcApiSky, 1)
        waitFrames(sky, "the sky tools") { sky.findViewById<View>(R.id.llMoreSky).visibility == View.VISIBLE }
        sky.findViewById<View>(R.id.llShift).performClick()
        sky.findViewById<SeekBar>(R.id.seekBarSky).progress = 100    // 150 px
        val view = sky.findViewById<View>(R.id.skyView)
        sky.findViewById<View>(R.id.imgEraser).performClick()
        sky.findViewById<SeekBar>(R.id.seekBarSky).progress = 10     // a 10 px brush
        val erased = stroke(sky, 0.6f)
        // The probe is shifted by the view's left and top, because the snapshot covers the whole
        // drawing area. It reads 0.6 across and 0.15 down, halfway along the stroke from 0.05 to
        // 0.3, where the photo's pale sky must show through.
        assertTrue(red(erased.getPixel(view.left + (view.width * 0.6f).toInt(), view.top + (view.height * 0.15f).toInt())) > 200)

        // the overlay, which does not shift
        val plain = drawn(sky)
        tab(sky, 2)
        openTools(sky, R.id.rcApiOverlay, 1, R.id.llMoreOverlay)
        sky.findViewById<View>(R.id.imgEraserOverlay).performClick()
        val x = view.left + view.width / 4
        val y = view.top + (view.height * 0.55f).toInt()
        // Before the eraser is used, the overlay must change this pixel. Otherwise the later
        // equality would prove nothing.
        assertFalse(drawn(sky).getPixel(x, y) == plain.getPixel(x, y))    // the overlay lies there
        val after = stroke(sky, 0.25f, 0.45f, 0.65f)
        // The overlay stroke erases exactly under the finger, bringing this pixel back to its
        // value before the overlay.
        assertEquals(plain.getPixel(x, y), after.getPixel(x, y))
        // and not where the stroke began shifted by the sky's 150 px (the brush is 80 px wide)
        val top = view.top + (view.height * 0.45f).toInt()
        // The point 150 px to the right must still show the overlay. The overlay eraser ignores
        // the sky's shift, and the brush is narrower than that distance.
        assertFalse(after.getPixel(x + 150, top) == plain.getPixel(x + 150, top))
    }

    @Test
    fun erasingWhereThereIsNothingToEraseLeavesTheEditorOpen() {
        val sky = open()
        pickSky(sky, 1)
        takeTheEraser(sky)
        // The arrow returns to the sky list, and position 0 chooses no sky. The strokes that
        // follow have nothing to erase.
        sky.findViewById<View>(R.id.imgArrow).performClick()         // back to the skies, and none chosen
        click(sky, R.id.rcApiSky, 0)
        stroke(sky, 0.5f)
        tab(sky, 2)                                                  // no overlay chosen yet
        stroke(sky, 0.5f, 0.4f, 0.6f)
        // Strokes with no sky and no overlay must leave the editor running.
        assertFalse(sky.isFinishing)
    }

    @Test
    fun lockedSkyAsksForAVideoAndIsUnlockedAfterIt() {
        val sky = open()
        click(sky, R.id.rcApiSky, 3)                                 // Sunset: watch_video
        // Tapping a locked sky shows the watch-video dialog instead of applying it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val before = drawn(sky).getPixel(5, 5)
        dialog.findViewById<View>(R.id.bgchangeViewWathVideoDialog).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After the video button is pressed and 3 s have passed, "Sunset" is stored in Hawk's
        // folderAdsSky list, which marks the folder as unlocked.
        assertTrue(Hawk.get("folderAdsSky", arrayListOf<String>()).contains("Sunset"))
        // no ad is served: the editor unlocks the sky by itself 2 s later and applies it
        waitFrames(sky, "the sunset sky") { drawn(sky).getPixel(5, 5) != before }
        val top = drawn(sky).getPixel(5, 5)
        // A red above blue at the top tells Sunset apart from the blue skies.
        assertTrue(red(top) > Color.blue(top))                       // Sunset (FF7043)
    }

    @Test
    fun lockedStickerFolderStaysLockedWhenNoVideoIsServed() {
        val sky = open()
        tab(sky, 4)
        click(sky, R.id.icLibSticker, 1)                             // Tattoo: watch_video
        assertVideoLockStays(sky)
    }

    @Test
    fun savesThePictureWithTheNewSky() {
        val sky = open()
        pickSky(sky, 1)
        // Save finishes the editor with RESULT_OK, and the saved file's path comes back through
        // SkyAppActivity.getUri on the result Intent.
        sky.findViewById<View>(R.id.btnSavePortrait).performClick()
        waitFrames(sky, "the save") { sky.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(sky).resultCode)
        val uri = SkyAppActivity.getUri(shadowOf(sky).resultIntent)!!
        val saved = BitmapFactory.decodeFile(uri.path)
        // The saved file keeps the new blue sky at the top and the original land at the bottom.
        assertTrue(red(saved.getPixel(5, 5)) < 150)
        assertNear(photoLand, saved.getPixel(5, saved.height - 5))
    }

    @Test
    fun backAsksBeforeLeavingAndNoLeavesWithoutAResult() {
        val sky = open()
        pause(); sky.onBackPressed()                                 // closes the sky tab
        // The second back, after another pause, is the one that shows the leave dialog.
        pause(); sky.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // No finishes with RESULT_CANCELED, which means nothing was saved.
        dialog.findViewById<View>(R.id.txtNo).performClick()
        assertTrue(sky.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sky).resultCode)
    }

    @Test
    fun backDialogYesSaves() {
        val sky = open()
        pause(); sky.onBackPressed()
        pause(); sky.onBackPressed()
        // The dialog's save button goes through the same save as the toolbar, and ends with a
        // result Uri.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtSaveDialog).performClick()
        waitFrames(sky, "the save") { sky.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sky).resultCode)
        assertNotNull(SkyAppActivity.getUri(shadowOf(sky).resultIntent))
    }

    @Test
    fun photoWithoutSkyTellsSo() {
        val (_, sky) = start(transparentTop = true)
        // A photo whose upper part is transparent has no sky to detect, so the editor adds a
        // DiaLogCheckHuawei fragment to say so.
        waitFrames(sky, "the notice") { sky.supportFragmentManager.fragments.any { it is DiaLogCheckHuawei } }
    }

    @Test
    fun fromThePhotoEditorTheSaveRowGivesWayToTheTick() {
        val (_, sky) = start(key = "START_PHOTO_EDIT")
        // With START_PHOTO_EDIT, the save row is hidden and the tick is shown.
        assertEquals(View.GONE, sky.findViewById<View>(R.id.llViewSave).visibility)
        assertEquals(View.VISIBLE, sky.findViewById<View>(R.id.imgTickSave).visibility)
    }

    @Test
    fun startActivityPhotoOpensTheSkyEditor() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The entry point on SkyAppActivity must open MainSkyEditorActivity with the path under
        // KEY_DATA and request code 100, the same code start asserts.
        SkyAppActivity.startActivityPhoto("/some/photo.png", host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MainSkyEditorActivity::class.java.name, started.intent.component!!.className)
        assertEquals("/some/photo.png", started.intent.getStringExtra("KEY_DATA"))
        assertEquals(100, started.requestCode)
    }
}
