/*
 * Covers the launcher path. With a network, LoadingActivity starts MenuActivity and finishes. The
 * menu then has its entry views and a 12-item travel grid, and it hides its loading layout after
 * the splash. Without a network, the loading screen shows a toast and finishes without starting
 * anything.
 */
package g3s.photoeditting.activity

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3s.photoeditting.R
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The start: LoadingActivity is the launcher; it opens the menu, or closes without a network. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LoadingActivityTest {

    @Test
    fun launcherOpensTheMenuWithItsButtonsAndGrid() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's launcher entry must resolve to LoadingActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals(LoadingActivity::class.java.name, launch!!.component!!.className)

        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        // Read from the application's shadow, which records activity starts from any context.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component!!.className)
        assertTrue(loading.isFinishing)

        // The recorded intent is replayed so the menu gets the same extras the loading screen
        // sent.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()
        for (id in listOf(R.id.rlCameraFilter, R.id.rlViewGallery, R.id.btnVip, R.id.imgBGEffect, R.id.imgBgColor,
                R.id.imgBGBlur, R.id.imgBgEmoij, R.id.imgBgSkys, R.id.imgTravelHome)) {
            assertNotNull(menu.findViewById<View>(id))
        }
        val grid = menu.findViewById<RecyclerView>(R.id.rcViewTravel)
        assertEquals(12, grid.adapter!!.itemCount)
        // the first-launch splash ends after its 3 s and gives way to the intro over the menu
        waitUntil("the splash to end") {
            // The check is not VISIBLE, so the layout may become either GONE or INVISIBLE.
            menu.findViewById<View>(R.id.llViewLoading).visibility != View.VISIBLE
        }
    }

    @Test
    fun withoutNetworkShowsTheMessageAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the loading screen see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // The message is compared with the string resource, not with a fixed text.
        assertEquals(app.getString(R.string.message_network_not_available), ShadowToast.getTextOfLatestToast())
        assertTrue(loading.isFinishing)
        // Null means no activity was started at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
