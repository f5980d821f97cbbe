/*
 * Drives the home menu under Robolectric and checks where each entry point leads. Grid tiles and
 * most buttons start the image picker; the test answers it with a result intent, then asserts the
 * class of the next screen and the extras that carry the picked path. Results fed back to the menu
 * by request code must land on the saved screen or the photo editor. Other tests cover the intro
 * tutorial, the drawer links, the VIP offer, the exit dialog, the saved-photos list, the daily
 * reminder alarm and the remote-config defaults. Every started intent is taken from the
 * application's queue in start order, so each test has to consume them in the order the menu
 * starts them.
 */
package g3s.photoeditting.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dorrilia.activity.PickImageExtendsActivity
import com.example.hometravelreskinv1.data.ConfigDataSource
import com.example.hometravelreskinv1.ui.adapter.HomeDiscoveryAdapter
import com.orhanobut.hawk.Hawk
import g3.crophoto.libsticker.myobject.ContinueWith
import g3.moduleadsmanager.AdsManager
import g3s.photoeditting.R
import g3s.photoeditting.dialog.DialogConfirmExitApp
import g3s.photoeditting.tapOnScreen
import g3s.photoeditting.waitUntil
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import lib.mylibutils.UtilLibSharePrefKotlin

/** The home menu: each button and grid tile goes through the picker to its screen with the picked picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MenuActivityTest {

    /**
     * A getter, so each use reads the application Robolectric built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Camera permission is granted before the activity is built, so any check made during setup
     * sees it as granted. setup() takes the activity through create, start, resume and visible.
     */
    private fun menu(): MenuActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    }

    /**
     * Writes one byte so the file exists. Only these paths are compared and the files are never
     * decoded. Calling it again with the same name rewrites the same file and returns an equal
     * path, which the collage and PIP checks rely on.
     */
    private fun photo(name: String): String = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1)) }.absolutePath

    /** A finger down and up on the view, as the menu's touch listeners take a tap. */
    private fun tap(view: View) {
        // Both events use t as their down time, and the up event comes 50 ms later. They sit at
        // (0, 0) with no meta state.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** The next screen started (after the interstitial step, which ends at once without an ad). */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns from the queue, so each call consumes
        // exactly one start and a later call sees the following one.
        waitUntil("a screen to start") { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Checks that the picker opened with the expected mode, then answers it as the picker does. */
    private fun pick(menu: Activity, paths: List<String>, action: Int): Intent {
        val picker = nextStarted()
        assertEquals(PickImageExtendsActivity::class.java.name, picker.component!!.className)
        // The test uses mode 1 when one path comes back under KEY_PATH_IMAGE_RESULT and mode 0
        // when a list comes back under KEY_DATA_RESULT. The default of -1 makes a missing extra
        // fail the check.
        assertEquals(action, picker.getIntExtra("KEY_ACTION", -1))
        val result = Intent()
        if (action == 1) result.putExtra("KEY_PATH_IMAGE_RESULT", paths[0])
        else result.putStringArrayListExtra("KEY_DATA_RESULT", ArrayList(paths))
        // Delivers RESULT_OK to the menu's onActivityResult as if the picker had returned. The
        // screen the menu starts in reply is what pick returns.
        shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, result)
        return nextStarted()
    }

    /** A first start as a new user meets it: the splash, then each intro page left by a tap on Next once it is ready. */
    private fun passTheTutorial(menu: MenuActivity) {
        val pager = menu.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.mpOpenAppLayoutViewPage)
        waitUntil("the intro") { menu.findViewById<View>(R.id.llViewIntro).isShown }
        // Loops once for each page the pager's adapter holds, and waits for the pager to reach
        // that page before acting on it.
        for (page in 0 until pager.adapter!!.itemCount) {
            waitUntil("page $page") { pager.currentItem == page }
            // Advances the main looper's clock by 1500 ms and runs the tasks posted for that span,
            // so the Next button is ready before it is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
            tapOnScreen(menu.findViewById(R.id.mpOpenAppLayoutNextOne))
        }
        waitUntil("the tutorial to end") { !menu.isShowTutorial() }
    }

    /**
     * Compares the fully qualified class name of the intent's explicit component. An intent
     * without a component fails with a NullPointerException from !! rather than an assertion
     * message.
     */
    private fun assertScreen(cls: String, intent: Intent) = assertEquals(cls, intent.component!!.className)

    @Test
    fun everyGridTileOpensItsScreenWithThePickedPicture() {
        val menu = menu()
        // The tile list comes from the same data source the menu's grid shows, so index i here
        // matches position i in the adapter.
        val tiles = ConfigDataSource(menu).getDataDiscovery()!!
        val adapter = menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcViewTravel).adapter as HomeDiscoveryAdapter
        // Twelve tiles match the twelve named branches of the when below. A tile with any other
        // key ends the test as an unknown tile.
        assertEquals(12, tiles.size)
        val pkg = "g3s.photoeditting.activity."
        for ((i, tile) in tiles.withIndex()) {
            val path = photo("tile_$i.jpg")
            // Calls the adapter's click handler directly with the position and the tile, without
            // any view being touched.
            adapter.onItemClick(i, tile)
            when (tile.key) {
                "PHOTO_EDITOR" -> pick(menu, listOf(path), 1).let {
                    assertScreen(pkg + "PhotoEditorActivity", it)
                    assertEquals(path, it.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"))
                }
                "COLLAGE" -> pick(menu, listOf(path, photo("tile_b.jpg")), 0).let {
                    assertScreen(pkg + "PhotoEditorActivity", it)
                    assertEquals(listOf(path, photo("tile_b.jpg")), it.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"))
                }
                "AUTO_FILTER" -> pick(menu, listOf(path), 1).let {
                    assertScreen(pkg + "MainAutoFilter", it)
                    assertEquals(path, it.getStringExtra("MDSF_PATH_INTENT"))
                }
                "SPIRAL" -> pick(menu, listOf(path), 1).let {
                    assertScreen("lib.editoremoji.SpiralEditorActivity", it)
                    assertEquals(path, it.getStringExtra("KEY_PATH_FILE_EMOJI_EDITOR"))
                }
                "DRIP" -> pick(menu, listOf(path), 1).let {
                    assertScreen("g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity", it)
                    assertEquals(path, it.getStringExtra("path_intent"))
                }
                "MIRROR" -> pick(menu, listOf(path), 1).let {
                    assertScreen(pkg + "MainMirrorActivity", it)
                    assertEquals(path, it.getStringExtra("EXTRA_IMAGE_PATH_INPUT"))
                }
                "PIP" -> pick(menu, listOf(path, photo("tile_fg.jpg")), 0).let {
                    assertScreen(pkg + "MainPIPActivity", it)
                    assertEquals(path, it.getStringExtra("MPIP_PATH_INTENT_BACKGROUND"))
                    assertEquals(photo("tile_fg.jpg"), it.getStringExtra("MPIP_PATH_INTENT_FOREGROUND"))
                }
                "PORTRAIT" -> pick(menu, listOf(path), 1).let {
                    assertScreen(pkg + "MainPortraitActivity", it)
                    assertEquals(path, it.getStringExtra("PATH_INTENT_PORTRAIT"))
                }
                "GLITCH" -> assertScreen(pkg + "MainCameraGlitchActivity", nextStarted())
                "CREATIVE_COLLAGE" -> assertScreen(pkg + "PhotoStoryModuleListTemplateActivity", nextStarted())
                "FRAME" -> {
                    // Frame and creative frame open their own frame screen first. The frame path
                    // they return is passed to the editor under a key that differs for each of the
                    // two tiles.
                    val frames = nextStarted()
                    assertScreen(pkg + "PhotoFrameActivity", frames)
                    shadowOf(menu).receiveResult(frames, Activity.RESULT_OK, Intent().putExtra("BUNDLE_KEY_FRAME_PATH", path))
                    val editor = nextStarted()
                    assertScreen(pkg + "PhotoEditorActivity", editor)
                    assertEquals(path, editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"))
                }
                "CREATIVE_FRAME" -> {
                    val frames = nextStarted()
                    assertScreen(pkg + "PhotoCreativeActivity", frames)
                    shadowOf(menu).receiveResult(frames, Activity.RESULT_OK, Intent().putExtra("BUNDLE_KEY_FRAME_PATH", path))
                    val editor = nextStarted()
                    assertScreen(pkg + "PhotoEditorActivity", editor)
                    assertEquals(path, editor.getStringExtra("BUNDLE_KEY_PATH_FILE_CREATIVE_FRAME"))
                }
                else -> throw AssertionError("unknown tile ${tile.key}")
            }
        }
    }

    @Test
    fun everyMenuButtonOpensItsScreen() {
        val menu = menu()
        val pkg = "g3s.photoeditting.activity."
        // The three background buttons all open MainAutoBackgroundChanger. cate only names the
        // photo file, and the test checks that BGCHANGE_CATE_WILL_SHOW is present without checking
        // its value.
        for ((id, cate) in listOf(R.id.imgBGEffect to 1, R.id.imgBgColor to 2, R.id.imgBGBlur to 3)) {
            val path = photo("bg_$cate.jpg")
            tap(menu.findViewById(id))
            val screen = pick(menu, listOf(path), 1)
            assertScreen(pkg + "MainAutoBackgroundChanger", screen)
            assertEquals(path, screen.getStringExtra("PATH"))
            assertTrue(screen.hasExtra("BGCHANGE_CATE_WILL_SHOW"))
        }
        val emoji = photo("emoji.jpg")
        tap(menu.findViewById(R.id.imgBgEmoij))
        pick(menu, listOf(emoji), 1).let {
            assertScreen(pkg + "MainEmojiBackgroundActivity", it)
            assertEquals(emoji, it.getStringExtra("PATH"))
        }
        val sky = photo("sky.jpg")
        tap(menu.findViewById(R.id.imgBgSkys))
        pick(menu, listOf(sky), 1).let {
            assertScreen(pkg + "MainSkyEditorActivity", it)
            assertEquals(sky, it.getStringExtra("KEY_DATA"))
        }
        // Travel, camera and gallery open their screens with no picker. The camera screen must be
        // asked to save files as .jpg.
        tap(menu.findViewById(R.id.imgTravelHome))
        assertScreen(pkg + "CateTravelActivity", nextStarted())
        tap(menu.findViewById(R.id.rlCameraFilter))
        nextStarted().let {
            assertScreen(pkg + "MainCameraActivity", it)
            assertEquals(".jpg", it.getStringExtra("FORMAT_FILE_SAVE"))
        }
        tap(menu.findViewById(R.id.rlViewGallery))
        assertScreen(pkg + "ListFolderManagePhotoLibActivity", nextStarted())
    }

    @Test
    fun everyJobsResultComesBackToTheSavedScreen() {
        val menu = menu()
        val pkg = "g3s.photoeditting.activity."
        // a real picture per job, 4+i pixels wide, so the saved copy shows which job it came from
        fun png(i: Int): String = File(app.cacheDir, "job_$i.png").apply {
            // Job i writes a PNG 4 + i pixels wide and 3 high; for example, job 5 writes a 9 × 3
            // image.
            outputStream().use { Bitmap.createBitmap(4 + i, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.absolutePath
        fun uri(path: String) = Uri.fromFile(File(path))
        val share = "BGCHANGE_TYPE_CLICK_SHARE"
        val editor = "BGCHANGE_TYPE_CLICK_EDITOR"
        // request code -> (the screen's result for a path, the ContinueWith of the saved screen, or null: the photo editor opens)
        val jobs: List<Triple<Int, (String) -> Intent, ContinueWith?>> = listOf(
            Triple(8001, { p -> Intent().putExtra("MSTORY_PATH_SUCCESS", p) }, ContinueWith.POST_STORY),
            Triple(1112, { p -> Intent().putExtra("MPIP_PATH_SUCCESS", p) }, ContinueWith.PIP),
            Triple(1811, { p -> Intent().putExtra("EXTRA_IMAGE_PATH_OUTPUT", p) }, ContinueWith.MIRROR),
            Triple(2020, { p -> Intent().putExtra("BGCHANGE_PATH_SHARE", p).putExtra("BGCHANGE_TYPE_CLICK", share) }, ContinueWith.AUTO_CHANGER_BACKGROUND),
            Triple(1999, { p -> Intent().putExtra("BGCHANGE_PATH_SHARE", p).putExtra("BGCHANGE_TYPE_CLICK", share) }, ContinueWith.AUTO_CHANGER_BACKGROUND),
            Triple(1999, { p -> Intent().putExtra("BGCHANGE_PATH_SHARE", p).putExtra("BGCHANGE_TYPE_CLICK", editor) }, null),
            Triple(1002, { p -> Intent().putExtra("MDSF_PATH_SHARE", p).putExtra("MDSF_DATA_SUCCESS_POSITION", -1) }, ContinueWith.AUTO_FILTER),
            Triple(1002, { p -> Intent().putExtra("MDSF_PATH_SHARE", p).putExtra("MDSF_DATA_SUCCESS_NAME_EN", "Sketch").putExtra("MDSF_DATA_SUCCESS_POSITION", 2) }, null),
            Triple(1001, { p -> Intent().putExtra("MDSF_PATH_SHARE", p) }, ContinueWith.AUTO_DOUBLE_EXPOSURE),
            Triple(1001, { p -> Intent().putExtra("FDE_PATH_EDITOR", p) }, null),
            Triple(100, { p -> Intent().putExtra("CUTOUT_EXTRA_RESULT_SKY", Uri.parse(p)) }, ContinueWith.SKY),
            Triple(10010, { p -> Intent().putExtra("CUTOUT_EXTRA_RESULT_PORTRAIT", uri(p)) }, ContinueWith.PORTRAIT),
            Triple(1996, { p -> Intent().putExtra("INTERNAL_STORAGE_FILE_MOTION", p) }, ContinueWith.MOTION),
            Triple(1995, { p -> Intent().putExtra("INTERNAL_STORAGE_FILE_BLENDER", p) }, ContinueWith.BLENDER),
            Triple(1000, { p -> Intent().putExtra("CUTOUT_EXTRA_RESULT", uri(p)) }, ContinueWith.DRIP),
            Triple(10101, { p -> Intent().putExtra("PATH_INTENT_BRUSH", uri(p)) }, ContinueWith.BRUSH),
            Triple(2002, { p -> Intent().putExtra("CUTOUT_EXTRA_RESULT_DOUBLE_EXPOSURE", uri(p)) }, ContinueWith.DOUBLE_EXPOSURE),
            // the spiral editor hands its path back through the shared preferences, not the intent
            Triple(1010, { p -> UtilLibSharePrefKotlin.putString("PUT_EXTRA_SAVE_SUCCESS", p); Intent() }, ContinueWith.SPIRAL),
        )
        // Two jobs can share a request code, such as 1999 or 1002. The result extras alone decide
        // whether the menu opens the saved screen or the editor.
        for ((i, job) in jobs.withIndex()) {
            val (code, result, type) = job
            val path = png(i)
            // An intent with only an action stands in as the job's request. The start it causes is
            // consumed on the next line, so the following nextStarted returns only the menu's
            // reply to the result.
            val request = Intent("job $code")
            menu.startActivityForResult(request, code)
            nextStarted()
            shadowOf(menu).receiveResult(request, Activity.RESULT_OK, result(path))
            val next = nextStarted()
            // A null ContinueWith means the menu should open the photo editor on the same path it
            // was given.
            if (type == null) {
                assertScreen(pkg + "PhotoEditorActivity", next)
                assertEquals("$code", path, next.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"))
            } else {
                assertScreen(pkg + "SavedPhotoActivity", next)
                // The saved screen receives the job's ContinueWith as its int value. The request
                // code is the assertion message, so a failure names the job.
                assertEquals("$code", type.value, next.getIntExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", -1))
                // Decoding the saved path and matching its width to 4 + i proves the saved file
                // came from this job's picture. Job 0 (code 8001) must decode 4 pixels wide.
                assertEquals("$code", 4 + i, BitmapFactory.decodeFile(next.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")).width)
            }
        }
    }

    @Test
    fun drawerPrivacyFeedbackRateAndUnpaidVip() {
        val menu = menu()
        // The tutorial is passed first, so the drawer button is tapped on the menu as a returning
        // user sees it.
        passTheTutorial(menu)
        val drawer = menu.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)
        tapOnScreen(menu.findViewById(R.id.btnSettingMenu))
        // no frames are drawn here, so the drawer's slide is stepped as each frame would step it
        waitUntil("the drawer to open") { drawer.computeScroll(); drawer.isDrawerOpen(android.view.Gravity.END) }
        // Privacy opens a fixed web page through ACTION_VIEW.
        tapOnScreen(menu.findViewById(R.id.btnPrivacyMenu))
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://policy.example/home", it.dataString)
        }
        tapOnScreen(menu.findViewById(R.id.btnFeedbackMenu))
        nextStarted().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // Feedback opens a mailto: address built from the developer email string resource.
            assertEquals("mailto:" + menu.getString(R.string.email_developer), it.dataString)
        }
        tapOnScreen(menu.findViewById(R.id.btnRateUsMenu))
        // Rate asks for confirmation first. Only the positive button opens the store page, and
        // that page is built from the app's own package name.
        val sure = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(sure.isShowing)
        sure.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("http://play.google.com/store/apps/details?id=" + menu.packageName, it.dataString)
        }

        // VIP: the offer opens, buying reaches no store, and everything stays unpaid
        tap(menu.findViewById(R.id.btnVip))
        // The latest dialog is taken to be the VIP offer opened by the tap above.
        val vip = ShadowDialog.getLatestDialog()
        assertTrue(vip.isShowing)
        tap(vip.findViewById(R.id.mgLayoutFree7Day))
        // Only checks that some toast appeared. Its text is not compared.
        waitUntil("the billing message") { ShadowToast.getTextOfLatestToast() != null }
        tapOnScreen(menu.findViewById(R.id.btnRestoreMenu))
        // Runs every task queued on the main looper, so any callback from the restore tap has run
        // before the unpaid checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Hawk returns the false default when the key is absent, so this passes both when nothing
        // is stored and when false is stored.
        assertFalse(Hawk.get("KEY_PAY_ADS", false))
        assertFalse(AdsManager.getInstance().isPremium)
    }

    @Test
    fun theTutorialEndsByTapsOnNextAndTheNextStartAsksForARating() {
        passTheTutorial(menu())
        // The second menu is built in the same test, so it reads the state the first run stored.
        // It still reports the tutorial flow, but shows the rating splash in place of the intro
        // pages.
        val again = menu()
        assertTrue(again.isShowTutorial())
        assertTrue(again.findViewById<View>(R.id.llViewRateSplash).isShown)
        assertFalse(again.findViewById<View>(R.id.llViewIntro).isShown)
    }

    @Test
    fun backAsksWithTheExitDialogAndExitCloses() {
        val menu = menu()
        passTheTutorial(menu)
        menu.onBackPressed()
        // The exit dialog is found by its fragment tag once the back press has shown it. The
        // activity must not be finishing until its button is clicked.
        waitUntil("the exit dialog") { menu.supportFragmentManager.findFragmentByTag("Jordan") != null }
        val dialog = menu.supportFragmentManager.findFragmentByTag("Jordan") as DialogConfirmExitApp
        assertFalse(menu.isFinishing)
        dialog.requireView().findViewById<TextView>(R.id.btnExitApp).performClick()
        assertTrue(menu.isFinishing)
        assertNotNull(dialog)
    }

    @Test
    fun viewAllListsTheSavedPhotosNewestFirstAndTheDetailPagesThem() {
        // The save folder is emptied and recreated so that it holds only the three files written
        // below.
        val folder = File(g3s.photoeditting.AppConst.PATH_FILE_SAVE_PHOTO).apply { deleteRecursively(); mkdirs() }
        // Modification times of 1,000,000 ms and 2,000,000 ms set the order, so new.jpg must be
        // listed before old.jpg.
        val old = File(folder, "old.jpg").apply { writeBytes(byteArrayOf(1)); setLastModified(1_000_000L) }
        val new = File(folder, "new.jpg").apply { writeBytes(byteArrayOf(1)); setLastModified(2_000_000L) }
        // A file that is not a photo, which must be left out: the grid must count 2 items, not 3.
        File(folder, "notes.txt").writeText("not a photo")

        val list = Robolectric.buildActivity(ListFolderManagePhotoLibActivity::class.java).setup().get()
        assertEquals(listOf(new.absolutePath, old.absolutePath), ListFolderManagePhotoLibActivity.getListSortedPaths())
        assertEquals(View.GONE, list.findViewById<View>(R.id.txtEmptyListFolder).visibility)
        val grid = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcListFolderPhoto)
        assertEquals(2, grid.adapter!!.itemCount)
        // With no window to draw in, an explicit 360 × 640 measure and layout makes the
        // RecyclerView create and bind its view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 360, 640)
        // Position 1 is the older photo, because the list is sorted newest first.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detailIntent = nextStarted()
        assertScreen(DetailPhotoManagerLibActivity::class.java.name, detailIntent)
        assertEquals(1, detailIntent.getIntExtra("POSITION_IMAGE_VIEWPAGER", -1))

        val detail = Robolectric.buildActivity(DetailPhotoManagerLibActivity::class.java, detailIntent).setup().get()
        // The zero-based position 1 is shown to the user as "2 / 2".
        assertEquals("2 / 2", detail.findViewById<TextView>(R.id.txtCountDetailPhoto).text.toString())
    }

    @Test
    fun leavingTheMenuSetsTheReminderAndOpeningItCancelsIt() {
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        val controller = Robolectric.buildActivity(MenuActivity::class.java).setup()
        // Captured before the activity is torn down, so the alarm time is compared against a
        // moment earlier than the scheduling.
        val before = System.currentTimeMillis()
        controller.pause().stop().destroy()
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)
        // The reminder must fire no earlier than a day (86,400,000 ms) after before, less 60,000
        // ms of slack, that is, at or after before + 86,340,000.
        assertTrue(alarm!!.triggerAtTime >= before + 86_400_000L - 60_000L)
        assertEquals("g3s.photoeditting.notification.AlarmReceiver",
            shadowOf(alarm.operation).savedIntent.component!!.className)

        // Building and starting a new menu must cancel the pending reminder, leaving no scheduled
        // alarms.
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun remoteConfigAnswersFromItsDefaultsAndTheMenuKeepsIt() {
        val menu = menu()
        // Lets the remote-config callbacks run, so Hawk holds the JSON built from the defaults
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val data = Hawk.get("KEY_SAVE_DATA_REMOTE_CONFIG", "")
        val config = com.google.gson.Gson().fromJson(data, g3s.photoeditting.obj.DataRemoteConfig::class.java)
        // Gson maps the stored JSON onto DataRemoteConfig. The native ad type for the menu must
        // come out as ADMOB from the defaults.
        assertEquals("ADMOB", config.type_ads_native_menu)

        var failed = false
        // A key that does not exist must lead the fetch to call OnFail, which sets the flag
        // checked once the looper has been idled.
        lib.myfirebase.MyFirebase.initFirebaseRemote(menu, R.xml.remote_config_defaults, "no_such_key", false, object : lib.myfirebase.OnFetch {
            override fun OnSuccess(data: String) {}
            override fun OnFail() { failed = true }
        })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(failed)
    }
}
