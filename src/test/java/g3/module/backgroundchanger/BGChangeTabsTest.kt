/*
 * Tests each tab of the background changer by opening the screen on a category through
 * BGCHANGE_CATE_WILL_SHOW and checking which home page is current. Each test then picks a row,
 * runs the item's detail screen, saves there, and delivers the detail result back by hand. home
 * and pageList only wait: the first until the home layout is visible, the second until a given
 * page fragment of a tab pager has a view. chooseAndSave chains click, detail start, a readiness
 * check, Save and delivery. assertResult then checks what every save returns (RESULT_OK, the
 * editor click type, the unchanged person) before running a per-test check on the background pixel
 * (1, 1). One test recreates the activity to check that the background pages are listed again.
 */
package g3.module.backgroundchanger

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.content.Intent
import g3.module.backgroundchanger.BgChangeTestSupport.cutOut
import g3.module.backgroundchanger.BgChangeTestSupport.deliver
import g3.module.backgroundchanger.BgChangeTestSupport.open
import g3.module.backgroundchanger.BgChangeTestSupport.pickedPhoto
import g3.module.backgroundchanger.BgChangeTestSupport.rows
import g3.module.backgroundchanger.BgChangeTestSupport.run
import g3.module.backgroundchanger.BgChangeTestSupport.saved
import g3.module.backgroundchanger.BgChangeTestSupport.waitFor
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.BGChangeActivityV2
import g3.module.backgroundchanger.reskin.adapter.ViewPageAdapter
import g3.module.backgroundchanger.reskin.dialog.BGChangeBackgroundDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeBlurDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorGradientDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorSingleDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeEffectDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeEmojiDetailActivity
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoChangeFragment
import g3s.photoeditting.activity.MainEmojiBackgroundActivity
import android.graphics.Color
import g3s.photoeditting.activity.MainAutoBackgroundChanger
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Each tab lists its items; an item opens its screen, whose Save returns the person over the new background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BGChangeTabsTest {
    /**
     * The colour of the picked photo. It is checked both as the person, who is left untouched, and
     * as the blurred background of a one-colour photo.
     */
    private val orange = android.graphics.Color.rgb(200, 120, 40)

    /** The home screen, once built on the cut-out. */
    private fun home(screen: Activity): ViewPager {
        // Waits for rootHome to become visible before the home pager is read.
        waitUntil("the home screen") { screen.findViewById<View>(R.id.rootHome).visibility == View.VISIBLE }
        return screen.findViewById(R.id.vpHomeBgChange)
    }

    /** The list of page [page] of a tab's pager. */
    private fun pageList(screen: Activity, pagerId: Int, page: Int = 0): RecyclerView {
        home(screen)
        waitUntil("the tab's pages") {
            val adapter = screen.findViewById<ViewPager>(pagerId)?.adapter as? ViewPageAdapter
            // count > page is checked before getItem(page), so a page the adapter does not have
            // yet is never asked for; view != null means that page's fragment has been created.
            adapter != null && adapter.count > page && adapter.getItem(page).view != null
        }
        return (screen.findViewById<ViewPager>(pagerId).adapter as ViewPageAdapter).getItem(page).requireView()
            .findViewById(R.id.recycleStaticPhoto)
    }

    private fun assertResult(screen: BGChangeActivityV2, check: (Bitmap) -> Unit) {
        waitUntil("the result") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        // The extra tells the caller which action ended the screen; saving from a detail screen
        // reports the editor value.
        assertEquals("BGCHANGE_TYPE_CLICK_EDITOR", result.getStringExtra("BGCHANGE_TYPE_CLICK"))
        val picture = saved(result)
        // the person (the middle of the photo) stays as it was
        assertEquals(orange, picture.getPixel(picture.width / 2, picture.height * 2 / 3))
        // The per-test check runs only after the common checks above have passed.
        check(picture)
    }

    @Test
    fun effectTabListsEffectsAndSavesTheChosenOne() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_EFFECT.ordinal)

        // Effects are listed on the first page of vpEffectPhoto.
        val effects = rows(pageList(screen, R.id.vpEffectPhoto), 2)
        effects[0].performClick()
        val started = waitFor(screen, "the effect screen")
        val detail = run(BGChangeEffectDetailActivity::class.java, started)
        waitUntil("the effect") { detail.findViewById<View>(R.id.bgchange_dialog_editor_img_photo).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.viewSave).performClick()
        waitUntil("the saved picture") { detail.isFinishing }
        deliver(detail, started, screen)

        assertResult(screen) { picture ->
            // around the person: the photo screened with the blue effect
            val corner = picture.getPixel(1, 1)
            // Screen blending gives 255 - (255-a)(255-b)/255 for each channel. The orange's blue
            // of 40, screened with a blue of 255, gives 255, so a strong blue in the effect raises
            // the corner's blue well above 150 and moves it off orange.
            assertNotEquals(orange, corner)
            assertTrue(android.graphics.Color.blue(corner) > 150)
        }
    }

    /** Opens the item's screen from the row, saves there, and passes the result back. */
    private fun <T : Activity> chooseAndSave(screen: BGChangeActivityV2, row: View, type: Class<T>, ready: (T) -> Boolean) {
        row.performClick()
        val started = waitFor(screen, "the item's screen")
        // Checks that the row starts the expected detail class before building it, so a wrong
        // screen fails here rather than inside ready.
        assertEquals(type.name, started.intent.component!!.className)
        val detail = run(type, started)
        // ready is the per-type condition for the preview having loaded; Save is pressed only once
        // it holds.
        waitUntil("the item's preview") { ready(detail) }
        detail.findViewById<View>(R.id.viewSave).performClick()
        waitUntil("the saved picture") { detail.isFinishing }
        deliver(detail, started, screen)
    }

    /**
     * The background and blur detail screens add their preview as a child of ivBgChangeDialog.
     */
    private fun previewShown(detail: Activity) = (detail.findViewById<ViewGroup>(R.id.ivBgChangeDialog)).childCount > 0

    @Test
    fun changeBackgroundTabListsPicturesAndSavesTheChosenOne() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        // The home pager opens on the page for the requested category: in these tests background
        // is 2, blur 1, emoji 3 and colour 4.
        assertEquals(2, home(screen).currentItem)

        val pictures = rows(pageList(screen, R.id.vpChangePhoto), 2)
        // The second picture is chosen, the same one the favorites test likes.
        chooseAndSave(screen, pictures[1], BGChangeBackgroundDetailActivity::class.java, ::previewShown)

        // the second picture of the catalog is purple (80 40 C0)
        assertResult(screen) { picture -> assertEquals(Color.rgb(0x80, 0x40, 0xC0), picture.getPixel(1, 1)) }
    }

    @Test
    fun changeBackgroundPicturesStayListedWhenTheScreenIsRecreated() {
        // The screen is built by hand rather than through open so that the controller is kept for
        // recreate.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainAutoBackgroundChanger::class.java)
            .putExtra("PATH", pickedPhoto().absolutePath)
            .putExtra("BGCHANGE_CATE_WILL_SHOW", BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        val controller = Robolectric.buildActivity(MainAutoBackgroundChanger::class.java, intent).setup()
        // The first page is filled once before recreation, so its fragments exist to be restored.
        rows(pageList(cutOut(controller.get()), R.id.vpChangePhoto), 2)

        // a rotation: the system rebuilds the screen and the pages it kept
        controller.recreate()
        // After recreate, controller.get() is the new instance, and cutOut is run on it because
        // that instance asks for the cut-out again.
        val screen = cutOut(controller.get())
        home(screen)
        // Unlike pageList, this finds the visible page through the fragment manager, as the
        // resumed ItemPhotoChangeFragment, and not through the pager's adapter.
        var shown: ItemPhotoChangeFragment? = null
        waitUntil("the shown page") {
            shown = screen.supportFragmentManager.fragments.filterIsInstance<ItemPhotoChangeFragment>().firstOrNull { it.isResumed }
            shown?.view != null
        }
        // The restored page must list at least two pictures again.
        rows(shown!!.requireView().findViewById(R.id.recycleStaticPhoto), 2)
    }

    @Test
    fun blurTabListsLevelsAndSavesTheBlurredPhotoBehind() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_BLUR.ordinal)

        assertEquals(1, home(screen).currentItem)
        // Blur levels sit directly in rvBlur, not in a pager.
        val levels = rows(screen.findViewById(R.id.rvBlur), 2)
        // once the preview shows, back on the first level stays on it
        chooseAndSave(screen, levels[0], BGChangeBlurDetailActivity::class.java) { detail ->
            previewShown(detail) && run {
                tap(detail.findViewById(R.id.ivBackView))
                assertEquals("1/11", detail.findViewById<TextView>(R.id.txtNumber).text.toString())
                true
            }
        }

        // the photo is one colour, so its blur is that colour too
        assertResult(screen) { picture -> assertEquals(orange, picture.getPixel(1, 1)) }
    }

    @Test
    fun emojiTabListsEmojiAndSavesThemBehindThePerson() {
        // MainEmojiBackgroundActivity is started with request code 1999 instead of the default
        // 2020.
        val screen = open(MainEmojiBackgroundActivity::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_EMOJI.ordinal, 1999)
        assertEquals(3, home(screen).currentItem)

        // The emoji are in rvEmoji, a list rather than a pager.
        val emoji = rows(screen.findViewById(R.id.rvEmoji), 2)
        chooseAndSave(screen, emoji[0], BGChangeEmojiDetailActivity::class.java) { detail ->
            detail.findViewById<android.widget.ImageView>(R.id.ivBgChangeEmoji).drawable != null
        }

        // the first emoji is yellow (F0 D0 20)
        assertResult(screen) { picture -> assertEquals(Color.rgb(0xF0, 0xD0, 0x20), picture.getPixel(1, 1)) }
    }

    @Test
    fun colourTabSavesASingleColourBehindThePerson() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_COLOR.ordinal)
        assertEquals(4, home(screen).currentItem)

        val colours = rows(pageList(screen, R.id.vpColorPhoto), 2)
        // { true } means the colour detail screen needs no wait before Save.
        chooseAndSave(screen, colours[0], BGChangeColorSingleDetailActivity::class.java) { true }

        // the first single colour is 95 BE DC
        assertResult(screen) { picture -> assertEquals(Color.rgb(0x95, 0xBE, 0xDC), picture.getPixel(1, 1)) }
    }

    @Test
    fun colourTabSavesAGradientBehindThePerson() {
        val screen = open(MainAutoBackgroundChanger::class.java, pickedPhoto().absolutePath, BGChangeTypeCate.TYPE_COLOR.ordinal)
        // Waiting for page 0 to list rows makes sure the colour tab is built before its title
        // strip is clicked.
        rows(pageList(screen, R.id.vpColorPhoto), 2)
        // the title strip's second tab: gradients
        rows(screen.findViewById(R.id.rvColorTitle), 2)[1].performClick()
        // Page 1 of vpColorPhoto holds the gradients once the second title is selected.
        val gradients = pageList(screen, R.id.vpColorPhoto, 1)
        // The gradient page is only required to show one row, and its first row is chosen.
        chooseAndSave(screen, rows(gradients, 1)[0], BGChangeColorGradientDetailActivity::class.java) { true }

        assertResult(screen) { picture ->
            // a gradient: the top and the bottom of the background differ
            assertNotEquals(picture.getPixel(1, 1), picture.getPixel(1, picture.height - 2))
        }
    }
}
