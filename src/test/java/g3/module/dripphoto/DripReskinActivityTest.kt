/*
 * Drives the drip editor along the home menu's path. The menu's drip tile asks for a picture, the
 * test answers as the picker would, the cut-out screen runs on it and hands back its result, and
 * the menu then opens the drip editor for a result. Each step uses the intent the previous screen
 * recorded, so the calls must happen in that order. The tests check a saved drip picture on a
 * chosen colour and background, the notice for a picture without a person, closing on a missing
 * file or a refused storage permission, and the dialog on back. Pictures are read by drawing views
 * into bitmaps after idling the main looper.
 */
package g3.module.dripphoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.hometravelreskinv1.data.ConfigDataSource
import com.example.hometravelreskinv1.ui.adapter.HomeDiscoveryAdapter
import g3.module.dripphoto.ui.DripReskinActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3s.photoeditting.activity.MenuActivity
import g3s.photoeditting.activity.SavedPhotoActivity
import g3s.photoeditting.setUpGallery
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The drip editor, started on a person cut-out from the menu's drip tile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripReskinActivityTest {

    @Before
    fun grantAndConnect() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // networks carry their type names, as a phone reports them (the editor leaves when offline)
        for (info in app.getSystemService(ConnectivityManager::class.java).allNetworkInfo) {
            // Writes the private type name straight onto each NetworkInfo the connectivity service
            // lists: the Wi-Fi one becomes WIFI and every other one becomes MOBILE.
            ReflectionHelpers.setField(info, "mTypeName", if (info.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE")
        }
    }

    /**
     * Kept so a test can pass the drip editor's result back to the menu that opened it.
     */
    private lateinit var menu: MenuActivity

    /** From the home menu's drip tile: the picked picture is cut out, then the drip editor opens on the cut-out. */
    private fun startDrip(picture: File): DripReskinActivity {
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val tiles = ConfigDataSource(menu).getDataDiscovery()!!
        // The tile is found by its key rather than its position, then clicked through the home
        // list's adapter the way a tap would.
        val tile = tiles.indexOfFirst { it.key == "DRIP" }
        (menu.findViewById<RecyclerView>(g3s.photoeditting.R.id.rcViewTravel).adapter as HomeDiscoveryAdapter).onItemClick(tile, tiles[tile])
        // The first screen the menu starts is the picker; answering it with KEY_PATH_IMAGE_RESULT
        // sends the menu on to the cut-out screen.
        shadowOf(menu).receiveResult(started(menu).intent, Activity.RESULT_OK, Intent().putExtra("KEY_PATH_IMAGE_RESULT", picture.absolutePath))
        val cutStart = started(menu)
        val cut = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, cutStart.intent).setup().get()
        // The cut-out screen finishes by itself once it has handled the picture, and its result
        // intent is passed back unchanged.
        waitUntil("the cut-out") { cut.isFinishing }
        shadowOf(menu).receiveResult(cutStart.intent, Activity.RESULT_OK, shadowOf(cut).resultIntent)
        return opened(menu)
    }

    private fun started(host: Activity): ShadowActivity.IntentForResult {
        // nextStartedActivityForResult removes the entry it returns, so each call here uses up one
        // started screen; polling covers screens started after a delay.
        var started: ShadowActivity.IntentForResult? = null
        waitUntil("a screen to start") { started = shadowOf(host).nextStartedActivityForResult; started != null }
        return started!!
    }

    private fun startDripOn(path: String, host: Activity): DripReskinActivity {
        // Starts the editor directly with START_MENU from a plain host, skipping the menu and the
        // cut-out.
        DripReskinActivity.startActivity(path, host, "START_MENU")
        return opened(host)
    }

    private fun opened(host: Activity): DripReskinActivity {
        val started = started(host)
        // Both ways of starting expect the editor to be opened with request code 1000.
        assertEquals(1000, started.requestCode)
        return Robolectric.buildActivity(DripReskinActivity::class.java, started.intent).setup().get()
    }

    private fun RecyclerView.clickItem(position: Int) {
        // Scrolling first lets the list bind a row that may be off screen before it is clicked.
        scrollToPosition(position)
        waitUntil("row $position of the list") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun idleFor(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Draws the view and its children, background included, into a bitmap of the view's own size,
     * so the pixels show what is composed on screen.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }

    @Test
    fun dripOnTheCutOutWithBackgroundAndColourIsSaved() {
        val drip = startDrip(setUpGallery("Camera/person.png")[0])
        val rlDraw = drip.findViewById<RelativeLayout>(R.id.rlDraw)
        val rcDrip = drip.findViewById<RecyclerView>(R.id.rcDrip)
        // Three drip shapes and a width from 1 to 399 on the drawing area mark the editor as ready
        // with the picture fitted.
        waitUntil("the drip shapes and the fitted picture") { rcDrip.adapter!!.itemCount == 3 && rlDraw.layoutParams.width in 1..399 }
        idleFor(500)
        // the person (orange) stands in the middle, the rest of the cut-out is see-through
        val w = rlDraw.width
        val h = rlDraw.height
        // 3/5 of the height lies below the middle, where the drip shape later erases the person.
        assertEquals(Color.rgb(200, 120, 40), drawn(rlDraw).getPixel(w / 2, h * 3 / 5))

        // a colour, then a background picture from the catalog (row 1: Nature/2, blue; row 0 is the plain tile)
        drip.findViewById<View>(R.id.btnBackgroungReskin).performClick()
        idleFor(500)
        drip.findViewById<RecyclerView>(R.id.rcColor).clickItem(5)
        // Row 5 of the colour list sets the drawing area's background directly to #212121.
        assertEquals(Color.parseColor("#212121"), (rlDraw.background as ColorDrawable).color)
        drip.findViewById<RecyclerView>(R.id.rcBackground).clickItem(1)
        waitUntil("the background picture") { drip.findViewById<android.widget.ImageView>(R.id.imageDripBackground).drawable != null }
        idleFor(500)
        // Once the background picture is drawn, the corner shows its blue instead of the plain
        // colour.
        assertEquals(Color.rgb(0x15, 0x65, 0xC0), drawn(rlDraw).getPixel(1, 1))

        // the first drip shape (a full square from the left edge, half-way down) erases that part
        // of the person
        drip.findViewById<View>(R.id.btnDripReskin).performClick()
        idleFor(500)
        rcDrip.clickItem(1)
        waitUntil("the drip shape") { drip.findViewById<View>(R.id.pgBitmap).visibility == View.GONE }
        idleFor(500)
        val withDrip = drawn(rlDraw)
        // The shape covers the lower half from the left edge. At 3/5 of the height the erased
        // person reveals the blue picture, while at 2/5 the person stays orange.
        assertEquals(Color.rgb(0x15, 0x65, 0xC0), withDrip.getPixel(w / 2, h * 3 / 5))
        assertEquals(Color.rgb(200, 120, 40), withDrip.getPixel(w / 2, h * 2 / 5))

        drip.findViewById<View>(R.id.btnSaver).performClick()
        waitUntil("the saved picture") { drip.isFinishing }

        // the menu hands the drip picture on to the saved screen: the person on the chosen background
        assertEquals(Activity.RESULT_OK, shadowOf(drip).resultCode)
        // The menu, not the editor, starts the saved screen once it receives the editor's result.
        shadowOf(menu).receiveResult(drip.intent, Activity.RESULT_OK, shadowOf(drip).resultIntent)
        var next: Intent? = null
        // nextStartedActivity also removes what it returns, so polling passes over any other
        // screen the menu starts until the saved screen appears.
        waitUntil("the saved screen") { next = shadowOf(menu).nextStartedActivity; next?.component?.className == SavedPhotoActivity::class.java.name }
        val saved = BitmapFactory.decodeFile(next!!.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))
        // The saved width equals the drawing area's, so the view's coordinates can be reused on
        // the saved file.
        assertEquals(w, saved.width)
        // Accepts a pixel whose channel differences add up to less than 40, allowing small colour
        // shifts in the saved file: 200, 120, 40 against 210, 130, 50 sums to 30 and passes.
        fun near(p: Int, c: Int) = Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c)) + Math.abs(Color.blue(p) - Color.blue(c)) < 40
        assertTrue(near(saved.getPixel(w / 2, h * 2 / 5), Color.rgb(200, 120, 40)))
        assertTrue(near(saved.getPixel(w / 2, h * 3 / 5), Color.rgb(0x15, 0x65, 0xC0)))
        assertTrue(near(saved.getPixel(2, 2), Color.rgb(0x15, 0x65, 0xC0)))
    }

    @Test
    fun pictureWithNoPersonShowsTheNotice() {
        // A 40 by 60 bitmap left fully transparent, so it holds no person.
        val empty = File(RuntimeEnvironment.getApplication().cacheDir, "landscape.png").apply {
            FileOutputStream(this).use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val drip = startDrip(empty)

        // The notice is a dialog fragment found by its tag; after OK and 100 ms of idling, it is
        // gone from the fragment manager.
        waitUntil("the no-person notice") { drip.supportFragmentManager.findFragmentByTag("Tavenir") != null }
        val notice = drip.supportFragmentManager.findFragmentByTag("Tavenir") as DialogFragment
        notice.requireView().findViewById<View>(R.id.btnOk).performClick()
        idleFor(100)
        assertNull(drip.supportFragmentManager.findFragmentByTag("Tavenir"))
    }

    @Test
    fun missingPictureClosesTheEditorWithANotice() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The path does not exist, so the editor finishes during setup and shows the pathNotFound
        // toast.
        val drip = startDripOn("/no/such/cutout.png", host)

        assertTrue(drip.isFinishing)
        assertEquals(drip.getString(R.string.pathNotFound), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedStoragePermissionClosesTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val drip = startDripOn(setUpGallery("Camera/person.png")[0].absolutePath, host)
        // While the permissions are refused, the editor stays open and waits for the answer to its
        // request.
        assertNotEquals(true, drip.isFinishing)

        // Answers the editor's own permission request, with its request code, as denied for both
        // storage permissions.
        drip.onRequestPermissionsResult(
            g3.module.dripphoto.data.local.PermissionApp.REQUEST_CODE,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED)
        )

        assertTrue(drip.isFinishing)
        assertNull(shadowOf(drip).resultIntent)
    }

    @Test
    fun backAsksBeforeLeavingAndNoLeavesWithoutResult() {
        val drip = startDrip(setUpGallery("Camera/person.png")[0])
        waitUntil("the fitted picture") { drip.findViewById<View>(R.id.rlDraw).layoutParams.width in 1..399 }

        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // Back shows a dialog and leaves the editor open; only the dialog's No button finishes it,
        // with no result intent.
        drip.onBackPressed()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotEquals(true, drip.isFinishing)
        dialog.findViewById<View>(R.id.txtNo).performClick()

        assertTrue(drip.isFinishing)
        assertNull(shadowOf(drip).resultIntent)
    }
}
