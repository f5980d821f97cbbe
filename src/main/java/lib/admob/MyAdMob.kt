/*
 * Wraps the Google Mobile Ads SDK in static helpers for interstitial, native and rewarded ads,
 * plus banner size calculations, with a release flag that decides whether caller-supplied ad unit
 * ids or built-in test ids are requested. The interstitial, native and rewarded loaders each take
 * a list of ids and try them in order: they remove the head of the caller's list and retry on a
 * copy of the rest each time a load fails, until one succeeds or the list runs out. One loaded
 * interstitial is kept in shared companion state, together with the listener most recently given
 * to showInterstitial, so a load must come before a show and each show uses up the ad. Native ads
 * are inflated into a layout chosen by a size code, bound to their subviews and faded into a host
 * ViewGroup. Rewarded ads are loaded and shown in one step behind a loading dialog, and whether
 * that dialog is still showing decides if the loaded ad is used.
 */
package lib.admob

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import kotlin.jvm.JvmStatic

import lib.mylibutils.MyLog
import lib.mylibutils.UtiLibThreadKotlin
import lib.mylibutils.UtilLibKotlin

import mylibsutil.util.T
import mylibsutil.util.UtilLib

/**
 * Has no instance members; all state and helpers sit in the companion object, so every caller
 * shares one interstitial slot, one colour pair and one set of rewarded flags.
 */
class MyAdMob {
    companion object {
        /**
         * Starts false, so every loader requests the matching KEY_*_TEST id until setRelease(true)
         * is called; only in release mode are the ids passed by callers used.
         */
        private var isReleaseMode = false
        private var TAG = "MyAdMob"
        /**
         * Fixed ids substituted for the caller's id by loadInterstitial, loadNative and
         * loadAndShowReward whenever isReleaseMode is false.
         */
        const val KEY_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712"
        const val KEY_APP_OPEN_TEST = "ca-app-pub-3940256099942544/3419835294"
        const val KEY_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111"
        const val KEY_NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110"
        const val KEY_NATIVE_VIDEO_TEST = "ca-app-pub-3940256099942544/1044960115"
        const val KEY_VIDEO_TEST = "ca-app-pub-3940256099942544/5224354917"
        const val KEY_VIDEO_INTERSTITIAL_TEST =
            "ca-app-pub-3940256099942544/5354046379"

        /**
         * The single loaded interstitial. It is set when a load succeeds and cleared on dismissal
         * or show failure, so a non-null value means one ad is ready to show.
         */
        var interstitialAd: InterstitialAd? = null
        /**
         * Receives the interstitial load and close events. It starts as an empty listener, so
         * events before the first showInterstitial call go nowhere, and it is replaced on each
         * showInterstitial(activity, listener) call.
         */
        var interstitialAdListener: AdListener = object : AdListener() {}

        /**
         * Size codes compared against the nativeSize argument in getLayoutAdsBySize; nativeSmall
         * and native50dp are vars, so those comparisons use whatever value they hold at call time.
         */
        @JvmField
        var nativeSmall = 0
        @JvmField
        val native180 = 1
        @JvmField
        val nativeLagerItem = 6
        @JvmField
        val nativeLagerStrory = 7

        /**
         * No branch in getLayoutAdsBySize tests this value, so code 2 falls through to the default
         * large layout, the same as null or any unknown code.
         */
        @JvmField
        val nativeLager = 2
        @JvmField
        var native50dp = 3

        /**
         * Sets isMyAdmobInit only in the SDK's completion callback, so the flag stays false until
         * initialization has actually finished, not merely been requested.
         */
        @JvmStatic
        fun init(act: Activity, appId: String) {
            MobileAds.initialize(act) {
                isMyAdmobInit = true
            }
        }

        /**
         * Tries the ids in order until one interstitial loads. It removes the head of the caller's
         * list in place, so the list passed in is consumed. Example: with [a, b], a is tried; if
         * it fails, [b] is retried; if b fails too, onAdFailedToLoad gets an error with code 0 and
         * empty strings.
         */
        @JvmStatic
        fun reloadInterstitial(
            act: Activity,
            listInterstitialId: ArrayList<String>,
            onAdListenerParam: AdListener?,
        ) {
            // An interstitial already held is reported as loaded at once, so no second ad is
            // requested while one is waiting to be shown.
            if (isLoadedInterstitial()) {
                onAdListenerParam?.onAdLoaded()
                return
            }
            Log.d("LOC_VP_ID_ADS", "listInterstitialId=${listInterstitialId}")
            // An empty list returns without calling onAdListenerParam.
            if (listInterstitialId.size == 0) return
            val interstitialId = listInterstitialId[0]
            listInterstitialId.removeAt(0)
            // The remaining ids are copied, so the failure callback below retries on a list it
            // alone holds.
            val listInterstitialIdNew = ArrayList<String>()
            listInterstitialIdNew.addAll(listInterstitialId)

            loadInterstitial(act, interstitialId, object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdListenerParam?.onAdLoaded()

                    Log.d(
                        "reloadInterstitial",
                        "onAdLoaded interstitialId = ${interstitialId}"
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.d(
                        "reloadInterstitial",
                        "onAdFailedToLoad interstitialId = ${interstitialId}"
                    )
                    if (listInterstitialIdNew.size == 0) {
                        onAdListenerParam?.onAdFailedToLoad(
                            LoadAdError(0, "","",null,null)
                        )
                        Log.e("reloadInterstitial", "onAdFailedToLoad All")
                        return
                    }
                    // Recursion consumes listInterstitialIdNew in turn, one id per failed attempt.
                    reloadInterstitial(act, listInterstitialIdNew, onAdListenerParam)
                }
            })
        }

        /**
         * Only flips the id choice and logs the mode; ads already loaded keep the id they were
         * requested with.
         */
        @JvmStatic
        fun setRelease(isRelease: Boolean) {
            isReleaseMode = isRelease
            if (!isReleaseMode) {
                MyLog.e(TAG, "MyAdMob is Test")
            } else {
                MyLog.e(TAG, "MyAdMob is RELEASE")
            }
        }

        @JvmStatic
        fun isRelease(): Boolean {
            return isReleaseMode
        }

        /**
         * Stores the loaded ad in interstitialAd and reports the load to both the given listener
         * and the shared interstitialAdListener.
         */
        @JvmStatic
        private fun loadInterstitial(
            activity: Activity,
            interstitialId: String,
            onAdListener: AdListener,
        ) {
            // With no network it returns without calling either listener, so a reloadInterstitial
            // chain stops at this id with no result.
            if (!UtilLibKotlin.isConnectedToNetwork(activity)) return

            val strIdAds =
                if (isReleaseMode) interstitialId else KEY_INTERSTITIAL_TEST
            MyLog.d(TAG, "loadInterstitial with strIdAds = $strIdAds")
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                strIdAds,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(it: InterstitialAd) {
                        Log.d(TAG, "loadInterstitial onAdLoaded")

                        interstitialAd = it
                        // The content callback reads interstitialAdListener when the event fires,
                        // not when the ad loads, so the listener passed to the latest
                        // showInterstitial is the one that gets onAdClosed.
                        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Clearing the slot here means isLoadedInterstitial turns false
                                // after each show, and a new load is needed before the next one.
                                interstitialAd = null
                                // Dismissal and show failure both reach onAdClosed of the
                                // listener given to showInterstitial.
                                interstitialAdListener.onAdClosed()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                interstitialAd = null
                                interstitialAdListener.onAdClosed()
                            }
                        })
                        // The caller's listener is told first, then the shared one, which may
                        // still be a listener left over from an earlier show.
                        onAdListener.onAdLoaded()
                        interstitialAdListener.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorCode: LoadAdError) {
                        Log.e(
                            TAG,
                            "loadInterstitial onAdFailedToLoad ${errorCode.message}"
                        )
                        onAdListener.onAdFailedToLoad(errorCode)
                        interstitialAdListener.onAdFailedToLoad(errorCode)
                    }
                }
            )
        }

        /**
         * Saves the listener before showing, so the dismissal callback set up in loadInterstitial
         * can reach it. With no ad loaded, the same listener gets a load failure with code 0 right
         * away.
         */
        @JvmStatic
        fun showInterstitial(activity: Activity, interstitialAdListenerParam: AdListener) {
            interstitialAdListener = interstitialAdListenerParam
            if (interstitialAd != null) {
                MyLog.e(TAG, "Show interstitial done")
                interstitialAd?.show(activity)
            } else {
                interstitialAdListener.onAdFailedToLoad(
                    LoadAdError(0, "","",null,null)
                )
            }
        }

        /**
         * Shows without replacing interstitialAdListener, so close events still go to the listener
         * from the previous showInterstitial(activity, listener) call or to the empty default.
         */
        @JvmStatic
        fun showInterstitial(activity: Activity) {
            if (interstitialAd != null) {
                interstitialAd!!.show(activity)
            } else {
                MyLog.e(TAG, "Show interstitial fail")
            }
        }

        @JvmStatic
        fun isLoadedInterstitial(): Boolean {
            return interstitialAd != null
        }

        /**
         * Binds the views found by the fixed resource ids to the NativeAdView. Each may be absent
         * from a layout, in which case it is skipped. Each found view is cast to TextView,
         * ImageView or RatingBar, so a custom layout must use those types for those ids.
         */
        @JvmStatic
        private fun displayNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            // Each field below keeps the same pattern: a view that exists but has no matching ad
            // data is hidden, and otherwise it is filled and made visible.
            if (adView.headlineView != null) {
                (adView.headlineView as TextView).text = nativeAd.headline
            }

            // Set the media content.
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                adView.mediaView?.setMediaContent(mediaContent)
            }


            if (adView.bodyView != null) {
                val vBody = adView.bodyView as TextView
                if (nativeAd.body == null) {
                    // INVISIBLE rather than GONE keeps the view's space, so the layout does not
                    // shift when the body text is missing; the icon below uses GONE instead.
                    vBody.visibility = View.INVISIBLE
                } else {
                    vBody.visibility = View.VISIBLE
                    vBody.setText(nativeAd.body)
                }
            }

            if (adView.callToActionView != null) {
                val vCallToAction = adView.callToActionView as TextView
                // Colours apply only once setColor has stored a non-empty background.
                // colorTextNative is parsed as well, so both strings must then be colours that
                // Color.parseColor accepts.
                if (colorBackgroundNative.isNotEmpty()) {
                    vCallToAction.setBackgroundColor(Color.parseColor(colorBackgroundNative))
                    vCallToAction.setTextColor(Color.parseColor(colorTextNative))
                }
                if (nativeAd.callToAction == null) {
                    vCallToAction.visibility = View.INVISIBLE
                } else {
                    vCallToAction.visibility = View.VISIBLE
                    vCallToAction.setText(nativeAd.callToAction)
                }
            }

            if (adView.iconView != null) {
                val vIcon = adView.iconView as ImageView
                if (nativeAd.icon == null) {
                    vIcon.visibility = View.GONE
                } else {
                    nativeAd.icon?.let { vIcon.setImageDrawable(it.drawable) }
                    vIcon.visibility = View.VISIBLE
                }
            }

            if (adView.priceView != null) {
                val vPrice = adView.priceView as TextView
                if (nativeAd.price == null) {
                    vPrice.visibility = View.INVISIBLE
                } else {
                    vPrice.visibility = View.VISIBLE
                    vPrice.setText(nativeAd.price)
                }
            }

            if (adView.storeView != null) {
                val vStore = adView.storeView as TextView
                if (nativeAd.store == null) {
                    vStore.visibility = View.INVISIBLE
                } else {
                    vStore.visibility = View.VISIBLE
                    vStore.setText(nativeAd.store)
                }
            }

            if (adView.starRatingView != null) {
                val vStarRating = adView.starRatingView as RatingBar
                if (nativeAd.starRating == null) {
                    vStarRating.visibility = View.INVISIBLE
                } else {
                    // The SDK gives the rating as a Double; RatingBar takes a Float.
                    nativeAd.starRating?.let { vStarRating.setRating(it.toFloat()) }
                    vStarRating.visibility = View.VISIBLE
                }
            }

            // Registered last, after every asset view is assigned and filled, so the ad is
            // attached to a fully bound view.
            adView.setNativeAd(nativeAd)

        }


        /**
         * Every loadNativeSizeLager overload fills the missing arguments with null and ends in the
         * seven-argument form, which always asks for the AdChoices icon at the top right.
         */
        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<String>,
            nativeSize: Int,
        ) {
            loadNativeSizeLager(
                activity,
                frame,
                loading,
                listIdAds,
                null,
                null,
                nativeSize
            )
        }

        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<String>,
            onAdListener: AdListener?,
            nativeSize: Int,
        ) {
            loadNativeSizeLager(
                activity,
                frame,
                loading,
                listIdAds,
                null,
                onAdListener,
                nativeSize
            )
        }

        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<String>,
            idLayoutUnifiedCustom: Int?,
            onAdListener: AdListener?,
            nativeSize: Int?,
        ) {
            loadNative(
                activity,
                frame,
                loading,
                listIdAds,
                idLayoutUnifiedCustom,
                onAdListener,
                NativeAdOptions.ADCHOICES_TOP_RIGHT,
                nativeSize
            )
        }

        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            loading: View?,
            listIdAds: ArrayList<String>,
            idLayoutUnifiedCustom: Int?,
            nativeSize: Int?,
        ) {
            loadNativeSizeLager(
                activity,
                frame,
                loading,
                listIdAds,
                idLayoutUnifiedCustom,
                null,
                nativeSize
            )
        }

        @JvmStatic
        fun loadNativeSizeLager(
            activity: Activity,
            frame: ViewGroup,
            listIdAds: ArrayList<String>,
            nativeSize: Int?,
        ) {
            loadNativeSizeLager(
                activity,
                frame,
                null,
                listIdAds,
                null,
                null,
                nativeSize
            )
        }

        /**
         * Same id fallback as reloadInterstitial: the head of listIdAds is removed in place and
         * tried, then the copied remainder is tried on failure. Every attempt reuses the same
         * rootView, loadingView, layout and size.
         */
        @JvmStatic
        fun loadNative(
            activity: Activity,
            rootView: ViewGroup,
            loadingView: View?,
            listIdAds: ArrayList<String>,
            idLayoutUnifiedCustom: Int?,
            onAdListenerParam: AdListener?,
            adChoicePosition: Int,
            nativeSize: Int?,
        ) {
            // An empty list returns without touching the loading view or calling the listener.
            if (listIdAds.size == 0) return
            val idAds = listIdAds[0]
            listIdAds.removeAt(0)
            val listIdAdsNew = ArrayList<String>()
            listIdAdsNew.addAll(listIdAds)

            Log.d("LoadNativeAdMob", "listIdAds = ${listIdAds}")
            Log.d("LoadNativeAdMob", "listIdAdsNew = ${listIdAdsNew}")
            Log.d("LoadNativeAdMob", "_______")
            loadNative(
                activity,
                rootView,
                loadingView,
                idAds,
                idLayoutUnifiedCustom,
                object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onAdListenerParam?.onAdLoaded()
                        Log.d("LoadNativeAdMob", "onAdLoaded idAds = ${idAds}")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.d("LoadNativeAdMob", "onAdFailedToLoad idAds = ${idAds}")
                        // With no ids left, the caller gets a made-up error with code 0 and empty
                        // strings instead of the last real error.
                        if (listIdAdsNew.size == 0) {
                            Log.d("LoadNativeAdMob", "onAdFailedToLoad End")
                            onAdListenerParam?.onAdFailedToLoad(
                                LoadAdError(0,"","",null,null)
                            )
                        } else {
                            // The single-id loadNative reports offline as a failure, so when
                            // offline this recursion walks the whole list straight to the final
                            // error.
                            loadNative(
                                activity,
                                rootView,
                                loadingView,
                                listIdAdsNew,
                                idLayoutUnifiedCustom,
                                onAdListenerParam,
                                adChoicePosition,
                                nativeSize
                            )
                        }
                    }
                },
                adChoicePosition,
                nativeSize
            )
        }

        /**
         * Loads one native ad and, on success, replaces whatever rootView holds with the newly
         * inflated ad view. Unlike loadInterstitial, the no-network case is reported to
         * onAdListener.
         */
        @JvmStatic
        fun loadNative(
            activity: Activity,
            rootView: ViewGroup,
            loadingView: View?,
            idAd: String,
            idLayoutUnifiedCustom: Int?,
            onAdListener: AdListener?,
            adChoicePosition: Int,
            nativeSize: Int?,
        ) {
            if (!UtilLibKotlin.isConnectedToNetwork(activity)) {
                onAdListener?.onAdFailedToLoad(
                    LoadAdError(0, "", "", null, null)
                )
                return
            }
            // With release mode off, every id in the caller's list is replaced by the same test
            // id, so the list fallback retries that one id.
            val strIdAds =
                if (isReleaseMode) idAd else KEY_NATIVE_TEST
            AdLoader.Builder(activity, strIdAds)
                .withAdListener(object : AdListener() {
                    // The loading view is stopped and hidden on both success and failure before
                    // the caller is told, so the caller does not need to hide it.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        loadingView?.clearAnimation()
                        loadingView?.visibility = View.GONE
                        onAdListener?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        loadingView?.clearAnimation()
                        loadingView?.visibility = View.GONE
                        onAdListener?.onAdFailedToLoad(adError)
                    }
                })
                .forNativeAd(NativeAd.OnNativeAdLoadedListener { nativeAd ->
                    var adView = getLayoutAdsBySize(activity, nativeSize)
                    // A custom layout takes priority over nativeSize; the size-based view inflated
                    // just above is then discarded.
                    if (idLayoutUnifiedCustom != null) {
                        adView =
                            LayoutInflater.from(activity).inflate(idLayoutUnifiedCustom, null) as NativeAdView
                    }
                    displayNativeAd(nativeAd, adView)
                    // Clearing first keeps exactly one ad view in rootView when the same container
                    // is loaded again.
                    rootView.removeAllViews()
                    rootView.addView(adView)
                    animShowView(adView)
                })
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(adChoicePosition).build())
                .build().loadAd(AdRequest.Builder().build())
        }

        /**
         * Starts from the large layout and replaces it when nativeSize equals one of the codes.
         * Example: 1 picks the 180 layout, 6 the item layout, 7 the story layout, and null, 2 or 5
         * keep the large layout.
         */
        private fun getLayoutAdsBySize(activity: Activity, nativeSize: Int?): NativeAdView {
            var adView =
                LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_lager_layout, null) as NativeAdView
            if (nativeSize == nativeSmall) {
                adView =
                    LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_small_layout, null) as NativeAdView
            }

            if (nativeSize == native50dp) {
                adView =
                    LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_50dp_layout, null) as NativeAdView
            }

            if (nativeSize == native180) {
                adView =
                    LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_180_layout, null) as NativeAdView
            }

            if (nativeSize == nativeLagerItem) {
                adView =
                    LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_item_layout, null) as NativeAdView
            }

            if (nativeSize == nativeLagerStrory) {
                adView =
                    LayoutInflater.from(activity).inflate(R.layout.admob_native_ad_story_layout, null) as NativeAdView
            }

            return adView
        }

        // Fades the ad in once it has been laid out.
        private fun animShowView(adView: View) {
            val vto: ViewTreeObserver = adView.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener on its first call makes the fade run once, not on
                    // every later layout pass.
                    adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Alpha is reset to 0 only after layout, so the view is measured before it
                    // starts fading in.
                    adView.alpha = 0f
                    adView.animate().alpha(1f).start()
                }
            })
        }

        /**
         * Chooses the banner height from the screen height in dp: up to 400 gives 32dp, above 400
         * up to 720 gives 50dp, and above 720 gives 90dp. Example: a 640dp screen gets 50dp
         * converted to pixels, plus 2.
         */
        @JvmStatic
        fun getHeightSmartBanner(activity: Activity): Int {
            val dm = UtilLibKotlin.getDisplayMetrics(activity)
            val screenHeight = UtilLibKotlin.convertPixelsToDp((dm.heightPixels).toFloat(), activity)
            val adHeight = if (screenHeight <= 400) {
                UtilLibKotlin.convertDpToPixel(32f, activity) //32
            } else if (screenHeight > 400 && screenHeight <= 720) {
                UtilLibKotlin.convertDpToPixel(50f, activity) //50
            } else {
                UtilLibKotlin.convertDpToPixel(90f, activity) //90
            }

            // The result is in pixels, with 2 pixels added on top of the banner height, truncated
            // to Int.
            return (adHeight + 2).toInt()
        }

        /**
         * Pixel height of the adaptive banner that getAdSizeForAdaptiveBanner returns for this
         * container.
         */
        @JvmStatic
        fun getHeightAdaptiveBanner(activity: Activity, layoutAd: ViewGroup): Int {
            return getAdSizeForAdaptiveBanner(activity, layoutAd).getHeightInPixels(activity)
        }

        @JvmStatic
        fun getAdSizeForAdaptiveBanner(activity: Activity, ad_view_container: ViewGroup): AdSize {
            // Determine the screen width (less decorations) to use for the ad width.
            // If the ad hasn't been laid out, default to the full screen width.
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // Uses the container's measured width. Before layout that width is 0, so the full
            // display width is used instead.
            var adWidthPixels = ad_view_container.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // The SDK expects the width in dp. Example: 1080 px at density 2.75 gives 392.7,
            // truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

        /**
         * Stores the native call-to-action colours read by displayNativeAd, so they apply only to
         * ads bound after this call.
         */
        @JvmStatic
        fun setColor(colorBackground: String, colorText: String) {
            colorBackgroundNative = colorBackground
            colorTextNative = colorText
        }

        /**
         * Passes the current background and text colours to the callback in that order.
         */
        fun getColorBackgroundNative1(returnColor: (colorBackgroundParam: String, colorTextParam: String) -> Unit) {
            returnColor(colorBackgroundNative, colorTextNative)
        }

        var colorBackgroundNative = ""
        var colorTextNative = ""

        /**
         * Declared without an initializer, so the companion init block below must assign it.
         */
        var mRewardedVideoAd: RewardedAd?
        var isRewardedVideoCompleted: Boolean = false // Boolean to check if the ad has been viewed and rewarded Video.

        /**
         * Set only when a rewarded ad is dismissed: true if the reward callback fired during that
         * showing, false otherwise.
         */
        var isRewarded: Boolean = false

        init {
            mRewardedVideoAd = null
            isRewardedVideoCompleted = false
            isRewarded = false
        }

        /**
         * Becomes true in the MobileAds.initialize completion callback started by init.
         */
        var isMyAdmobInit = false

        /*
        load and show reward with listener call back
        */

        @JvmStatic
        var isShowLoadingVideo = false
        /**
         * Set true when handleRewardedAd accepts a loaded ad, and false when loading gives up or
         * the dialog was already closed.
         */
        var isLoadedReward = false

        /**
         * Loads a rewarded ad from the list and shows it as soon as it loads, behind a loading
         * dialog. Ids are taken from the head of listIdVideoAd in place, and each failure recurses
         * with the copied rest. onShowVideo runs right after show is called, and onCloseVideo runs
         * on dismissal.
         */
        @JvmStatic
        fun loadVideoAndShow(
            activity: Activity,
            rootViewParam: FrameLayout?,
            listIdVideoAd: ArrayList<String>,
            messageLoadFail: String?,
            onUserEarnedRewardListener: OnUserEarnedRewardListener?,
            onShowVideo: () -> Unit,
            onCloseVideo: () -> Unit,
            dialogLoadingForShowInterstitialAndVideo: DialogLoadingForShowInterstitialAndVideo? = null
        ) {
            // Only the first call creates and shows a dialog; retries receive that same dialog, so
            // one dialog covers the whole fallback chain.
            var dialogLoadingForShowInterstitialAndVideoTMP = dialogLoadingForShowInterstitialAndVideo
            if (dialogLoadingForShowInterstitialAndVideo == null) {
                dialogLoadingForShowInterstitialAndVideoTMP = DialogLoadingForShowInterstitialAndVideo(activity)
                dialogLoadingForShowInterstitialAndVideoTMP?.show()
            }
            // Marked before the empty-list check, so an empty list leaves this flag true.
            isShowLoadingVideo = true
            if (listIdVideoAd.size == 0) return
            val idAdsVideo = listIdVideoAd[0]
            listIdVideoAd.removeAt(0)
            val listIdVideoAdNew = ArrayList<String>()
            listIdVideoAdNew.addAll(listIdVideoAd)
            // On the last id it closes the dialog, posts messageLoadFail and resets both flags.
            // Otherwise it retries with the rest of the list, reusing the same dialog.
            fun onLoadFailLocal() {
                Log.d("loadVideoAndShow", "onLoadFailLocal idAdsVideo = ${idAdsVideo}")
                if (listIdVideoAdNew.size == 0) {
                    dialogLoadingForShowInterstitialAndVideoTMP?.dismiss()
                    UtilLib.getInstance().handlerDoWork {
                        T.show(messageLoadFail)
                    }
                    isShowLoadingVideo = false
                    isLoadedReward = false
                } else {
                    loadVideoAndShow(
                        activity,
                        rootViewParam,
                        listIdVideoAdNew,
                        messageLoadFail,
                        onUserEarnedRewardListener,
                        onShowVideo,
                        onCloseVideo,
                        dialogLoadingForShowInterstitialAndVideoTMP
                    )
                }
            }

            // By this point the dialog variable always holds a dialog, either the one passed in or
            // the one created above, which is what the !! relies on.
            val onLoadedLocal = { activity2: Activity,
                                  rewardedAd: RewardedAd,
                                  onCompleted: () -> Unit,
                                  onClose: () -> Unit,
                                  onUserEarnedRewardListener3: OnUserEarnedRewardListener?,
                                  message: String? ->
                Log.d("loadVideoAndShow", "onLoadedLocal idAdsVideo = ${idAdsVideo}")
                handleRewardedAd(
                    activity2,
                    rewardedAd,
                    onCompleted,
                    onClose,
                    onUserEarnedRewardListener3,
                    message,
                    dialogLoadingForShowInterstitialAndVideoTMP!!
                )
            }
            // onShowVideo is passed in the onCompleted position, and handleRewardedAd later
            // receives it as onShowVideoLocal.
            loadAndShowReward(
                activity,
                idAdsVideo,
                messageLoadFail,
                onLoadedLocal,
                ::onLoadFailLocal,
                onShowVideo,
                onCloseVideo,
                onUserEarnedRewardListener
            )
        }

        /**
         * Requests one rewarded ad through UtilLibKotlin.handlerDoWork and passes the loaded ad
         * and the caller's callbacks to onLoaded, or calls onLoadFail on any load error.
         */
        private fun loadAndShowReward(
            activity: Activity,
            idAds: String,
            messageLoadFail: String?,
            onLoaded:  (Activity, RewardedAd, () -> Unit, () -> Unit, OnUserEarnedRewardListener?, String?) -> Unit ,
            onLoadFail: () -> Unit,
            onCompleted: () -> Unit,
            onClose: () -> Unit,
            onUserEarnedRewardListener: OnUserEarnedRewardListener?
        ) {
            UtilLibKotlin.handlerDoWork(object : UtiLibThreadKotlin.IHandler {
                override fun doWork() {
                    // Any id is replaced by the video test id unless release mode is on.
                    val strIdAds = if (isReleaseMode) idAds else KEY_VIDEO_TEST
                    RewardedAd.load(
                        activity,
                        strIdAds,
                        AdRequest.Builder().build(),
                        object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(rewardedAd: RewardedAd) {
                                onLoaded(
                                    activity,
                                    rewardedAd,
                                    onCompleted,
                                    onClose,
                                    onUserEarnedRewardListener,
                                    messageLoadFail
                                )
                            }

                            // The error is dropped here; the fallback in loadVideoAndShow only
                            // learns that this id failed.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                onLoadFail()
                            }
                        }
                    )
                }
            })
        }

        /**
         * Decides whether a loaded rewarded ad is still wanted and, if so, wires its callbacks and
         * shows it.
         */
        private fun handleRewardedAd(
            activity: Activity,
            rewardedAd: RewardedAd,
            onShowVideoLocal: () -> Unit,
            onCloseVideoLocal: () -> Unit,
            onUserEarnedRewardListener: OnUserEarnedRewardListener?,
            messageLoadFail: String?,
            dialogLoadingForShowInterstitialAndVideo: DialogLoadingForShowInterstitialAndVideo
        ) {
            // A dialog that is no longer showing means the wait was closed before the ad arrived,
            // so the ad is not shown. messageLoadFail is posted if present, and both flags are
            // reset.
            if (!dialogLoadingForShowInterstitialAndVideo.isShowing) {
                UtilLib.getInstance().handlerDoWork {

                    if (messageLoadFail != null) {
                        T.show(messageLoadFail)
                    }
                }
                isShowLoadingVideo = false
                isLoadedReward = false
                return
            }
            isLoadedReward = true
            // Captured by both the reward callback and the dismissal callback; it records whether
            // the reward fired before the ad was closed.
            var isReward = false
            Log.d(
                TAG,
                "loadAndShowReward onAdLoaded"
            )
            rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    dialogLoadingForShowInterstitialAndVideo.dismiss()
                    isShowLoadingVideo = false
                    // Copied to the shared flag before onCloseVideoLocal runs, so that callback
                    // can read isRewarded to decide whether to grant the reward.
                    isRewarded = isReward
                    onCloseVideoLocal()
                }

                // A show failure closes the dialog and posts the message, but calls neither
                // onCloseVideoLocal nor the reward listener.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    dialogLoadingForShowInterstitialAndVideo.dismiss()
                    isShowLoadingVideo = false
                    if (messageLoadFail != null) {
                        T.show(messageLoadFail)
                    }
                }
            }
            if (dialogLoadingForShowInterstitialAndVideo.isShowing) {
                rewardedAd.show(activity) {
                    // This callback sets the local flag and passes the reward to the
                    // OnUserEarnedRewardListener passed in.
                    isReward = true
                    onUserEarnedRewardListener?.onUserEarnedReward(it)
                }

                // Runs right after show is called, without waiting for the ad to appear on screen.
                onShowVideoLocal()
            }
        }
    }
}
