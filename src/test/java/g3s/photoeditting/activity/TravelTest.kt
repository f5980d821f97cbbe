/*
 * Drives the travel feature under Robolectric, from the category screen into the travel editor.
 * Each test builds a bare host Activity and then CateTravelActivity with an Intent from it. It
 * then polls with waitUntil until the category list and the thumbnail pages appear.
 * editorWithAPerson chains several steps: the thumbnail click, the editor start, the picker result
 * and the cut-out screen's result. It ends with an EditTravelActivity holding exactly one sticker,
 * and three tests start from that state. The main looper is idled by hand after text changes and
 * results, so that work posted to it runs before each assertion.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import g3.module.moduletraveledit.stickerview.StickerView
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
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
import java.io.File
import g3.module.moduletraveledit.R as TravelR

/** Travel: the category screen as MenuActivity.onTravelBackground opens it, then the travel editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class TravelTest {

    @Test
    fun theSearchBoxGoesToTheMatchingCategory() {
        // The plain Activity is only the context that the category screen's Intent is built from.
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cate = Robolectric.buildActivity(CateTravelActivity::class.java, Intent(menu, CateTravelActivity::class.java)).setup().get()
        val categories = cate.findViewById<RecyclerView>(g3.module.modulecate.R.id.uiCateRcvCate)
        // The categories arrive asynchronously, so the test polls. A count of 2 ties this test to
        // a catalog of exactly two categories.
        waitUntil("the categories") { categories.adapter?.itemCount == 2 }
        val pager = cate.findViewById<androidx.viewpager.widget.ViewPager>(g3.module.modulecate.R.id.uiCateViewPage)
        val search = cate.findViewById<android.widget.EditText>(g3.module.modulecate.R.id.uiCateEditTextSearch)
        // "hill" is a keyword of the second category (mountain) only
        search.setText("hill")
        // Idling the main looper lets any work posted by the text change run before the pager's
        // page is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Pager index 1 is the second category's page.
        assertEquals(1, pager.currentItem)
        // "bien" is a keyword of the first (beach)
        search.setText("bien")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Changing the text again moves the pager back, so the search reselects a page on each
        // change rather than only the first time.
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun theAdRowTakesNoPictureAndEachPictureOpensItsOwnFile() {
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cate = Robolectric.buildActivity(CateTravelActivity::class.java, Intent(menu, CateTravelActivity::class.java)).setup().get()
        var thumbs: RecyclerView? = null
        waitUntil("the beach's three pictures") {
            // The category pages are fragments, so each fragment's view is searched for a
            // thumbnail list. The first list that has a view holder bound at adapter position 3 is
            // the beach page once its four rows are laid out.
            thumbs = cate.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(g3.module.modulecate.R.id.uiCateRcvImgThumb) }
                .firstOrNull { it.findViewHolderForAdapterPosition(3) != null }
            thumbs != null
        }
        // two pictures, the ad row, then the third picture
        assertEquals(4, thumbs!!.adapter!!.itemCount)
        // Adapter position 3 is the third picture, because the ad row sits at position 2.
        thumbs!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The image extra is URL-encoded, so each "/" in the asset path shows as %2F.
        // nextStartedActivity consumes the recorded intent.
        assertTrue(shadowOf(cate).nextStartedActivity.getStringExtra("KEY_IMAGE_SELECT")!!.contains("travel%2Fbeach%2F3.png"))
    }

    @Test
    fun thePersonFlipsCopiesAndDeletes() {
        val (editor, stickerView) = editorWithAPerson()
        val s = stickerView.stickers[0]
        // The centre of the sticker's own bitmap is mapped through its matrix to give the
        // on-screen point of the person. For example, a 30x50 bitmap gives (15, 25) before
        // mapping.
        val c = floatArrayOf(s.bitmap.width / 2f, s.bitmap.height / 2f).also { s.mMatrix.mapPoints(it) }
        // A DOWN and an UP at the same point, 50 ms apart, make a tap on the person before the
        // editing buttons are pressed.
        val touchAt = {
            val t = SystemClock.uptimeMillis()
            stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0))
            stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c[0], c[1], 0))
        }
        touchAt()
        // flip: the person's picture mirrored
        val before = stickerView.stickers[0].bitmap
        editor.findViewById<View>(g3.module.moduletraveledit.R.id.uiEditLayoutFlip).performClick()
        val after = stickerView.stickers[0].bitmap
        // A horizontal mirror moves the middle row's left-edge pixel to the right edge. This
        // comparison only holds if the flip keeps the bitmap's width.
        assertEquals(before.getPixel(0, before.height / 2), after.getPixel(after.width - 1, after.height / 2))
        // copy: two people; delete: one left
        touchAt()
        editor.findViewById<View>(g3.module.moduletraveledit.R.id.uiEditLayoutCopy).performClick()
        // Copy adds a second sticker to the same StickerView, so the count goes from 1 to 2.
        assertEquals(2, stickerView.stickers.size)
        editor.findViewById<View>(g3.module.moduletraveledit.R.id.uiEditLayoutDelete).performClick()
        assertEquals(1, stickerView.stickers.size)
    }

    /** The editor opened from the first category's first picture, with the person cut out and placed. */
    private fun editorWithAPerson(): Pair<EditTravelActivity, StickerView> {
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted before the gallery file is set up and picked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // setUpGallery returns the created files, and element 0 is the person photo that is passed
        // back as the picker's result.
        val person = setUpGallery("Camera/person.png")[0]
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cate = Robolectric.buildActivity(CateTravelActivity::class.java, Intent(menu, CateTravelActivity::class.java)).setup().get()

        // the categories of the catalog, and the first one's pictures
        val categories = cate.findViewById<RecyclerView>(g3.module.modulecate.R.id.uiCateRcvCate)
        waitUntil("the categories") { categories.adapter?.itemCount == 2 }
        var thumbs: RecyclerView? = null
        waitUntil("the first category's pictures") {
            thumbs = cate.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(g3.module.modulecate.R.id.uiCateRcvImgThumb) }
                .firstOrNull { it.findViewHolderForAdapterPosition(0) != null }
            thumbs != null
        }
        // Adapter position 0 is the first beach picture, which the assertions below check against
        // the started intent.
        thumbs!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toEditor = shadowOf(cate).nextStartedActivity
        assertEquals(EditTravelActivity::class.java.name, toEditor.component!!.className)
        assertTrue(toEditor.getStringExtra("KEY_IMAGE_SELECT")!!.contains("travel%2Fbeach%2F1.png"))

        // The editor is built from the exact intent the category screen recorded, so it receives
        // the app's own extras.
        val editor = Robolectric.buildActivity(EditTravelActivity::class.java, toEditor).setup().get()
        val stickerView = editor.findViewById<StickerView>(g3.module.moduletraveledit.R.id.uiEditImageManager)
        // the loading screen stays until the place's picture is in and blurred
        val loading = editor.findViewById<View>(g3.module.moduletraveledit.R.id.layoutLoadingOptimizeTravel)
        // Requiring width > 0 as well makes sure the StickerView has been laid out before touch
        // points are computed from it.
        waitUntil("the place's picture") { loading.visibility == View.GONE && stickerView.width > 0 }
        // add a person: the picker (one picture), then the cut-out of that picture
        tap(editor.findViewById(g3.module.moduletraveledit.R.id.uiEditAddPeople))
        val pick = shadowOf(editor).nextStartedActivityForResult
        // The picker must be started for a result under request code 1097. The editor's result
        // handling is keyed to that code.
        assertEquals(1097, pick.requestCode)
        // The fake picker result carries the person file's absolute path under
        // KEY_PATH_IMAGE_RESULT.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("KEY_PATH_IMAGE_RESULT", person.absolutePath))
        val toCut = shadowOf(editor).nextStartedActivityForResult
        // Clearing the recorded starts keeps later nextStartedActivity calls, such as the save
        // screen check, from returning stale intents.
        shadowOf(editor).clearNextStartedActivities()
        assertEquals(CutBackgroundHuaweiActivity::class.java.name, toCut.intent.component!!.className)
        // The real cut-out activity runs on the editor's intent. Its own result code and intent
        // are then relayed back to the editor as the answer.
        val cut = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, toCut.intent).setup().get()
        waitUntil("the cut-out") { cut.isFinishing }
        shadowOf(editor).receiveResult(toCut.intent, shadowOf(cut).resultCode, shadowOf(cut).resultIntent)
        waitUntil("the person on the place") { stickerView.stickers.size == 1 }
        // A further 200 ms of main-looper time lets delayed work after the sticker's arrival run
        // before the tests touch it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        return editor to stickerView
    }

    @Test
    fun aPersonCutOutGoesOnAPlaceAndTheResultIsSaved() {
        val (editor, stickerView) = editorWithAPerson()
        val people = stickerView.stickers[0].bitmap
        // cropped to the person: the picture's transparent margin is gone
        assertTrue(people.width < 40 && people.height < 60)
        // Shifting a pixel right by 24 bits leaves its alpha. A value of 255 at the top-middle and
        // left-middle pixels means the crop reaches opaque pixels on those edges.
        assertEquals(255, people.getPixel(people.width / 2, 0) ushr 24)
        assertEquals(255, people.getPixel(0, people.height / 2) ushr 24)

        // Save and share: the saved screen opens on the saved picture
        tap(editor.findViewById(g3.module.moduletraveledit.R.id.uiEditSave))
        var dialog: DialogFragment? = null
        // The dialog is found by its tag "save" once its view exists, because it appears only
        // after a fragment transaction runs.
        waitUntil("the save dialog") {
            dialog = editor.supportFragmentManager.findFragmentByTag("save") as DialogFragment?
            dialog?.view != null
        }
        tap(dialog!!.requireView().findViewById(g3.module.moduletraveledit.R.id.uiEditSaveAndShare))
        // peekNextStartedActivity does not consume the intent, so the next line can still take it.
        waitUntil("the saved screen") { shadowOf(editor).peekNextStartedActivity() != null }
        val saved = shadowOf(editor).nextStartedActivity
        assertEquals(SavedPhotoActivity::class.java.name, saved.component!!.className)
        val path = saved.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")!!
        assertTrue(File(path).exists())
        // The saved image has the StickerView's width, so the result is rendered at the view's
        // size.
        assertEquals(stickerView.width, BitmapFactory.decodeFile(path).width)
    }

    @Test
    fun eachBlendModeBlendsTheBlurredPlaceIntoThePersonAndBlurBlursThePlace() {
        val (editor, stickerView) = editorWithAPerson()
        // Each call renders the whole StickerView into a fresh ARGB bitmap, so it reflects the
        // blend mode selected at that moment.
        val draw = {
            android.graphics.Bitmap.createBitmap(stickerView.width, stickerView.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { stickerView.draw(android.graphics.Canvas(it)) }
        }
        val s = stickerView.stickers[0]
        val c = floatArrayOf(s.bitmap.width / 2f, s.bitmap.height / 2f).also { s.mMatrix.mapPoints(it) }
        val modes = listOf(TravelR.id.uiEditOverLay, TravelR.id.uiEditMultiple, TravelR.id.uiEditLighten,
            TravelR.id.uiEditScreen, TravelR.id.uiEditDarken, TravelR.id.uiEditAdd)
        // For each mode, the mode button is clicked and then the pixel at the person's on-screen
        // centre is read from a new drawing.
        val colours = modes.map {
            editor.findViewById<View>(it).performClick()
            draw().getPixel(c[0].toInt(), c[1].toInt())
        }
        // each mode gives the person its own colour, none the person's unblended one
        assertEquals(7, (colours + s.bitmap.getPixel(s.bitmap.width / 2, s.bitmap.height / 2)).distinct().size)
        // blur: the place's edge (a tenth of the way in) spreads out as the seek bar goes up
        val outside = { draw().getPixel((stickerView.width * 0.1f).toInt() - 6, stickerView.height / 2) ushr 24 }
        assertEquals(0, outside())
        editor.findViewById<View>(TravelR.id.uiEditBlur).performClick()
        // Setting progress to 100 in code drives the blur through the seek bar's change listener.
        editor.findViewById<android.widget.SeekBar>(TravelR.id.uiEditSeekBar).progress = 100
        assertTrue(outside() > 0)
    }
}
