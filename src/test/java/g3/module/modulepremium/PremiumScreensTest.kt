/*
 * Opens the premium view, the story premium screen, the VIP dialog and the story home with no
 * billing store, and checks that the offers show while every purchase or restore ends unpaid. host
 * gives a bare AppCompatActivity to carry the views. idle advances the main looper's clock by the
 * given time, which steps the premium view's rotating feature title. paid reads the Hawk flag
 * KEY_PAY_ADS, defaulting to false. The purchase-state checks are either paid() or the
 * KEY_PURCHASE_ITEM entry; the VIP test also checks that the change callback never ran.
 */
package g3.module.modulepremium

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.hawk.Hawk
import com.yarolegovich.discretescrollview.DiscreteScrollView
import g3.module.modulepremium.ui.view.PremiumView
import g3.modulestory.activity.billing.PhotoStoryGetPremiumActivity
import g3s.photoeditting.utils.vip.VipUtils
import g3s.photoeditting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The premium and VIP screens: the offers show, and with no store every purchase or restore ends unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumScreensTest {

    /**
     * setup() runs create, start and resume, so the activity can host views and dialogs right
     * away.
     */
    private fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun paid() = Hawk.get("KEY_PAY_ADS", false)

    @Test
    fun premiumViewShowsTheOffersAndABuyWithNoStoreStaysUnpaid() {
        val activity = host()
        // An empty attribute set, because the view is created in code rather than inflated.
        val view = PremiumView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        var success = false
        // success becomes true only if the view reports a completed purchase.
        view.setPremiumListener(object : PremiumView.PremiumListener {
            override fun closeClick() {}
            override fun onPayPremiumSuccess() { success = true }
        })
        view.showLayout(activity)
        // Lets the view finish its posted work before the first check.
        idle(100)

        // The picker offers exactly three items.
        assertEquals(3, view.findViewById<DiscreteScrollView>(R.id.picker).adapter!!.itemCount)
        // The title starts on no_ads, then moves every 2500 ms: templates, stickers, and back to
        // no_ads.
        assertEquals(activity.getString(R.string.premium_feature_no_ads), view.findViewById<TextView>(R.id.txtTitleFurte).text.toString())
        idle(2500)
        assertEquals(activity.getString(R.string.premium_feature_templates), view.findViewById<TextView>(R.id.txtTitleFurte).text.toString())
        idle(2500)
        assertEquals(activity.getString(R.string.premium_feature_stickers), view.findViewById<TextView>(R.id.txtTitleFurte).text.toString())
        idle(2500)
        assertEquals(activity.getString(R.string.premium_feature_no_ads), view.findViewById<TextView>(R.id.txtTitleFurte).text.toString())

        // The buy has no store to reach. After 500 ms no success may be reported and the flag
        // stays false.
        view.findViewById<View>(R.id.btnGetNow).performClick()
        idle(500)
        assertFalse(success)
        assertFalse(paid())
        // With no store answer, no price is ever shown.
        assertEquals("", view.findViewById<TextView>(R.id.txtPrice).text.toString())
    }

    @Test
    fun storyPremiumScreenBuysNothingWithNoStore() {
        val screen = Robolectric.buildActivity(PhotoStoryGetPremiumActivity::class.java,
            Intent(host(), PhotoStoryGetPremiumActivity::class.java)).setup().get()
        // The safe call makes a missing dialog read as null, which does not equal false, so the
        // wait goes on until a dialog exists and is dismissed.
        waitUntil("the store's answer") { screen.loadingDialog?.isShowing == false }

        // Both plans are tried one after the other. The screen must stay open and leave
        // RESULT_CANCELED.
        screen.findViewById<View>(com.g3.libstoryui.R.id.btnBuy12Months).performClick()
        screen.findViewById<View>(com.g3.libstoryui.R.id.btnBuy1Month).performClick()
        idle(500)
        assertFalse(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals("", screen.findViewById<TextView>(com.g3.libstoryui.R.id.tvStoryPremiumPrice).text.toString())
    }

    @Test
    fun vipOfferAndRestoreEndUnpaidWithTheCodesMessages() {
        val activity = host()
        var changed = false
        // changed records any call of the change callback. The test expects none.
        val vip = VipUtils(activity) { changed = true }
        // creative(null) prepares the helper. idle then lets its posted work run before the dialog
        // is opened.
        vip.creative(null)
        idle(500)

        vip.showVip()
        idle(100)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The free-trial area gets a full DOWN then UP pair at (5,5), 50 ms apart, instead of
        // performClick.
        dialog.findViewById<View>(g3s.photoeditting.R.id.mgLayoutFree7Day).let {
            val time = android.os.SystemClock.uptimeMillis()
            it.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            it.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        idle(500)
        // With no store, the tap shows the cannot-connect toast and leaves the dialog open.
        assertEquals(activity.getString(g3s.photoeditting.R.string.txt_story_cannot_connect_google_billing), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(g3s.photoeditting.R.id.imgClose).performClick()
        assertFalse(dialog.isShowing)

        // The restore answers synchronously: the toast is checked with no idle.
        vip.restoreVip()
        assertEquals(activity.getString(g3s.photoeditting.R.string.txt_storyframes_service_purchase_not_available), ShadowToast.getTextOfLatestToast())
        assertFalse(changed)
        assertFalse(paid())
    }

    @Test
    fun storyHomeRestoreWithNoStoreSaysTheServiceIsNotAvailable() {
        val home = Robolectric.buildActivity(g3.modulestory.activity.main.StoryHomeActivity::class.java,
            Intent(host(), g3.modulestory.activity.main.StoryHomeActivity::class.java)).setup().get()
        idle(500)

        home.onRestorePurchaseClick()

        assertEquals(home.getString(g3.modulestory.R.string.txt_storyframes_service_purchase_not_available), ShadowToast.getTextOfLatestToast())
        // The purchase entry must still be missing.
        assertFalse(Hawk.get("KEY_PURCHASE_ITEM", null as Any?) != null)
    }
}
