/*
 * Loads and shows AdMob app-open ads when the process comes to the foreground. Construction
 * registers the manager for activity callbacks, which track the activity to show on, and for
 * process lifecycle events, whose ON_START starts the first fetch and tries a show. fetchAd walks
 * the ad unit ids in order and keeps the first ad that loads; showAdIfAvailable shows it, and each
 * dismissal or show failure clears it and fetches again. The shared AdsManager flags gate each
 * step.
 */
package g3s.photoeditting

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.orhanobut.hawk.Hawk

import g3.moduleadsmanager.AdsManager

import java.util.Date

import lib.myfirebase.MyFirebase

class AppOpenManager(private val myApplication: GlobalApplication) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private val tag = "AppOpenManager"
    /**
     * Fallback for onStart's Hawk read when nothing is stored under key; it is passed straight to
     * AdsManager.checkTime.
     */
    private val timeDefault = 90000

    private var appOpenAdCurrent: AppOpenAd? = null
    var isFirstFetchAds = false

    private var loadTime: Long = 0

    private var currentActivity: Activity? = null

    init {
        Log.d(tag, "init")
        instance = this
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * With loadTime still 0 the difference is enormous, so the result is false. Example: an ad
     * loaded 3 hours ago with numHours 4 gives 10,800,000 < 14,400,000, which is true.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun isAdAvailable(): Boolean {
        return appOpenAdCurrent != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d(tag, "onStart")

        // Only the first process start fetches here; later fetches come from showAdIfAvailable and
        // the ad callbacks.
        if (!isFirstFetchAds) {
            isFirstFetchAds = true
            fetchAd(getListIdAppOpenAds())
        }

        val timeCache = Hawk.get(key, timeDefault)

        // No show is tried while another full-screen ad is up or while checkTime rejects the
        // cached value; null is passed because nothing waits on this show.
        if (!AdsManager.getInstance().isAdsFullScreenShowing && AdsManager.getInstance().checkTime(timeCache)) {
            showAdIfAvailable(null)
        }

    }

    fun showAdIfAvailable(onContinueListener: (() -> Unit)?) {

        // Premium users, and settings with ads or app-open ads off, skip the ad and continue at
        // once; adsControl must be non-null here or the !! throws.
        if (AdsManager.getInstance().isPremium || !(AdsManager.getInstance().adsControl!!.isAds && AdsManager.getInstance().adsControl!!.isOpenAppAdmob)) {
            onContinueListener?.invoke()
            return
        }

        // When no ad can be shown now, a refill fetch starts (it returns at once if a fresh ad is
        // held) and the caller continues without waiting.
        if (AdsManager.getInstance().isAdsFullScreenShowing || !isAdAvailable() || currentActivity == null) {
            fetchAd(getListIdAppOpenAds())
            onContinueListener?.invoke()
        } else {
            Log.d(tag, "Will show ad.")

            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAdCurrent = null

                    fetchAd(getListIdAppOpenAds())

                    if (currentActivity != null) {
                        MyFirebase.sendEvent(currentActivity!!, "onAdDismissedFullScreenContent")
                    }

                    // Clearing the flag and restarting the timer leaves the next onStart check
                    // free of the full-screen block and timed from this dismissal.
                    AdsManager.getInstance().isAdsFullScreenShowing = false
                    AdsManager.getInstance().startTimer()

                    onContinueListener?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    AdsManager.getInstance().isAdsFullScreenShowing = true
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAdCurrent = null
                    fetchAd(getListIdAppOpenAds())
                    onContinueListener?.invoke()
                }
            }

            appOpenAdCurrent?.setFullScreenContentCallback(fullScreenContentCallback)
            appOpenAdCurrent?.show(currentActivity!!)
        }
    }

    /**
     * Removes the first id from the passed list, so the caller's list changes, and keeps a copy of
     * the rest for onAdFailedToLoad to retry with. Example: [a, b, c] loads a; if a fails,
     * fetchAd([b, c]) tries b, and so on until one loads or the list runs out.
     */
    fun fetchAd(listIdAds: ArrayList<String>) {
        if (isAdAvailable() || listIdAds.size == 0) return

        val idAds = listIdAds[0]
        listIdAds.removeAt(0)

        val listIdAdsNew = ArrayList<String>()
        listIdAdsNew.addAll(listIdAds)
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(openAdParam: AppOpenAd) {
                appOpenAdCurrent = openAdParam

                loadTime = Date().time

                Log.d(tag, "fetchAd onAppOpenAdLoaded idAds = $idAds")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                Log.d(tag, "fetchAd onAdFailedToLoad idAds = $idAds")

                fetchAd(listIdAdsNew)
            }

        }

        AppOpenAd.load(myApplication, idAds, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
    }

    /**
     * Builds a new list on each call because fetchAd consumes its argument; with no adsControl or
     * admob entry it is empty, which makes fetchAd return at once.
     */
    fun getListIdAppOpenAds(): ArrayList<String> {
        val listIdAds = ArrayList<String>()
        val admob = AdsManager.getInstance().adsControl?.admob_id

        admob?.let { listIdAds.addAll(it.listIdOpenAds) }

        return listIdAds
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer activity that already replaced this one from being
        // cleared.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * init assigns instance, so it holds the most recently built manager; key names the Hawk entry
     * that onStart reads.
     */
    companion object {
        var instance: AppOpenManager? = null
        const val key = "CACHE_TIME_SHOW_OPEN_APP"
    }
}
