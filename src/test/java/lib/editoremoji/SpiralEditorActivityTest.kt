/*
 * Exercises SpiralEditorActivity under Robolectric through its spiral, colour-splash, background,
 * emoji, sticker/text and back/exit paths. open starts it from a bare host through
 * startActivityForResult, and the editor is then built from the recorded intent. editorOnPhoto
 * waits for the first spiral, relays the cut-out screen's result through cutOut, and waits for the
 * loading layer to disappear. Tests read colours from snapshots of layoutLayer taken by drawn.
 * They compare them exactly with assertColor or within a tolerance with near, dist and far. The
 * saved file's path is read from UtilLibSharePrefKotlin under PUT_EXTRA_SAVE_SUCCESS.
 */
package lib.editoremoji

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.effects.FilterEffectsActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.pickFirstSticker
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.snapshot
import g3s.photoeditting.typeText
import g3s.photoeditting.waitUntil
import lib.mylibutils.UtilLibSharePrefKotlin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The spiral, colour-splash and emoji editor, started as the menu starts it (KEY_TAB, request 1010). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpiralEditorActivityTest {

    /**
     * The colour expected wherever the test photo itself shows through the layers. It is the
     * reference for the photo, person and saved-picture checks.
     */
    private val orange = Color.rgb(200, 120, 40)

    @Before
    fun grant() {
        // Runs before each test, so every editor can read the gallery or cache file it is given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** The menu's start: the picked photo and the tab, request 1010. */
    private fun open(path: String, tab: Int): Pair<Activity, SpiralEditorActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(host, SpiralEditorActivity::class.java)
        intent.putExtra(SpiralEditorActivity.KEY_PATH_FILE_EMOJI_EDITOR, path)
        intent.putExtra(SpiralEditorActivity.KEY_TAB, tab)
        // Starting through the host records the request code. The editor is then built from that
        // recorded intent, just as it would be started.
        host.startActivityForResult(intent, 1010)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1010, started.requestCode)
        return host to Robolectric.buildActivity(SpiralEditorActivity::class.java, started.intent).setup().get()
    }

    /** The editor asks for the person cut-out first (10001): the cut-out screen runs and its answer comes back. */
    private fun cutOut(editor: SpiralEditorActivity) {
        // This consumes the first start-for-result, so the cut-out request must be the first
        // activity the editor starts for a result.
        val asked = shadowOf(editor).nextStartedActivityForResult
        assertEquals(10001, asked.requestCode)
        assertEquals(CutBackgroundHuaweiActivity::class.java.name, asked.intent.component!!.className)
        val cut = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, asked.intent).setup().get()
        // The cut-out screen finishes itself once it has a result. Only then are its result code
        // and intent relayed to the editor.
        waitUntil("the cut-out") { cut.isFinishing }
        shadowOf(editor).receiveResult(asked.intent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
    }

    private fun editorOnPhoto(tab: Int): Pair<Activity, SpiralEditorActivity> {
        val (host, editor) = open(setUpGallery("Camera/person.png")[0].absolutePath, tab)
        // the first spiral of the catalog comes in by itself
        waitUntil("the first spiral") { editor.findViewById<View>(R.id.layerNeonFrontend).visibility == View.VISIBLE }
        cutOut(editor)
        waitUntil("the photo in place") { editor.findViewById<View>(R.id.layoutLoadingForProgress).visibility == View.GONE }
        // This lets 600 ms of main-looper work, including delayed tasks, run before the test
        // continues.
        idleFor(600)
        return host to editor
    }

    /**
     * Advances the main looper's clock by ms and runs every task due within that time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What the layers show (their fade-ins, which run on the screen's frames, taken as over). */
    private fun drawn(view: View): Bitmap {
        // Only direct children have their animations cleared, so an animation on a nested view
        // would still affect the snapshot.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) view.getChildAt(i).clearAnimation()
        return snapshot(view)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are the same, and each call dispatches one event with no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    private fun tap(view: View) {
        // The tap lands at (1, 1) in the view's own coordinates. The 100 ms idle afterwards lets
        // the click's posted work run.
        touch(view, MotionEvent.ACTION_DOWN, 1f, 1f)
        touch(view, MotionEvent.ACTION_UP, 1f, 1f)
        idleFor(100)
    }

    private fun RecyclerView.clickItem(position: Int) {
        // A RecyclerView only binds holders for rows near the visible area, so the list scrolls
        // first and then waits for the holder.
        scrollToPosition(position)
        waitUntil("row $position of the list") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun assertColor(expected: Int, actual: Int) =
        assertEquals("#%08X vs #%08X".format(expected, actual), expected, actual)

    /** The spiral layers fill the square in the middle of the (upright) photo: a point of it by fractions. */
    private fun inSquare(layer: View, u: Float, v: Float) =
        Pair((u * layer.width).toInt(), ((layer.height - layer.width) / 2 + v * layer.width).toInt())

    @Test
    fun spiralAroundThePersonIsChosenMovedAndSaved() {
        val (_, editor) = editorOnPhoto(SpiralEditorActivity.TAB_SPIRAL)
        val layer = editor.findViewById<FrameLayout>(R.id.layoutLayer)
        // The layer must be portrait for inSquare's square to fit inside it vertically.
        assertTrue(layer.width in 1 until layer.height)
        val (cx, cy) = inSquare(layer, 0.5f, 0.5f)
        val (lx, ly) = inSquare(layer, 0.04f, 0.5f)
        val (bx, by) = inSquare(layer, 0.5f, 0.97f)
        // first spiral: its back (blue) behind the person, its front (yellow circle) over her
        var shown = drawn(layer)
        // The point lx,ly sits 4% in from the left and falls on the back layer outside the person.
        // The point cx,cy falls on the front circle, and bx,by near the bottom shows the photo.
        assertColor(Color.rgb(0x15, 0x65, 0xC0), shown.getPixel(lx, ly))
        assertColor(Color.rgb(0xFD, 0xD8, 0x35), shown.getPixel(cx, cy))
        assertColor(orange, shown.getPixel(bx, by))

        // the second spiral of the list: green behind, red in front
        editor.findViewById<RecyclerView>(R.id.rcListSpiral).clickItem(1)
        // Polls until the left sample turns to the second spiral's back colour. The following idle
        // then lets the front layer catch up.
        waitUntil("the second spiral") { drawn(layer).getPixel(lx, ly) == Color.rgb(0x43, 0xA0, 0x47) }
        idleFor(600)
        assertColor(Color.rgb(0xE5, 0x39, 0x35), drawn(layer).getPixel(cx, cy))

        // drag the spiral to the right: both layers move, the photo shows on the left
        val front = editor.findViewById<View>(R.id.layerNeonFrontend)
        // Drags from (10, 10) half the layer's width to the right on the front layer.
        touch(front, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(front, MotionEvent.ACTION_MOVE, 10f + layer.width / 2f, 10f)
        touch(front, MotionEvent.ACTION_UP, 10f + layer.width / 2f, 10f)
        idleFor(600)
        shown = drawn(layer)
        // After the drag, the left sample shows the photo and the right edge shows the front
        // layer's red.
        assertColor(orange, shown.getPixel(lx, ly))
        assertColor(Color.rgb(0xE5, 0x39, 0x35), shown.getPixel(layer.width - 2, cy))

        tap(editor.findViewById(R.id.effectApply))
        waitUntil("the saved picture") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The saved path is read from shared preferences, with "" as the default when nothing is
        // stored.
        val path = UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", "")
        val saved = BitmapFactory.decodeFile(path)
        assertNotNull("saved file $path", saved)
        assertEquals(layer.width, saved.width)
        // near is used instead of an exact match, so the saved pixels may differ slightly from the
        // on-screen ones.
        assertTrue(near(orange, saved.getPixel(lx, ly)))
        assertTrue(near(Color.rgb(0xE5, 0x39, 0x35), saved.getPixel(layer.width - 2, cy)))
    }

    private fun near(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) <= 6 && Math.abs(Color.green(a) - Color.green(b)) <= 6 &&
            Math.abs(Color.blue(a) - Color.blue(b)) <= 6

    @Test
    fun colourSplashTurnsThePhotoGreyButKeepsThePerson() {
        val (_, editor) = editorOnPhoto(SpiralEditorActivity.TAB_COLOR_SPLASH)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.tabEffect).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.layerNeonFrontend).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.layerNeonBackend).visibility)

        // the fourth effect of the list is the black-and-white one: the effects screen opens on the photo
        tap(editor.findViewById<LinearLayout>(R.id.listItemEffectForBackground).getChildAt(3))
        val asked = shadowOf(editor).nextStartedActivityForResult
        assertEquals(FilterEffectsActivity::class.java.name, asked.intent.component!!.className)
        val effects = Robolectric.buildActivity(FilterEffectsActivity::class.java, asked.intent).setup().get()
        // Applying the effect finishes the effects screen during the click. Its result is then
        // relayed to the editor.
        effects.findViewById<View>(R.id.btnApplyEffects).performClick()
        assertTrue(effects.isFinishing)
        shadowOf(editor).receiveResult(asked.intent, shadowOf(effects).resultCode, shadowOf(effects).resultIntent)
        idleFor(300)

        val layer = editor.findViewById<FrameLayout>(R.id.layoutLayer)
        val shown = drawn(layer)
        val corner = shown.getPixel(2, 2)
        // The corner counts as grey only if its red, green and blue values are exactly equal.
        assertTrue("grey corner #%08X".format(corner), Color.red(corner) == Color.green(corner) && Color.green(corner) == Color.blue(corner))
        // This sample is at the horizontal middle and three-fifths of the way down, where the
        // person is expected.
        val person = shown.getPixel(layer.width / 2, layer.height * 3 / 5)
        assertTrue("coloured person #%08X".format(person), near(orange, person))
    }

    @Test
    fun photoWithNoPersonShowsTheNotice() {
        val empty = File(RuntimeEnvironment.getApplication().cacheDir, "landscape.png").apply {
            // A 40x60 ARGB_8888 bitmap starts fully transparent, so the PNG holds no person for
            // the cut-out to find.
            FileOutputStream(this).use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val (_, editor) = open(empty.absolutePath, SpiralEditorActivity.TAB_SPIRAL)
        cutOut(editor)
        // The notice is recognised by its fragment tag, DialogCheckSpiral.
        waitUntil("the no-person notice") { editor.supportFragmentManager.findFragmentByTag("DialogCheckSpiral") != null }
    }

    @Test
    fun noPhotoClosesTheEditor() {
        val (_, editor) = open("", SpiralEditorActivity.TAB_SPIRAL)
        // With an empty path, the editor finishes during setup.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun backgroundTabPutsAPictureOrAColourBehindThePerson() {
        val (_, editor) = editorOnPhoto(SpiralEditorActivity.TAB_BACKGROUND)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.tabBackground).visibility)
        val layer = editor.findViewById<FrameLayout>(R.id.layoutLayer)

        // a picture of the background catalog (City/1, teal); the band above the spiral shows it
        editor.findViewById<RecyclerView>(R.id.rcImageListBackgroundEmoji).clickItem(0)
        // The corner (2, 2) lies in the band above the spiral, so it shows the background picture.
        waitUntil("the background picture") { drawn(layer).getPixel(2, 2) == Color.rgb(0x00, 0x89, 0x7B) }
        // Three pixels above the bottom, in the middle, the person's orange must still show in
        // front of the background.
        assertTrue(near(orange, drawn(layer).getPixel(layer.width / 2, layer.height - 3)))

        // a colour of the colour tab (the sixth swatch, #212121)
        tap(editor.findViewById(R.id.btnColor))
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.tabColor).visibility)
        val colours = editor.findViewById<RecyclerView>(R.id.recycleListColorLibBackground)
        colours.scrollToPosition(5)
        // Swatch index 5 is the sixth one. Its view_color child is tapped, not the row itself.
        waitUntil("the sixth swatch") { colours.findViewHolderForAdapterPosition(5) != null }
        tap(colours.findViewHolderForAdapterPosition(5)!!.itemView.findViewById(R.id.view_color))
        assertColor(Color.parseColor("#212121"), drawn(layer).getPixel(2, 2))

        tap(editor.findViewById(R.id.effectApply))
        waitUntil("the saved picture") { editor.isFinishing }
        val saved = BitmapFactory.decodeFile(UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", ""))
        // The saved corner must be within tolerance of the chosen swatch colour.
        assertTrue(near(Color.parseColor("#212121"), saved.getPixel(2, 2)))
    }

    @Test
    fun emojiTabTilesAnEmojiBehindThePersonAndMoreOpensTheStickers() {
        val (_, editor) = editorOnPhoto(SpiralEditorActivity.TAB_EMOJI)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.tabEmoji).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.layerNeonFrontend).visibility)
        // the default emoji (asset) fills the emoji layer at once
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.layerEmoji).visibility)
        // bitmapEmojiOrigin is the editor's field holding the current emoji bitmap, and it is read
        // directly here.
        assertColor(Color.rgb(0xFF, 0xCA, 0x28), editor.bitmapEmojiOrigin.getPixel(24, 24))

        // the first emoji of the catalog (an amber circle)
        val list = editor.findViewById<RecyclerView>(R.id.rcItemEmoji)
        // The emoji catalog is expected to have exactly 4 entries. Index 1 is the amber emoji and
        // index 3 is the last entry.
        waitUntil("the emoji catalog") { list.adapter!!.itemCount == 4 }
        list.clickItem(1)
        waitUntil("the chosen emoji") { editor.bitmapEmojiOrigin.getPixel(16, 16) == Color.rgb(0xFF, 0xB3, 0x00) }
        // the emoji layer repeats the emoji over the whole picture
        val tiles = editor.findViewById<View>(R.id.layerEmoji).background as android.graphics.drawable.BitmapDrawable
        // The REPEAT tile mode on the layer's BitmapDrawable is what tiles the emoji over the
        // whole picture.
        assertEquals(android.graphics.Shader.TileMode.REPEAT, tiles.tileModeX)
        assertColor(Color.rgb(0xFF, 0xB3, 0x00), tiles.bitmap.getPixel(tiles.bitmap.width / 2, tiles.bitmap.height / 2))

        // the last entry opens the sticker panel
        list.clickItem(3)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.layoutStickerVersion2).visibility)
    }

    @Test
    fun stickerAndTextStandOnTheSavedPicture() {
        val (_, editor) = editorOnPhoto(SpiralEditorActivity.TAB_SPIRAL)
        val layer = editor.findViewById<FrameLayout>(R.id.layoutLayer)
        // This snapshot is taken before any sticker is added, so it serves as the bare picture for
        // the comparisons below.
        val before = drawn(layer)

        // the sticker button opens the sticker panel; the first sticker of the catalog's first page goes on the picture
        editor.findViewById<View>(R.id.btnEmojiSp).performClick()
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.layoutStickerVersion2).visibility)
        pickFirstSticker(editor)
        val stickers = editor.findViewById<StickerView>(R.id.sky_act_main_sticker_view)
        waitUntil("the sticker is added") { stickers.stickerCount == 1 }
        // Picking a sticker also hides the sticker panel again.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.layoutStickerVersion2).visibility)
        val sticker = stickers.currentSticker!!
        // The sticker is scaled to half size and moved to (5, 5), so that its box and the text's
        // box in changed() do not share pixels.
        sticker.setMatrix(android.graphics.Matrix().apply { postScale(0.5f, 0.5f); postTranslate(5f, 5f) }) // top left, off the text
        // the text button asks for a text, which goes on the picture too
        editor.findViewById<View>(R.id.btnTextSp).performClick()
        typeText(editor, "Hello")
        idleFor(100)
        // The text becomes the second sticker and is the currently selected one.
        assertEquals(2, stickers.stickerCount)
        assertEquals("Hello", (stickers.currentSticker as TextSticker).text)
        val text = stickers.currentSticker!!

        tap(editor.findViewById(R.id.effectApply))
        waitUntil("the saved picture") { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = BitmapFactory.decodeFile(UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", ""))
        assertEquals(layer.width, saved.width)
        // both stand on the saved picture: where they draw (and differ from the bare picture) it takes their colours
        val overlay = Bitmap.createBitmap(layer.width, layer.height, Bitmap.Config.ARGB_8888)
        // The StickerView is drawn on its own onto a transparent bitmap, so its opaque pixels are
        // the sticker and text drawing.
        stickers.draw(Canvas(overlay))
        fun changed(s: com.xiaopo.flying.sticker.Sticker): Boolean {
            // The sticker's mapped bounds are clipped to the saved image's size before the pixels
            // are scanned.
            val box = s.mappedBound
            var taken = 0
            var drawn = 0
            for (x in box.left.toInt().coerceAtLeast(0) until box.right.toInt().coerceAtMost(saved.width))
                for (y in box.top.toInt().coerceAtLeast(0) until box.bottom.toInt().coerceAtMost(saved.height)) {
                    val o = overlay.getPixel(x, y)
                    // Pixels are skipped unless the overlay is fully opaque there and differs from
                    // the bare picture by more than 40.
                    if (Color.alpha(o) < 255 || !far(o, before.getPixel(x, y))) continue
                    drawn++
                    if (dist(o, saved.getPixel(x, y)) < dist(before.getPixel(x, y), saved.getPixel(x, y))) taken++
                }
            // At least 21 pixels must be drawn, and more than half of them taken. For example, 100
            // drawn pixels need 51 taken.
            return drawn > 20 && taken > drawn / 2
        }
        assertTrue("the sticker on the saved picture", changed(sticker))
        assertTrue("the text on the saved picture", changed(text))
        // The bottom-right corner lies away from both stickers, so it must match the bare picture
        // within tolerance.
        assertTrue(near(before.getPixel(layer.width - 2, layer.height - 2), saved.getPixel(layer.width - 2, layer.height - 2)))
    }

    /**
     * Returns the largest RGB channel difference. For example, (10, 50, 20) against (0, 0, 0)
     * gives 50.
     */
    private fun dist(a: Int, b: Int) = maxOf(Math.abs(Color.red(a) - Color.red(b)), Math.abs(Color.green(a) - Color.green(b)),
        Math.abs(Color.blue(a) - Color.blue(b)))

    private fun far(a: Int, b: Int) = dist(a, b) > 40

    @Test
    fun backClosesTheTabThenAsksAndExitLeavesWithoutResult() {
        val (_, editor) = editorOnPhoto(SpiralEditorActivity.TAB_SPIRAL)
        // The first back press closes the open tab without showing the confirmation popup.
        editor.onBackPressed()
        idleFor(100)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.tabSpiral).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.popupConfirm).visibility)
        // The second back press, with no tab open, shows the confirmation popup after a 400 ms
        // idle.
        editor.onBackPressed()
        idleFor(400)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.popupConfirm).visibility)

        tap(editor.findViewById(R.id.btnExitConfirm))
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        // Exiting leaves no saved path, so the preference lookup returns its "" default.
        assertEquals("", UtilLibSharePrefKotlin.getString("PUT_EXTRA_SAVE_SUCCESS", ""))
    }
}
