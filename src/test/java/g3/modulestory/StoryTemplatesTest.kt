/*
 * Exercises the story template list and the story editor opened from it. openList() starts the
 * list as a caller would and waits for its three category rows, which come from a catalog fetched
 * over HTTP. Because that loading is asynchronous, waitFrames advances the main looper clock in 20
 * ms steps while real time passes, for up to 15 s. The editor is built from the intent the list
 * started with request code 1002. Its slots are filled by delivering the picker's result directly,
 * without building the picker. The tests cover badges, favourites, saving, lock prompts, the
 * unlock rules and the unreachable-catalog path.
 */
package g3.modulestory

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrilia.activity.PickImageExtendsActivity
import com.g3.libstoryui.R
import com.g3.libstoryui.module.StoryListTemplateModule
import com.g3.libstoryui.network.DataPhotoObject
import com.g3.libstoryui.network.PhotoObject
import com.g3.libstoryui.utils.TemplateStoryCacheData
import com.google.android.material.snackbar.Snackbar
import g3.modulestory.activity.StoryMainActivity
import g3.modulestory.activity.billing.PhotoStoryGetPremiumActivity
import g3.modulestory.view.StoryView
import g3s.photoeditting.GlobalApplication
import g3s.photoeditting.activity.PhotoStoryMainActivity
import g3s.photoeditting.activity.PhotoStoryModuleListTemplateActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
import lib.managerstorage.StorageHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The story templates (started as MenuActivity starts them) and the story editor on a chosen template. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryTemplatesTest {

    /** MenuActivity.onPosterStory: startActivityForResult(Intent(this, PhotoStoryModuleListTemplateActivity), 8001). */
    private fun openList(): PhotoStoryModuleListTemplateActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalApplication.initKeyAds(host) // as the launcher (LoadingActivity) does
        // The started intent is taken from the host's shadow and used to build the list, so its
        // component and extras match a real start.
        host.startActivityForResult(Intent(host, PhotoStoryModuleListTemplateActivity::class.java), 8001)
        val started = shadowOf(host).nextStartedActivityForResult
        val list = Robolectric.buildActivity(PhotoStoryModuleListTemplateActivity::class.java, started.intent).setup().get()
        // Three catalog categories are expected. childCount > 0 makes sure rows are laid out
        // before the helpers look them up.
        waitFrames("the categories") { rows(list).adapter?.itemCount == 3 && rows(list).childCount > 0 }
        return list
    }

    /**
     * Like waitUntil, but lets the clock run (frames, so layouts happen) and allows for a busy
     * machine: the catalog and pictures come over HTTP.
     */
    private fun waitFrames(what: String, condition: () -> Boolean) {
        // The deadline is wall time, not looper time, so 15 s bounds the real wait however far the
        // looper clock is moved.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 20 ms, running delayed posts and frames, then
            // sleeps 10 ms so background threads can deliver. The assertion after the loop
            // rechecks the condition and reports a timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.rvListTemplate)

    private fun row(list: Activity, position: Int): View {
        // Rows outside the viewport have no view holder, so scrolling and idling first let
        // findViewHolderForAdapterPosition return one; the !! fails if the row is still unbound.
        rows(list).scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return rows(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each category row holds a horizontal RecyclerView of its templates.
     */
    private fun strip(list: Activity, position: Int) = row(list, position).findViewById<RecyclerView>(R.id.rvCateStory)

    private fun grid(list: Activity) = list.findViewById<RecyclerView>(R.id.rvTemplateStory)

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * count is the number of templates the category has. The wait ends only when the grid shows
     * exactly that many children.
     */
    private fun openCategory(list: Activity, position: Int, count: Int) {
        row(list, position).findViewById<View>(R.id.btnShowAllCateStory).performClick()
        idle(500)
        waitFrames("the template grid") { grid(list)?.childCount == count }
    }

    /** Chooses a template of a category; returns the editor it opens, with its template shown. */
    private fun chooseTemplate(list: PhotoStoryModuleListTemplateActivity, category: Int, count: Int): PhotoStoryMainActivity {
        openCategory(list, category, count)
        // Position 0 of the grid is the chosen template; the list must answer by starting the
        // editor for result with code 1002.
        grid(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(1002, started.requestCode)
        assertEquals(PhotoStoryMainActivity::class.java.name, started.intent.component!!.className)
        val editor = Robolectric.buildActivity(PhotoStoryMainActivity::class.java, started.intent).setup().get()
        // The story view's layout-params width must lie between 1 and 9999. That excludes zero and
        // the negative MATCH_PARENT and WRAP_CONTENT values, and the positive measured width shows
        // layout has run.
        waitFrames("the template") { storyView(editor).layoutParams.width in 1 until 10000 && storyView(editor).width > 0 }
        return editor
    }

    private fun storyView(editor: Activity) = editor.findViewById<StoryView>(g3.modulestory.R.id.storyMainView)

    private fun tap(view: View, x: Float, y: Float) {
        // Down and up share coordinates and are 10 ms apart, a short tap; the 300 ms idle lets
        // click handling and posted work run.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        idle(300)
    }

    /** Taps the template's first slot, and answers the picker it opens with the picture. */
    private fun fillFirstSlot(editor: Activity, picture: String) {
        val view = storyView(editor)
        // A tap at the centre of the story view is what opens the picker here.
        tap(view, view.width / 2f, view.height / 2f)
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PickImageExtendsActivity::class.java.name, pick.intent.component!!.className)
        // The picker result carries the picture path under the picker's result key, as the editor
        // reads it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra(PickImageExtendsActivity.KEY_PATH_IMAGE_RESULT, picture))
    }

    @Test
    fun listsTemplatesByCategoryWithTheirLocksAndKeepsFavourites() {
        val list = openList()

        // Categories keep the catalog's order, so position 0 is Birthday.
        assertEquals("Birthday", row(list, 0).findViewById<TextView>(R.id.txtTitleCateStory).text.toString())
        // free, video and in-app categories, marked as the catalog says
        val badge = { position: Int -> strip(list, position).getChildAt(0).findViewById<View>(R.id.rootItemTypeChooseStory).visibility }
        assertEquals(View.GONE, badge(0))
        assertEquals(View.VISIBLE, badge(1))
        assertEquals(View.VISIBLE, badge(2))

        openCategory(list, 0, 2)
        assertEquals("Birthday (2)", list.findViewById<TextView>(R.id.txtTitleTemplateStory).text.toString())
        // Marking the second Birthday template a favourite and going back makes the list rebuild
        // with a fourth row, placed first. The favourites cache then holds exactly that template,
        // whose folder is birthday_2.
        grid(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnFavouriteStory).performClick()
        list.onBackPressed()
        idle(500)

        waitFrames("the favourites row") { rows(list).adapter?.itemCount == 4 }
        assertEquals(list.getString(R.string.storyui_favourite), row(list, 0).findViewById<TextView>(R.id.txtTitleCateStory).text.toString())
        assertEquals("birthday_2", TemplateStoryCacheData.getListFavourite()!!.single().folderName)
    }

    @Test
    fun choosingAFreeTemplateOpensTheEditorWhereAPhotoAFilterAndAStickerAreSaved() {
        // setUpGallery returns the created files; the first one fills the slot.
        val picture = setUpGallery("Camera/a.png")[0]
        val list = openList()
        val editor = chooseTemplate(list, 0, 2)

        fillFirstSlot(editor, picture.absolutePath)
        // the slot's filter button (top right of the slot), then the "Mono" filter
        val view = storyView(editor)
        tap(view, view.width * 0.66f, view.height * 0.25f)
        // The filter bar must be visible before its second entry is clicked.
        assertEquals(View.VISIBLE, editor.findViewById<View>(g3.modulestory.R.id.storyMainFilterBar).visibility)
        (editor.findViewById<android.view.ViewGroup>(g3.modulestory.R.id.storyMainListFilter)).getChildAt(1).performClick()
        // a sticker from the sticker library
        editor.findViewById<View>(g3.modulestory.R.id.storyMainBtnSticker).performClick()
        val pager = editor.findViewById<androidx.viewpager.widget.ViewPager>(g3.modulestory.R.id.viewpagerSticker)
        // Sticker pages load asynchronously, so the first page may be missing or empty at first.
        // The as? cast and ?: 0 let the wait poll without throwing.
        waitFrames("the stickers") { ((pager.getChildAt(0) as? RecyclerView)?.childCount ?: 0) > 0 }
        (pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val stickers = editor.findViewById<com.xiaopo.flying.sticker.StickerView>(g3.modulestory.R.id.storyMainStickerView)
        waitFrames("the sticker on the story") { stickers.stickerCount == 1 }
        // Choosing a sticker also closes the sticker library.
        assertEquals(View.GONE, editor.findViewById<View>(g3.modulestory.R.id.storyMainLayoutLibSticker).visibility)
        editor.findViewById<View>(g3.modulestory.R.id.storyMainBtnSave).performClick()

        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val path = shadowOf(editor).resultIntent.getStringExtra("MSTORY_PATH_SUCCESS")!!
        val story = BitmapFactory.decodeFile(path)
        // The saved story has the story view's on-screen width.
        assertEquals(view.width, story.width)
        val photo = story.getPixel(story.width / 2, story.height / 2)
        // The filter is checked through equal red, green and blue at the centre. Red above 60
        // keeps a black or empty slot from passing.
        assertTrue("grey photo in the slot", Color.red(photo) == Color.green(photo) && Color.green(photo) == Color.blue(photo) && Color.red(photo) > 60)
        // The pixel at (2, 2) must keep exactly rgb(0xE9, 0x1E, 0x63) in the saved file.
        assertEquals(Color.rgb(0xE9, 0x1E, 0x63), story.getPixel(2, 2))

        // the list relays the editor's result to MenuActivity
        shadowOf(list).receiveResult(Intent(list, PhotoStoryMainActivity::class.java), Activity.RESULT_OK, shadowOf(editor).resultIntent)
        // Both the result code and the path under MSTORY_PATH_SUCCESS must come back out as the
        // list's own result.
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals(path, shadowOf(list).resultIntent.getStringExtra("MSTORY_PATH_SUCCESS"))
    }

    @Test
    fun theEditorSavesNothingUntilASlotHasAPhoto() {
        // No slot has a photo yet, so saving must keep the editor open and show a toast instead.
        val editor = chooseTemplate(openList(), 0, 2)

        editor.findViewById<View>(g3.modulestory.R.id.storyMainBtnSave).performClick()

        assertFalse(editor.isFinishing)
        assertEquals(editor.getString(g3.modulestory.R.string.story_add_photo_first), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLockedTemplateAsksForAVideoOrAPurchaseAndStaysLocked() {
        val picture = setUpGallery("Camera/a.png")[0]
        val list = openList()

        // Category 1 has one template. Saving with a photo in it still does not finish after a
        // second of looper time, and no result is set.
        val videoEditor = chooseTemplate(list, 1, 1)
        fillFirstSlot(videoEditor, picture.absolutePath)
        videoEditor.findViewById<View>(g3.modulestory.R.id.storyMainBtnSave).performClick()
        idle(1000)
        assertFalse(videoEditor.isFinishing)
        assertNull(shadowOf(videoEditor).resultIntent)

        // Back returns from the grid to the rows before category 2 can be opened.
        list.onBackPressed()
        idle(500)
        val inAppEditor = chooseTemplate(list, 2, 1)
        fillFirstSlot(inAppEditor, picture.absolutePath)
        inAppEditor.findViewById<View>(g3.modulestory.R.id.storyMainBtnSave).performClick()
        // Saving the in-app template starts the premium screen for result; cancelling it leaves
        // the editor open with no result.
        val premium = shadowOf(inAppEditor).nextStartedActivityForResult
        assertEquals(PhotoStoryGetPremiumActivity::class.java.name, premium.intent.component!!.className)
        shadowOf(inAppEditor).receiveResult(premium.intent, Activity.RESULT_CANCELED, null)
        assertFalse(inAppEditor.isFinishing)
        assertNull(shadowOf(inAppEditor).resultIntent)
    }

    @Test
    fun vipAdsUnlocksVideoTemplatesOnlyAndPremiumUnlocksAll() {
        val list = openList()
        // From the assertions, processOneCate with (false, true) sets a type-1 category and its
        // template to 0 but leaves a type-2 category at 2. With (true, false) the type-2 template
        // becomes 0 too.
        val module = StoryListTemplateModule(list)
        // cate builds a category holding one template, both with the given type.
        fun cate(type: Int) = PhotoObject().apply {
            this.type = type
            listDataPhoto = mutableListOf(DataPhotoObject().apply { this.type = type })
        }
        val video = cate(1)
        val inApp = cate(2)
        module.processOneCate(video, false, true)
        module.processOneCate(inApp, false, true)
        assertEquals(0, video.type)
        assertEquals(0, video.listDataPhoto!![0].type)
        assertEquals(2, inApp.type)
        module.processOneCate(inApp, true, false)
        assertEquals(0, inApp.listDataPhoto!![0].type)
    }

    @Test
    fun anUnreachableCatalogShowsTheFailureMessage() {
        // The current host setting is restored in finally so later tests reach the content server
        // again.
        val server = System.getProperty(StorageHost.PROPERTY)
        // The catalog host is pointed at a loopback port where the request is expected to fail.
        System.setProperty(StorageHost.PROPERTY, "http://127.0.0.1:9")
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            val list = Robolectric.buildActivity(PhotoStoryModuleListTemplateActivity::class.java,
                Intent(host, PhotoStoryModuleListTemplateActivity::class.java)).setup().get()
            waitUntil("the failure message") { list.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
            assertEquals(list.getString(R.string.data_upload_failed),
                list.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
            // The failure shows as a Snackbar message, and the rows adapter stays empty.
            assertEquals(0, rows(list).adapter!!.itemCount)
        } finally {
            System.setProperty(StorageHost.PROPERTY, server)
        }
    }
}
