/*
 * Loads and shows Facebook Audience Network interstitial and native ads. Each load wraps the
 * caller's listener by delegation, overriding only onAdLoaded and onError: a load stores the ad,
 * and an error calls the same loader again with the remaining ids. One shared instance, from
 * getInstance1, holds the loaded interstitial until showInterstitial takes it. Native ads load
 * through companion functions that all share one loader and keep the latest ad in
 * nativeAdsManager.
 */
package g3.module.libfacebookads

import android.app.Activity
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import java.util.ArrayList

/**
 * Facebook Audience Network ads. Each load tries the placement ids in list order and reports one
 * error only when the last id has none.
 */
class MyFacebookAds {
    /**
     * Holds the interstitial from the last successful load until showInterstitial clears it, so
     * each loaded ad can be shown once.
     */
    private var interstitialAd: InterstitialAd? = null
    private var isRelease = false

    fun init(activity: Activity, isRelease: Boolean) {
        this.isRelease = isRelease
    }

    fun loadInterstitial(activity: Activity, listIdInterstitial: ArrayList<String>, listener: InterstitialAdListener) {
        // An empty list returns without calling the listener at all.
        if (listIdInterstitial.isEmpty()) return
        val ad = InterstitialAd(activity, listIdInterstitial[0])
        // The ids still to try. With ids [a, b, c], a failure on a retries with [b, c] and then
        // with [c].
        val listIdRest = ArrayList(listIdInterstitial.drop(1))
        // Every callback except the two below reaches the caller's listener unchanged, including
        // clicks, displays and dismissals.
        ad.loadAd(object : InterstitialAdListener by listener {
            override fun onAdLoaded(ad: Ad) {
                interstitialAd = ad as InterstitialAd
                listener.onAdLoaded(ad)
            }

            override fun onError(ad: Ad, adError: AdError) {
                if (listIdRest.isEmpty()) listener.onError(ad, adError)
                else loadInterstitial(activity, listIdRest, listener)
            }
        })
    }

    fun isLoadedInterstitial(): Boolean = interstitialAd?.isAdLoaded == true

    fun showInterstitial(listener: InterstitialAdListener) {
        val ad = interstitialAd
        // The ad is cleared before it is shown, so it is never shown twice. A missing ad, or one
        // whose show returns false, is reported through onError with NO_FILL_ERROR_CODE.
        interstitialAd = null
        if (ad == null || !ad.show()) {
            listener.onError(ad ?: NativeAd(null, ""), AdError(AdError.NO_FILL_ERROR_CODE, "No interstitial loaded"))
        }
    }

    companion object {
        /** The last native ad that loaded. */
        @JvmStatic
        var nativeAdsManager: NativeAd? = null
        private var instance: MyFacebookAds? = null

        @JvmStatic
        fun getInstance1(): MyFacebookAds {
            // Created on the first call and reused by every later call.
            return instance ?: MyFacebookAds().also { instance = it }
        }

        /**
         * These five entry points differ only in name, and each passes straight to loadNativeAd.
         */
        @JvmStatic
        fun loadNativeAdLager(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNativeAd(activity, listIdNative, layoutAds, listener)

        @JvmStatic
        fun loadNativeAdFull(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNativeAd(activity, listIdNative, layoutAds, listener)

        @JvmStatic
        fun loadNativeAd50(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNativeAd(activity, listIdNative, layoutAds, listener)

        @JvmStatic
        fun loadNativeAdSmall(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNativeAd(activity, listIdNative, layoutAds, listener)

        @JvmStatic
        fun loadNativeAd180(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) =
            loadNativeAd(activity, listIdNative, layoutAds, listener)

        private fun loadNativeAd(activity: Activity, listIdNative: ArrayList<String>, layoutAds: LinearLayout, listener: NativeAdListener) {
            // Unlike loadInterstitial, an empty list reports NO_FILL at once.
            if (listIdNative.isEmpty()) {
                listener.onError(NativeAd(activity, ""), AdError.NO_FILL)
                return
            }
            val listIdRest = ArrayList(listIdNative.drop(1))
            NativeAd(activity, listIdNative[0]).loadAd(object : NativeAdListener by listener {
                override fun onAdLoaded(ad: Ad) {
                    // Replaces the previous native ad, so only the latest one loaded by any of the
                    // five entry points is kept.
                    nativeAdsManager = ad as NativeAd
                    listener.onAdLoaded(ad)
                }

                override fun onError(ad: Ad, adError: AdError) {
                    if (listIdRest.isEmpty()) listener.onError(ad, adError)
                    else loadNativeAd(activity, listIdRest, layoutAds, listener)
                }
            })
        }
    }
}
