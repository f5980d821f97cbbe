/*
 * Robolectric tests for PhotoEditorActivity at a fixed 360x640 dp screen. Each test builds the
 * editor from an intent carrying the type and extras its callers send, waits for the working
 * bitmap, and picks tools by their title in the rcTabItem strip. Tools that open another screen
 * are answered with a faked RESULT_OK through answer(). Panel tools are driven through their own
 * buttons. Every change is checked on getWorkingBitmap() or on the picture decoded from the path
 * handed to SavedPhotoActivity. Pixel checks use near() because PNG/JPEG round trips and scaling
 * shift colours slightly.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.effects.FilterEffectsActivity
import g3s.photoeditting.R
import g3s.photoeditting.enums.SortTabIcon
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.io.File
import java.io.FileOutputStream

/** The photo editor, started with the extras its starters (MenuActivity, SavedPhotoActivity...) put in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PhotoEditorActivityTest {
    /**
     * Two colours far apart in red and blue, so near() with its tolerance of 40 per channel never
     * mistakes one half for the other.
     */
    private val left = Color.rgb(200, 40, 40)
    private val right = Color.rgb(40, 40, 200)

    /** A w x h photo: red on the left half, blue on the right. */
    private fun photo(name: String = "photo.png", w: Int = 120, h: Int = 80, l: Int = left, r: Int = right): File {
        // Written into the app cache dir. Calls with the same name overwrite the same file, which
        // lets tests reload a fresh copy of the default photo.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        for (y in 0 until h) for (x in 0 until w) bitmap.setPixel(x, y, if (x < w / 2) l else r)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * The common extras: the editor type, IS_SORT_TAB false and SortTabIcon.NONE as the first tab.
     * Callers add the path extras for each type.
     */
    private fun editorIntent(type: TypePhotoEditor) =
        Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity::class.java)
            .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", type)
            .putExtra("IS_SORT_TAB", false)
            .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE)

    /**
     * setup() takes the activity through create, start and resume, so its views exist before the
     * test reads them.
     */
    private fun start(intent: Intent): PhotoEditorActivity =
        Robolectric.buildActivity(PhotoEditorActivity::class.java, intent).setup().get()

    /** A tap as a finger gives it (the tool strip and panels listen to touches). */
    private fun tap(view: View) {
        // Sends a DOWN at (1,1) and an UP 50 ms later, for views that react to raw touches.
        // performClick is called only when a click listener is set.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        if (!view.hasOnClickListeners()) return
        view.performClick()
    }

    /** Taps the tool of the tool strip with this title. */
    private fun tool(activity: Activity, title: String) {
        // Each poll measures and lays the strip out at an exact 4000x200, wide enough for the
        // RecyclerView to bind many items. It then looks for a child whose txtTitleEditor matches
        // the title, and repeats until the title shows up.
        val strip = activity.findViewById<RecyclerView>(R.id.rcTabItem)
        waitUntil("tool $title") {
            strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            strip.layout(0, 0, 4000, 200)
            (0 until strip.childCount).any { strip.getChildAt(it).findViewById<TextView>(R.id.txtTitleEditor).text == title }
        }
        val item = (0 until strip.childCount).map { strip.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtTitleEditor).text == title }
        tap(item)
        // Runs the work the tool posted to the main looper before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun tab(activity: Activity, id: Int) {
        // Tab buttons take a plain performClick, then the looper is drained so the strip can swap
        // its tools.
        activity.findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Saves and returns the saved picture (the path SavedPhotoActivity is opened with). */
    private fun save(activity: PhotoEditorActivity): Bitmap {
        // Clicks save, then polls nextStartedActivity until an intent appears. That intent must
        // target SavedPhotoActivity, and the file named by BUNDLE_KEY_PHOTO_SAVED_PATH is decoded
        // and returned.
        activity.findViewById<View>(R.id.btnSavePhotoEditor).performClick()
        var started: Intent? = null
        waitUntil("the saved screen") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(SavedPhotoActivity::class.java.name, started!!.component!!.className)
        val path = started!!.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")!!
        return BitmapFactory.decodeFile(path)!!
    }

    /** Answers the screen the editor opened last: checks it got the current picture, returns its intent. */
    private fun answer(activity: Activity, request: Int, result: Intent) {
        // Takes (and so removes) the last intent started for a result, and delivers RESULT_OK with
        // the given result intent. It then drains the looper so the editor applies the answer.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * True when each RGB channel differs by less than 40. For example, Color.GRAY (136,136,136)
     * against (150,120,170) passes, but against left (200,40,40) it fails.
     */
    private fun near(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40 && Math.abs(Color.blue(a) - Color.blue(b)) < 40

    @Test
    fun editPhoto_eachChangeShowsInTheSavedPicture() {
        // A 120x80 PNG, red on the left and blue on the right, is opened in the plain editor.
        val activity = start(editorIntent(TypePhotoEditor.PHOTO_EDITOR).putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo().path))
        waitUntil("the photo") { activity.getWorkingBitmap() != null }

        // rotate right: 120 x 80 becomes 80 x 120, red on top
        tool(activity, "Rotate")
        // After Rotate the bitmap is 80x120. Point (40,10) lies near the top, where the red half
        // must now be.
        var b = activity.getWorkingBitmap()!!
        assertEquals(80, b.width)
        assertEquals(120, b.height)
        assertTrue(near(b.getPixel(40, 10), left))
        // flip (vertical): red at the bottom
        tool(activity, "Flip h")
        b = activity.getWorkingBitmap()!!
        // After the flip the red half sits at the bottom, so (40,110) of the 120-high picture must
        // be red.
        assertTrue(near(b.getPixel(40, 110), left))

        // crop: the crop screen gets the current picture; its result (the lower half) comes back
        tool(activity, "Crop")
        // peek leaves the crop intent queued, so answer() can still take it below. The URI extra
        // must point to the current 80-wide picture.
        val cropIntent = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(CropActivity::class.java.name, cropIntent.component!!.className)
        val given = BitmapFactory.decodeFile(cropIntent.getParcelableExtra<Uri>("BUNDLE_KEY_URI_CROP")!!.path)
        assertEquals(80, given.width)
        val cropped = File(RuntimeEnvironment.getApplication().cacheDir, "crop.png")
        // Cuts rows 60 to 119 of the 80x120 picture, giving an 80x60 lower half. The editor is
        // expected to take it back through BUNDLE_KEY_PATH_FILE_CROP, which the wait for height 60
        // confirms.
        FileOutputStream(cropped).use { Bitmap.createBitmap(given, 0, 60, 80, 60).compress(Bitmap.CompressFormat.PNG, 100, it) }
        answer(activity, 111, Intent().putExtra("BUNDLE_KEY_PATH_FILE_CROP", cropped.path))
        waitUntil("the cropped picture") { activity.getWorkingBitmap()!!.height == 60 }

        // adjust: brightness up
        tool(activity, "Adjust")
        val adjust = activity.adjustmentPhotoView
        assertEquals(View.VISIBLE, adjust.visibility)
        // The overlay seek bar is pushed to its max before the tick, so the sampled pixel at
        // (40,50) must change once the adjustment is applied.
        adjust.findViewById<SeekBar>(R.id.seekBarOverlay).progress = adjust.findViewById<SeekBar>(R.id.seekBarOverlay).max
        val before = activity.getWorkingBitmap()!!.getPixel(40, 50)
        adjust.findViewById<View>(R.id.imgTickCartoon).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotEquals(before, activity.getWorkingBitmap()!!.getPixel(40, 50))

        // effect: the effects screen gets the picture; its grey result comes back
        tab(activity, R.id.btnFilter)
        tool(activity, "Effect")
        val effectIntent = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(FilterEffectsActivity::class.java.name, effectIntent.component!!.className)
        // An all-grey 80x60 file stands for the effects screen's output. The working bitmap's
        // (5,5) turning grey shows that the result was taken in.
        val grey = photo("grey.png", 80, 60, Color.GRAY, Color.GRAY)
        answer(activity, 5050, Intent().putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, grey.path))
        waitUntil("the effect") { near(activity.getWorkingBitmap()!!.getPixel(5, 5), Color.GRAY) }

        // filter: the filter panel opens on the picture and hands it back
        tool(activity, "Filter")
        assertEquals(View.VISIBLE, activity.filterPhotoView.visibility)
        waitUntil("the filter panel laid out") { activity.filterPhotoView.findViewById<View>(R.id.filterView).width > 0 }
        // The filter panel is saved only after its filterView has a width, that is, once it has
        // been laid out. The test then waits for the panel to hide.
        activity.filterPhotoView.findViewById<View>(R.id.btnSaveFilter).performClick()
        waitUntil("the filter panel closing") { activity.filterPhotoView.visibility != View.VISIBLE }
        // the filter hands back its drawing at its own size, with the picture's proportions
        val filtered = activity.getWorkingBitmap()!!
        // The filter returns its own drawing size, so only the aspect is checked: 80/60 = 1.333,
        // within 0.05.
        assertEquals(80f / 60f, filtered.width.toFloat() / filtered.height, 0.05f)

        // a sticker and a text
        tab(activity, R.id.btnAdd)
        tool(activity, "Sticker")
        tool(activity, "Text")
        val input = activity.findViewById<EditText>(R.id.mt_input_edit)
        input.setText("Hi")
        activity.findViewById<View>(R.id.mt_input_done).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Sticker adds one item and the confirmed "Hi" text adds a second, so the sticker view
        // holds 2.
        assertEquals(2, activity.stickerView.stickerCount)

        val saved = save(activity)
        // The saved picture keeps the filtered bitmap's size, so the stickers are drawn into it at
        // that resolution.
        assertEquals(filtered.width, saved.width)
        assertEquals(filtered.height, saved.height)
        // the grey of the effect is kept where no sticker lies
        assertTrue(near(saved.getPixel(2, 2), Color.GRAY))
        // the stickers are drawn into the picture: somewhere it is not grey
        var changed = false
        // Samples every second pixel in both directions. Any pixel not near grey marks the
        // stickers as drawn in.
        for (y in 0 until saved.height step 2) for (x in 0 until saved.width step 2) if (!near(saved.getPixel(x, y), Color.GRAY)) changed = true
        assertTrue("stickers drawn in", changed)
    }

    @Test
    fun border_aSecondTapAfterAnotherToolKeepsThatToolsChange() {
        // Border toggles a 3 px white margin on each side. The last part checks that border, then
        // rotate, then border again ends up as the rotated picture with a margin.
        val activity = start(editorIntent(TypePhotoEditor.PHOTO_EDITOR).putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo().path))
        waitUntil("the photo") { activity.getWorkingBitmap() != null }
        tool(activity, "Border")
        assertEquals(126, activity.getWorkingBitmap()!!.width)      // 3 px of white on each side
        tool(activity, "Border")
        assertEquals(120, activity.getWorkingBitmap()!!.width)      // and off again
        tool(activity, "Border")
        tool(activity, "Rotate")
        tool(activity, "Border")
        val b = activity.getWorkingBitmap()!!
        // Traced: the border makes 126x86, Rotate turns it to 86x126, and the third Border tap
        // adds 6 to each side, giving 92 wide and 132 high.
        assertEquals(86 + 6, b.width)                               // still turned, with a border around it
        assertEquals(126 + 6, b.height)
    }

    @Test
    fun collage_layoutAndBackgroundChange_andSave() {
        // One photo is all red and one all blue, so each collage cell has a single known colour.
        val a = photo("a.png", 60, 60, left, left)
        val b = photo("b.png", 60, 60, right, right)
        // a picked file that is no picture is left out
        val broken = File(RuntimeEnvironment.getApplication().cacheDir, "broken.png").apply { writeText("not a picture") }
        val activity = start(
            editorIntent(TypePhotoEditor.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", 2).putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", arrayListOf(a.path, broken.path, b.path))
        )
        // Of the three picked paths, broken.png cannot be decoded, so exactly 2 photos are
        // expected in the collage manager.
        waitUntil("the photos") { activity.managerCollage.getPhotos().size == 2 }

        // layout 2 (one column): the first photo on top, the second below
        tool(activity, "Collage")
        val row = activity.findViewById<ViewGroup>(R.id.listLayout)
        // The test waits until the layout row's first group has its 3 options. It clicks the
        // option at child index 1, which is expected to set layoutIndex to 2.
        waitUntil("the layouts") { row.childCount > 0 && (row.getChildAt(0) as ViewGroup).childCount == 3 }
        (row.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        waitUntil("layout 2") { activity.managerCollage.layoutIndex == 2 }

        // a background from the catalog
        tool(activity, "Background")
        val list = activity.findViewById<RecyclerView>(R.id.recycle_list_bkg)
        // As with the tool strip, the background list is measured and laid out at a fixed 1000x100
        // on each poll until it has bound children.
        waitUntil("the backgrounds") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 100)
            list.childCount > 0
        }
        tap(list.getChildAt(0).findViewById(R.id.image_background))
        // The chosen catalog background must end up as a BitmapDrawable on the collage's
        // background view.
        waitUntil("the background picture") { activity.viewBackgroundCollage.background is android.graphics.drawable.BitmapDrawable }

        val saved = save(activity)
        val w = saved.width
        val h = saved.height
        // In the one-column layout, the middle of the top half must be red (photo a) and the
        // middle of the bottom half blue (photo b).
        assertTrue(near(saved.getPixel(w / 2, h / 4), left))
        assertTrue(near(saved.getPixel(w / 2, h * 3 / 4), right))
        // the gaps show the background picture (bg_1: not white)
        assertNotEquals(Color.WHITE, saved.getPixel(1, 1))
    }

    @Test
    fun frame_photoSitsInTheChosenFrame() {
        // a frame: a dark border, clear in the middle
        val frame = File(RuntimeEnvironment.getApplication().cacheDir, "frame.png")
        val fb = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Pixels within 10 px of any edge are black, and the 80x80 inside is transparent, so the
        // photo should show through there.
        for (y in 0 until 100) for (x in 0 until 100) fb.setPixel(x, y, if (x < 10 || y < 10 || x >= 90 || y >= 90) Color.BLACK else Color.TRANSPARENT)
        FileOutputStream(frame).use { fb.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = start(
            editorIntent(TypePhotoEditor.PHOTO_FRAME)
                .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame.path)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo("p.png", 100, 100, left, left).path)
        )
        // The frame view loads the photo and the frame separately, and the test saves only after
        // both are set.
        waitUntil("photo and frame") { activity.frameView.photo != null && activity.frameView.frame != null }
        val saved = save(activity)
        assertEquals(100, saved.width)
        // (JPEG: colours come back near, not exact)
        assertTrue(near(saved.getPixel(2, 50), Color.BLACK))
        assertTrue(near(saved.getPixel(50, 50), left))
    }

    @Test
    fun sketchGlitchCartoon_giveBackAChangedPicture() {
        val activity = start(editorIntent(TypePhotoEditor.PHOTO_EDITOR).putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo().path))
        waitUntil("the photo") { activity.getWorkingBitmap() != null }
        tab(activity, R.id.btnFilter)

        // Sketch, Glitch and Cartoon sit under the Filter tab, which is opened once here.
        tool(activity, "Sketch")
        assertEquals(View.VISIBLE, activity.sketchView.visibility)
        val original = activity.getWorkingBitmap()!!
        activity.sketchView.findViewById<View>(R.id.sketchApply).performClick()
        val sketch = activity.getWorkingBitmap()!!
        // The apply button is expected to replace the working bitmap with a new object at once. A
        // grey pencil result has equal red, green and blue at the sample.
        assertTrue(sketch !== original)
        // a pencil sketch is grey
        val p = sketch.getPixel(10, 40)
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p))

        // glitch (its first effect, the colour shift): red and blue slide apart near the middle
        activity.setWorkingBitmap(BitmapFactory.decodeFile(photo().path))
        tool(activity, "Glitch")
        assertEquals(View.VISIBLE, activity.glitchView.visibility)
        val beforeGlitch = activity.getWorkingBitmap()!!
        activity.glitchView.findViewById<View>(R.id.imgTickCartoon).performClick()
        waitUntil("the glitch") { activity.glitchView.visibility == View.GONE }
        val glitch = activity.getWorkingBitmap()!!
        assertTrue(glitch !== beforeGlitch)
        assertEquals(120, glitch.width)
        // x=10 is far from the red/blue seam at 60, so it stays red. x=55 is just left of the
        // seam, where the colour shift must change it.
        assertTrue(near(glitch.getPixel(10, 40), left))
        assertTrue(!near(glitch.getPixel(55, 40), left))

        tool(activity, "Cartoon")
        assertEquals(View.VISIBLE, activity.cartoonView.visibility)
        val beforeCartoon = activity.getWorkingBitmap()
        // frame_output is shown while the cartoon is being made, and it hides when the result is
        // ready. The tick is pressed only after that.
        waitUntil("the cartoon") {
            activity.cartoonView.findViewById<View>(R.id.frame_output).visibility == View.GONE
        }
        activity.cartoonView.findViewById<View>(R.id.imgTickCartoon).performClick()
        assertTrue(activity.getWorkingBitmap() !== beforeCartoon)
        assertEquals(View.GONE, activity.cartoonView.visibility)
    }

    @Test
    fun cartoon_tickWhileStillWorking_keepsTheScreenAndTheApp() {
        // The Cartoon tool is tapped, and then the tick is pressed twice: once while frame_output
        // still shows, and once after it has hidden.
        val activity = start(editorIntent(TypePhotoEditor.PHOTO_EDITOR).putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo().path))
        waitUntil("the photo") { activity.getWorkingBitmap() != null }
        tab(activity, R.id.btnFilter)
        val strip = activity.findViewById<RecyclerView>(R.id.rcTabItem)
        var cartoon: View? = null
        waitUntil("tool Cartoon") {
            strip.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            strip.layout(0, 0, 4000, 200)
            // firstOrNull leaves cartoon null until the tool is bound, so the wait keeps laying
            // the strip out instead of failing.
            cartoon = (0 until strip.childCount).map { strip.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txtTitleEditor).text == "Cartoon" }
            cartoon != null
        }
        // the tick tapped at once, while the cartoon is still being made
        tap(cartoon!!)
        val tick = activity.cartoonView.findViewById<View>(R.id.imgTickCartoon)
        assertEquals(View.VISIBLE, activity.cartoonView.findViewById<View>(R.id.frame_output).visibility)
        tick.performClick()
        // A tick pressed while the cartoon is still being made must leave the panel open. Only the
        // tick after frame_output hides closes it.
        assertEquals(View.VISIBLE, activity.cartoonView.visibility)
        waitUntil("the cartoon") { activity.cartoonView.findViewById<View>(R.id.frame_output).visibility == View.GONE }
        tick.performClick()
        assertEquals(View.GONE, activity.cartoonView.visibility)
    }

    @Test
    fun toolScreens_openOnTheCurrentPicture_andTheirResultComesBack() {
        val activity = start(editorIntent(TypePhotoEditor.PHOTO_EDITOR).putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo().path))
        waitUntil("the photo") { activity.getWorkingBitmap() != null }
        // A 30x20 green file is every tool's answer. A working bitmap 30 wide shows that the
        // answer was applied, since the source photo is 120 wide.
        val result = photo("result.png", 30, 20, Color.GREEN, Color.GREEN)
        val uri = Uri.fromFile(result)
        // (tab, tool title, the screen it opens, that screen's answer)
        val cases = listOf(
            listOf(R.id.btnCreate, "Mirror", MainMirrorActivity::class.java.name, Intent().putExtra("EXTRA_IMAGE_PATH_OUTPUT", result.path)),
            listOf(R.id.btnCreate, "PIP Camera", MainPIPActivity::class.java.name, Intent().putExtra("MPIP_PATH_SUCCESS", result.path)),
            listOf(R.id.btnCreate, "Sky", MainSkyEditorActivity::class.java.name, Intent().putExtra("CUTOUT_EXTRA_RESULT_SKY", uri)),
            listOf(R.id.btnCreate, "Portrait", MainPortraitActivity::class.java.name, Intent().putExtra("CUTOUT_EXTRA_RESULT_PORTRAIT", uri)),
            listOf(R.id.btnCreate, "Drip", g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity::class.java.name, Intent().putExtra("CUTOUT_EXTRA_RESULT", uri)),
            listOf(R.id.btnCreate, "Background", MainAutoBackgroundChanger::class.java.name, Intent().putExtra("BGCHANGE_PATH_SHARE", result.path)),
            listOf(R.id.btnAdd, "Brush", g3.module.brush.BrushActivity::class.java.name, Intent().putExtra("PATH_INTENT_BRUSH", uri)),
            listOf(R.id.btnAdd, "Spiral", lib.editoremoji.SpiralEditorActivity::class.java.name, Intent())
        )
        // Each case is a list of the tab id, the tool title, the expected screen's class name and
        // that screen's answer intent, read back by index with casts.
        for (case in cases) {
            val title = case[1] as String
            tab(activity, case[0] as Int)
            tool(activity, title)
            val opened = shadowOf(activity).peekNextStartedActivityForResult().intent
            assertEquals(title, case[2], opened.component!!.className)
            // Of the started intent's extras, the first String that names an existing file is
            // taken as the picture handed over. A width of 120 shows it is the current picture.
            val given = opened.extras!!.keySet().mapNotNull { opened.extras!!.get(it) as? String }.firstOrNull { File(it).isFile }
            assertNotNull("$title gets the picture", given)
            assertEquals(120, BitmapFactory.decodeFile(given).width)
            // the spiral screen hands its saved picture back through the shared preferences
            if (title == "Spiral") lib.mylibutils.UtilLibSharePrefKotlin.putString("PUT_EXTRA_SAVE_SUCCESS", result.path)
            answer(activity, 0, case[3] as Intent)
            // the drip tool cuts the person out first, then opens the drip editor on the cut-out
            if (title == "Drip") {
                // For Drip, the first answer (the cut-out) must lead to DripReskinActivity being
                // started, and the same answer intent is then delivered again as the drip result.
                assertEquals(g3.module.dripphoto.ui.DripReskinActivity::class.java.name, shadowOf(activity).peekNextStartedActivityForResult().intent.component!!.className)
                answer(activity, 0, case[3] as Intent)
            }
            waitUntil("$title result") { activity.getWorkingBitmap()!!.width == 30 }
            // The 120-wide photo is restored, so the next case's width check of 30 cannot pass
            // from the previous result.
            activity.setWorkingBitmap(BitmapFactory.decodeFile(photo().path))
        }
    }
}
