/*
 * Builds a fixed fallback chain for native ads out of three base listeners. The AdMob-first
 * listener, on failure, creates a Facebook-last listener with the same layout and callbacks. The
 * AdMob-last and Facebook-last listeners go straight to callLoadNativeWithHouseAds on failure, so
 * each chain ends at the house ad and can't loop. The named subclasses add no code of their own:
 * the AdMob-first ones only choose which MyFacebookAds loader fills the layout, and only the Full
 * ones pass a load callback, plus a click callback where the base takes one; all others report to
 * no-op defaults.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import g3.module.libfacebookads.MyFacebookAds
import java.util.ArrayList

/**
 * The listeners that AdsManager hands to the ad networks for native ads. AdMob is asked first:
 * when it has no ad, Facebook is asked (if enabled), and when that has none too the house ad
 * fills the layout.
 */
open class NativeAdMobFirstListener(
    private val adsManager: AdsManager,
    private val activity: Activity,
    private val listIdNativeFacebook: ArrayList<String>,
    private val layoutAds: LinearLayout,
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val loadNativeFacebook: (Activity, ArrayList<String>, LinearLayout, NativeAdListener) -> Unit,
    private val callBackIsLoad: () -> Unit = {},
    private val callBackIsClick: () -> Unit = {}
) : AdListener() {
    // The default is a no-op, so of the subclasses here only FullAdMobListener, which passes
    // callBackIsLoad, reports a loaded ad.
    override fun onAdLoaded() = callBackIsLoad()

    override fun onAdClicked() = callBackIsClick()

    // Facebook is tried only when adsControl is set, isNativeFacebook is true and the activity is
    // still alive; a null adsControl counts as off. The new listener carries the same callbacks,
    // so a Facebook load or click after the fallback still reaches callBackIsLoad and
    // callBackIsClick.
    override fun onAdFailedToLoad(error: LoadAdError) {
        if (adsManager.adsControl?.isNativeFacebook == true && !activity.isDestroyed) {
            loadNativeFacebook(
                activity, listIdNativeFacebook, layoutAds,
                NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds, callBackIsLoad, callBackIsClick)
            )
        } else {
            // Reached both when Facebook is off and when the activity is destroyed, so the house
            // ad is requested in either case.
            callLoadNativeWithHouseAds(layoutAds)
        }
    }
}

/** AdMob as the last network asked: with no ad the house ad fills the layout. */
open class NativeLastAdMobListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout,
    private val callBackIsLoad: () -> Unit = {}
) : AdListener() {
    override fun onAdLoaded() = callBackIsLoad()

    // Any AdMob failure goes to the house ad with no further network tried; clicks aren't
    // overridden, so these listeners report none.
    override fun onAdFailedToLoad(error: LoadAdError) = callLoadNativeWithHouseAds(layoutAds)
}

/** Facebook as the last network asked: with no ad the house ad fills the layout. */
open class NativeLastFacebookListener(
    private val callLoadNativeWithHouseAds: (LinearLayout) -> Unit,
    private val layoutAds: LinearLayout,
    private val callBackIsLoad: () -> Unit = {},
    private val callBackIsClick: () -> Unit = {}
) : NativeAdListener {
    // The error's content is not looked at: any Facebook error ends at the house ad.
    override fun onError(ad: Ad, adError: AdError) = callLoadNativeWithHouseAds(layoutAds)

    override fun onAdLoaded(ad: Ad) = callBackIsLoad()

    override fun onAdClicked(ad: Ad) = callBackIsClick()

    // Impressions and media downloads need no action here.
    override fun onLoggingImpression(ad: Ad) {}

    override fun onMediaDownloaded(ad: Ad) {}
}

/**
 * These three variants all use loadNativeAdLager for the Facebook step and differ only in type.
 */
class ShowNativeAdsLagerAdMobListener(adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAdLager)

class ShowNativeAdsLagerItemAdMobListener(adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAdLager)

class ShowNativeAdsLagerStoryAdMobListener(adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAdLager)

/**
 * This one and the next two differ from the large ones only in the Facebook loader:
 * loadNativeAd50, loadNativeAdSmall and loadNativeAd180.
 */
class Native50dpAdMobListener(adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAd50)

class NativeSmallAdMobListener(adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAdSmall)

class Native180AdMobListener(adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAd180)

/**
 * Its parameter order differs from the others, with callBackIsLoad first and callBackIsClick last.
 * Both are passed on, so loads and clicks reach the caller whether they come from AdMob or from
 * Facebook after a fallback.
 */
class FullAdMobListener(callBackIsLoad: () -> Unit, adsManager: AdsManager, activity: Activity, listIdNativeFacebook: ArrayList<String>, layoutAds: LinearLayout, callLoadNativeWithHouseAds: (LinearLayout) -> Unit, callBackIsClick: () -> Unit) :
    NativeAdMobFirstListener(adsManager, activity, listIdNativeFacebook, layoutAds, callLoadNativeWithHouseAds, MyFacebookAds.Companion::loadNativeAdFull, callBackIsLoad, callBackIsClick)

/**
 * These Facebook-last listeners have no code of their own: on error the house ad fills the layout,
 * and loads and clicks go to no-op defaults.
 */
class ShowNativeAdsLagerFacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds)
class ShowNativeAdsLagerItemFacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds)
class ShowNativeAdsLagerStoryFacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds)
class Native50dpFacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds)
class NativeSmallFacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds)
class Native180FacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds)
/**
 * The only Facebook-last variant that forwards loads and clicks.
 */
class FullFacebookListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout, callBackIsLoad: () -> Unit, callBackIsClick: () -> Unit) :
    NativeLastFacebookListener(callLoadNativeWithHouseAds, layoutAds, callBackIsLoad, callBackIsClick)

/**
 * AdMob-last listeners; apart from the Full one they pass no callback, so a loaded ad is not
 * reported.
 */
class ShowNativeAdsLagerAdMobErrorListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class ShowNativeAdsLagerItemAdMobErrorListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class ShowNativeAdsLagerStoryAdMobErrorListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class Native50dpAdMobErrorListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class NativeSmallAdMobErrorListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class Native180AdMobErrorListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
/**
 * Its argument order puts callBackIsLoad first; it forwards loads only, since the base takes no
 * click callback.
 */
class FullAdMobErrorListener(callBackIsLoad: () -> Unit, callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds, callBackIsLoad)

/**
 * The Fallback family extends the same base with the same arguments as the AdMobError family
 * above, so the two behave alike: a failure goes straight to the house ad.
 */
class ShowNativeAdsLagerFallbackListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class ShowNativeAdsLagerItemFallbackListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class ShowNativeAdsLagerStoryFallbackListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class Native50dpFallbackListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class NativeSmallFallbackListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
class Native180FallbackListener(callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds)
/**
 * Like FullAdMobErrorListener, it forwards loads but not clicks.
 */
class FullFallbackListener(callBackIsLoad: () -> Unit, callLoadNativeWithHouseAds: (LinearLayout) -> Unit, layoutAds: LinearLayout) : NativeLastAdMobListener(callLoadNativeWithHouseAds, layoutAds, callBackIsLoad)
