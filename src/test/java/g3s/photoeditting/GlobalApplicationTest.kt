/*
 * Checks the Application's ads setup. setUp resets AdsManager and waits until the ads control
 * served at boot is stored in Hawk. Each test then either rewrites that stored JSON and calls
 * onCreate again, or starts an activity with its ad keys and asks InstanceConnectLibWithAds for
 * ads. With no ad filling, the interstitial still runs its continuation and the native slot shows
 * a house ad from the more-app cache. With ads switched off, nothing loads and the continuation
 * runs at once.
 */
package g3s.photoeditting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Application's own ads wiring, with the ad networks answering no-fill. */
@RunWith(RobolectricTestRunner::class)
class GlobalApplicationTest {
    private lateinit var app: GlobalApplication

    @Before
    fun setUp() {
        // AdsManager keeps state between tests, so it is reset before the served control is read.
        AdsManager.reset()
        app = RuntimeEnvironment.getApplication() as GlobalApplication
        // the boot reads the ads control from the content server
        waitUntil("the served ads control") { Hawk.contains(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API) }
        assertEquals(20000, AdsManager.getInstance().adsControl!!.timeWaitForShowAppOpen)
    }

    private fun startActivity(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalApplication.initKeyAds(activity)
        return activity
    }

    @Test
    fun bootsWithTheCachedAdsControlWired() {
        assertTrue(Hawk.isBuilt())
        assertNotNull(AppOpenManager.instance)
        // A control with only this field is stored, and after onCreate both AdsManager and
        // InstanceConnectLibWithAds must read 1234 from it.
        Hawk.put(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API, """{"timeWaitForShowInterstitial30S": 1234}""")

        app.onCreate()

        assertEquals(1234, AdsManager.getInstance().adsControl!!.timeWaitForShowInterstitial30S)
        assertEquals(1234, InstanceConnectLibWithAds.time30s)
    }

    @Test
    fun interstitialWithNoAdRunsTheContinuation() {
        startActivity()
        var continued = false

        InstanceConnectLibWithAds.showInterstitial { continued = true }
        // The continuation may come from a callback, so the test waits instead of asserting at
        // once.
        waitUntil("the continuation") { continued }
    }

    @Test
    fun nativeAdWithNoFillFallsBackToTheHouseAd() {
        // A one-app cache supplies the house ad used when the native ad has no fill; its English
        // name is what the view shows.
        SharePrefUtils.putString(
            ControlMoreApp.KEY_CACHE_LIST_MORE_APP,
            """{"list_app":[{"package_name":"g3s.other","name_en":"Other App","name_vi":"Ung dung"}]}"""
        )
        val activity = startActivity()
        val layoutAds = LinearLayout(activity)
        activity.setContentView(layoutAds)

        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeSmall, 0, false)
        waitUntil("the house ad") { layoutAds.childCount == 1 && layoutAds.getChildAt(0).findViewById<TextView>(R.id.txtNameApp) != null }

        assertEquals("Other App", layoutAds.getChildAt(0).findViewById<TextView>(R.id.txtNameApp).text.toString())
    }

    @Test
    fun adsSwitchedOffStopEveryLoad() {
        // With isAds false, both calls below must finish before returning: the continuation has
        // already run and the layout has no child.
        Hawk.put(AdsManager.KEY_SAVE_DATA_CONTROL_ADS_VIA_API, """{"isAds": false}""")
        app.onCreate()
        val activity = startActivity()
        val layoutAds = LinearLayout(activity)
        activity.setContentView(layoutAds)
        var continued = false

        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeSmall, 0, false)
        InstanceConnectLibWithAds.showInterstitial { continued = true }

        assertTrue("continues at once", continued)
        assertEquals(0, layoutAds.childCount)
        // An empty slot passes with either zero height or GONE visibility.
        assertTrue(layoutAds.layoutParams.height == 0 || layoutAds.visibility == View.GONE)
        assertFalse(InstanceConnectLibWithAds.isShowLoadingVideo()!!)
    }
}
