/*
 * Drives AdsSettingActivity on a 360 x 640 dp screen, reading what its shadow records as started.
 * One test checks that back is ignored and that the next button finishes the screen and opens the
 * menu without the full ads dialog. The other checks that rating asks for confirmation first and
 * opens the store page only after it.
 */
package g3s.photoeditting.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import g3.movepic.module.openapp.R
import g3s.photoeditting.tap
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The rate-on-open screen (AdsSettingActivity over RateOpenActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AdsSettingActivityTest {

    @Test
    fun nextGoesOnToTheMenuAndBackStays() {
        val screen = Robolectric.buildActivity(AdsSettingActivity::class.java).setup().get()
        // Back must leave this screen open, so isFinishing stays false.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        // The next button reacts to the lifted finger, so it gets a full tap, and the finish is
        // waited for.
        tap(screen.findViewById(R.id.rlNextRate))
        waitUntil("the menu") { screen.isFinishing }
        // The extra defaults to true here, so a missing extra fails the check just as a true one
        // does.
        val menu = shadowOf(screen).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, menu.component!!.className)
        assertFalse(menu.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true))
    }

    @Test
    fun rateOpensTheStorePageOnceTheUserConfirms() {
        val screen = Robolectric.buildActivity(AdsSettingActivity::class.java).setup().get()
        tap(screen.findViewById(R.id.txtRateOpen))
        // a confirmation comes first
        assertNull(shadowOf(screen).nextStartedActivity)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(confirm.isShowing)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Work from the click may be posted to the main looper, and idling runs it before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store URI must end in details?id= followed by this package; on failure the message
        // shows the whole URI.
        assertTrue(store.data.toString(), store.data.toString().endsWith("details?id=" + screen.packageName))
    }
}
