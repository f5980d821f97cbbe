/*
 * Decides whether, where and from which network to load and show ads: native ads of several sizes,
 * interstitials and rewarded video. Ads come from AdMob and Facebook through the MyAdMob and
 * MyFacebookAds wrappers, and an app-supplied house-ad callback is the last resort. An AdsControl
 * object decides whether ads run, which network is tried first (through a priority string) and
 * which formats each network may serve; it is the default, JSON passed to setAdsControl, or a
 * stored remote config. Callers call init with the unit IDs, then initInterstitial to preload,
 * then the show methods, and premium users or disabled ads make these return early or hand control
 * straight to a callback. The instance kept by the companion also tracks whether a full-screen ad
 * is up and when the last interstitial closed, which checkTime compares against a wait.
 */
package g3.moduleadsmanager

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import g3.module.libfacebookads.MyFacebookAds
import java.util.Locale
import lib.admob.MyAdMob
import lib.admob.OnContinueListener
import lib.mylibutils.MyLog
import lib.mylibutils.UtilLibSharePrefKotlin

/**
 * Holds the ad configuration, the unit IDs and the interstitial state; most callers reach the one
 * instance kept by the companion, although the constructor is public.
 */
class AdsManager {


    /**
     * Taken from the runtime class name and declared before the init block, so it is already set
     * when the adsControl setter logs during construction.
     */
    val tag = this.javaClass.name

    /**
     * The argument is stored first; it is kept unless its priorityFirebaseRemoteConfig is set and
     * Hawk holds a non-empty remote-config JSON. A missing key gives the empty default, which
     * skips parsing.
     */
    var adsControl: AdsControl? = null
        set(value) {
            field = value
            if (value != null) {
                if (value.priorityFirebaseRemoteConfig) {
                    val stringValue = Hawk.get<String>(KEY_SAVE_DATA_REMOTE_CONFIG, "")
                    if (stringValue != null && stringValue.isNotEmpty()) {
                        try {
                            // The parsed stored config replaces the argument, so its isAds,
                            // priority and per-network flags win. If Gson throws on bad JSON, the
                            // catch leaves the argument in place.
                            field = Gson().fromJson(stringValue, AdsControl::class.java)
                            Log.d(tag, "setAdsControl isPriorityFirebaseRemoteConfig = ${field!!.priorityFirebaseRemoteConfig}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // IDs are read from value, not field, so they come from the argument even when the
                // stored config replaced it, and only non-null IDs overwrite the current ones.
                if (value.admob_id != null) {
                    adMobID = value.admob_id
                }
                if (value.facebook_id != null) {
                    facebookID = value.facebook_id
                }
            }
        }

    /**
     * Unit IDs for every native and interstitial load; the private getList helpers dereference
     * them with !!, so each of those load paths checks both for null first.
     */
    var adMobID: AdMobID? = null
    var facebookID: FacebookID? = null

    /**
     * Optional app hook used when no network interstitial is ready; it receives the caller's
     * continue callback, and when it is set the manager does not call that callback itself, so the
     * hook must.
     */
    var callLoadInterstitialWithHouseAds: ((() -> Unit) -> Unit)? = null

    /**
     * Counts reloads started by showInterstitial's no-ad-ready branches; it is only ever
     * incremented, so after MAX_CALL_INIT_INTERSTITIAL such misses those branches stop calling
     * initInterstitial for the rest of this instance's life.
     */
    private var countCallInitInterstitial: Int = 0

    /**
     * Checked first by the init, load and show methods, which then skip all network work.
     */
    var isPremium = false
        set(value) {
            field = value
        }

    /**
     * Trace of the latest initInterstitial call: reset at its start, then appended to by the load
     * callbacks as they fire, so it shows how far the AdMob and Facebook chain got.
     */
    var logInitInterstitial = ""

    /**
     * Preference key holding the epoch-millisecond time written by startTimer and read by
     * checkTime.
     */
    private val keySaveTimeForShowInterstitial = "keySaveTimeForShowInterstitial"

    /**
     * True while an interstitial is on screen: raised by impression, open or display callbacks and
     * cleared on close, dismiss and init; every change is logged.
     */
    var isAdsFullScreenShowing: Boolean = false
        set(value) {
            field = value
            Log.d("setAdsFullScreenShowing", "isAdsFullScreenShowing = $field")
        }


    /**
     * Kotlin runs initializers and init blocks in textual order, so this runs after adMobID and
     * facebookID are set to null; placed above them, their null initializers would wipe IDs the
     * setter had just copied. The assignment goes through the custom setter, so a stored remote
     * config can already replace the default here.
     */
    init {
        adsControl = AdsControl()
    }


    /**
     * 60 * 1000 = 60000 milliseconds, one minute.
     */
    val timeWaitForShowNativeDefault = 60 * 1000

    /**
     * Saves the raw JSON under KEY_SAVE_DATA_CONTROL_ADS_VIA_API before parsing it, then assigns
     * through the adsControl setter, so the remote-config override and the ID copy both apply to
     * the new config.
     */
    fun setAdsControl(data: String) {
        Hawk.put(KEY_SAVE_DATA_CONTROL_ADS_VIA_API, data)
        adsControl = Gson().fromJson(data, AdsControl::class.java)
        MyLog.d("HUY_TEST_CONTROL_ADS", "isPriorityFirebaseRemoteConfig = ${adsControl?.priorityFirebaseRemoteConfig}")
        MyLog.d(tag, "Save data $KEY_SAVE_DATA_CONTROL_ADS_VIA_API = $data")
    }

    /**
     * Records the unit IDs and initializes both wrappers with the release flag. It returns before
     * touching the IDs when the user is premium, ads are off, or the activity is null or
     * destroyed; later show calls then depend on IDs the adsControl setter may have copied.
     */
    fun init(activity: Activity?, adMobID: AdMobID?, facebookID: FacebookID?, isRelease: Boolean) {
        if (isPremium || adsControl?.isAds != true) return
        if (activity == null || activity.isDestroyed()) return
        // Cleared here so a full-screen flag left over from before init does not block or mislead
        // later checks.
        isAdsFullScreenShowing = false
        this.adMobID = adMobID
        this.facebookID = facebookID
        // Only the AdMob IDs are written back into the config; its facebook_id is left unchanged.
        adsControl?.admob_id = adMobID
        MyAdMob.setRelease(isRelease)
        // MyAdMob.init needs the AdMob app ID and is skipped when no AdMob IDs were passed; the
        // Facebook wrapper is initialized either way.
        if (adMobID != null) {
            MyAdMob.init(activity, adMobID.appID)
        }
        MyFacebookAds.getInstance1().init(activity, isRelease)
    }

    /**
     * Collapses the ad container rather than removing it. With layout params, the height is set to
     * 0 and a layout pass requested, leaving visibility as it was; without them the view is set
     * GONE. A null container is ignored.
     */
    private fun hideLayoutAds(layoutAds: LinearLayout?) {
        if (layoutAds != null) {
            if (layoutAds.layoutParams != null) {
                layoutAds.layoutParams.height = 0
                layoutAds.requestLayout()
            } else {
                layoutAds.visibility = View.GONE
            }
        }
    }

    fun showNativeAdsLager(
        activity: Activity?,
        layoutAds: LinearLayout?,
        idLayoutUnifiedCustom: Int,
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        // Premium users or disabled ads get a collapsed container instead of an empty gap.
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        // Missing IDs only log and return, leaving the container neither hidden nor filled.
        if (facebookID == null || adMobID == null) {
            Log.e(tag, "facebookID = $facebookID adMobID = $adMobID")
            return
        }
        // Large native ad. After the checks a loading placeholder is shown, then the priority
        // picks the network order. AdMob first: AdMob if enabled, else Facebook if enabled, else
        // the house ad. Facebook first: Facebook, whose error falls back to AdMob or the house ad,
        // else AdMob, else the house ad.
        val loadingADLagerForAdMobFacebook =
            View.inflate(activity, R.layout.loading_ad_lager_for_admob_facebook, null)

        // The placeholder goes only into an empty container, so calling again over an ad already
        // shown does not swap it back to the spinner.
        run {
            if (layoutAds.childCount <= 0) {
                layoutAds.removeAllViews()
                layoutAds.addView(loadingADLagerForAdMobFacebook)
            }
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()

        // Case-insensitive prefix test. For example "admob" or "AdMob_first" selects the
        // AdMob-first branch, "FACEBOOK" or any other string the Facebook-first branch, and a null
        // priority skips the whole block, so nothing is loaded and the placeholder stays.
        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (adsControl!!.isNativeAdmob) {
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            idLayoutUnifiedCustom,
                            ShowNativeAdsLagerAdMobListener(
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                            ),
                            MyAdMob.nativeLager
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAdLager(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                ShowNativeAdsLagerFacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                )
                            )
                        } else {
                            // Neither network may serve natives, so the app's house ad fills the
                            // container directly.
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAdLager(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {
                                }

                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            idLayoutUnifiedCustom,
                                            ShowNativeAdsLagerAdMobErrorListener(
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.nativeLager
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                }

                                override fun onAdLoaded(ad: Ad) {

                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        // Reached when Facebook natives are disabled: AdMob is the only network
                        // tried, with its own fallback listener for a failed load.
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                idLayoutUnifiedCustom,
                                ShowNativeAdsLagerFallbackListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.nativeLager
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }
    }

    /**
     * Same checks, network order and fallbacks as showNativeAdsLager, with three differences: no
     * loading placeholder, no log on missing IDs, and MyAdMob.nativeLagerItem with the Item
     * listener classes.
     */
    fun showNativeAdsLagerItem(
        activity: Activity?,
        layoutAds: LinearLayout?,
        idLayoutUnifiedCustom: Int,
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        // Missing IDs return without hiding or filling the container.
        if (facebookID == null || adMobID == null) {
            return
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()

        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    // AdMob-first: the Item AdMob listener gets the manager, activity and Facebook
                    // list as in the large variant.
                    if (adsControl!!.isNativeAdmob) {
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            idLayoutUnifiedCustom,
                            ShowNativeAdsLagerItemAdMobListener(
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                            ),
                            MyAdMob.nativeLagerItem
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAdLager(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                ShowNativeAdsLagerItemFacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                )
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAdLager(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {
                                }

                                // The same Facebook-error fallback as the large variant, now
                                // passing nativeLagerItem and the Item error listener.
                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            idLayoutUnifiedCustom,
                                            ShowNativeAdsLagerItemAdMobErrorListener(
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.nativeLagerItem
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                }

                                override fun onAdLoaded(ad: Ad) {

                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                idLayoutUnifiedCustom,
                                ShowNativeAdsLagerItemFallbackListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.nativeLagerItem
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }
    }

    /**
     * Story variant of the large native with the same checks and network order, no placeholder,
     * MyAdMob.nativeLagerStrory, and typeSource narrowing the AdMob units.
     */
    fun showNativeAdsLagerStory(
        activity: Activity?,
        layoutAds: LinearLayout?,
        idLayoutUnifiedCustom: Int,
        typeSource: String,
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        if (facebookID == null || adMobID == null) {
            return
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()

        // IMAGE swaps the AdMob list for listIdNativeImage and VIDEO for listIdNativeVideo; BOTH
        // or any other value keeps listIdNative. The list is a fresh copy, so clearing it leaves
        // adMobID's own lists untouched, and the Facebook list is not narrowed.
        if (typeSource == TYPE_SOURCE_NATIVE_ONLY_IMAGE) {
            listIdNativeAdMob.clear()
            listIdNativeAdMob.addAll(adMobID!!.listIdNativeImage)
        } else {
            if (typeSource == TYPE_SOURCE_NATIVE_ONLY_VIDEO) {
                listIdNativeAdMob.clear()
                listIdNativeAdMob.addAll(adMobID!!.listIdNativeVideo)
            }
        }
        // The narrowed AdMob list is the one every branch below uses, including the Facebook
        // onError fallback, which captures this same variable.
        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (adsControl!!.isNativeAdmob) {
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            idLayoutUnifiedCustom,
                            ShowNativeAdsLagerStoryAdMobListener(
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                            ),
                            MyAdMob.nativeLagerStrory
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAdLager(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                ShowNativeAdsLagerStoryFacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                )
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAdLager(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {
                                }

                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            idLayoutUnifiedCustom,
                                            ShowNativeAdsLagerStoryAdMobErrorListener(
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.nativeLagerStrory
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                }

                                override fun onAdLoaded(ad: Ad) {

                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                idLayoutUnifiedCustom,
                                ShowNativeAdsLagerStoryFallbackListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.nativeLagerStrory
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }
    }

    // Native full
    fun showNativeAdsFull(
        activity: Activity?,
        layoutAds: LinearLayout?,
        callBackIsLoad: (() -> Unit),
        callBackIsClick: (() -> Unit),
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        // Full-size native that reports a successful load to callBackIsLoad and a click to
        // callBackIsClick. No placeholder is shown. Every AdMob load uses the fixed
        // admob_native_ad_full_layout instead of a caller layout, and Facebook loads go through
        // loadNativeAdFull.
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        if (facebookID == null || adMobID == null) {
            return
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()

        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (adsControl!!.isNativeAdmob) {
                        // The AdMob-first listener gets both callbacks along with the manager,
                        // activity and Facebook list; the error and fallback listeners below get
                        // only callBackIsLoad.
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            R.layout.admob_native_ad_full_layout,
                            FullAdMobListener(
                                callBackIsLoad,
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                                callBackIsClick,
                            ),
                            MyAdMob.nativeLager
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAdFull(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                FullFacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                    callBackIsLoad,
                                    callBackIsClick,
                                )
                            )
                        } else {
                            // No network enabled for natives: the house ad fills the container,
                            // and neither callBack is invoked by this method.
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAdFull(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {

                                }

                                // A Facebook error falls back to an AdMob full layout when AdMob
                                // natives are enabled, otherwise to the house ad.
                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            R.layout.admob_native_ad_full_layout,
                                            FullAdMobErrorListener(
                                                callBackIsLoad,
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.nativeLager
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }
                                }

                                // Only this anonymous Facebook listener forwards load and click;
                                // the other Facebook-first listeners in this class leave these
                                // callbacks empty.
                                override fun onAdLoaded(ad: Ad) {
                                    callBackIsLoad.invoke()
                                }

                                override fun onAdClicked(ad: Ad) {
                                    callBackIsClick.invoke()
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                R.layout.admob_native_ad_full_layout,
                                FullFallbackListener(
                                    callBackIsLoad,
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.nativeLager
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }
    }

    // Native 50dp
    fun showNativeAds50dp(
        activity: Activity?,
        layoutAds: LinearLayout?,
        idLayoutUnifiedCustom: Int?,
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        // Slim 50dp native: the same checks, then a 50dp placeholder on an empty container.
        // Facebook loads use loadNativeAd50 and AdMob loads MyAdMob.native50dp; the layout id may
        // be null and goes to AdMob unchanged.
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        if (facebookID == null || adMobID == null) {
            return
        }
        val loadingLagerFacebookAdMob = View.inflate(activity, R.layout.loading_ad_50dp_for_admob_facebook, null)

        // As in the large variant, the placeholder never replaces content already in the
        // container.
        run {
            if (layoutAds.childCount <= 0) {
                layoutAds.removeAllViews()
                layoutAds.addView(loadingLagerFacebookAdMob)
            }
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()

        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (adsControl!!.isNativeAdmob) {
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            idLayoutUnifiedCustom,
                            Native50dpAdMobListener(
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                            ),
                            MyAdMob.native50dp
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAd50(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                Native50dpFacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                )
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAd50(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {
                                }

                                // Facebook-first error path: AdMob if enabled, else the house ad,
                                // as in the other sizes.
                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            idLayoutUnifiedCustom,
                                            Native50dpAdMobErrorListener(
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.native50dp
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }

                                }

                                override fun onAdLoaded(ad: Ad) {

                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                idLayoutUnifiedCustom,
                                Native50dpFallbackListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.native50dp
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }
    }

    // Native small
    fun showNativeAdsSmall(
        activity: Activity?,
        layoutAds: LinearLayout?,
        idLayoutUnifiedCustom: Int?,
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        // Small native: the same flow as the 50dp variant with the small placeholder,
        // loadNativeAdSmall and MyAdMob.nativeSmall; the custom layout id may again be null.
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        if (facebookID == null || adMobID == null) {
            return
        }
        val loadingADSmallForAdMobFacebook = View.inflate(activity, R.layout.loading_ad_small_for_admob_facebook, null)

        run {
            if (layoutAds.childCount <= 0) {
                layoutAds.removeAllViews()
                layoutAds.addView(loadingADSmallForAdMobFacebook)
            }
        }

        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()

        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (adsControl!!.isNativeAdmob) {
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            idLayoutUnifiedCustom,
                            NativeSmallAdMobListener(
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                            ),
                            MyAdMob.nativeSmall
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAdSmall(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                NativeSmallFacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                )
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAdSmall(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {
                                }

                                // On a Facebook error the small AdMob slot is tried next when
                                // AdMob natives are enabled.
                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            idLayoutUnifiedCustom,
                                            NativeSmallAdMobErrorListener(
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.nativeSmall
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }
                                }

                                override fun onAdLoaded(ad: Ad) {

                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                idLayoutUnifiedCustom,
                                NativeSmallFallbackListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.nativeSmall
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }


    }

    // Native 180
    fun showNativeAds180(
        activity: Activity?,
        layoutAds: LinearLayout?,
        idLayoutUnifiedCustom: Int,
        callLoadNativeWithHouseAds: ((LinearLayout) -> Unit)
    ) {
        // 180 native: the same flow with the 180 placeholder, loadNativeAd180 and
        // MyAdMob.native180; the layout id here is non-null.
        if (isPremium || adsControl?.isAds != true) {
            hideLayoutAds(layoutAds)
            return
        }
        if (activity == null || activity.isDestroyed() || layoutAds == null) {
            hideLayoutAds(layoutAds)
            return
        }
        if (facebookID == null || adMobID == null) {
            return
        }
        val loadingAD180ForAdMobFacebook = View.inflate(activity, R.layout.loading_ad_180_for_admob_facebook, null)
        run {
            if (layoutAds.childCount <= 0) {
                layoutAds.removeAllViews()
                layoutAds.addView(loadingAD180ForAdMobFacebook)
            }
        }
        val listIdNativeFacebook = getListIdNativeFacebook()
        val listIdNativeAdMob = getListIdNativeAdMob()
        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (adsControl!!.isNativeAdmob) {
                        MyAdMob.loadNativeSizeLager(
                            activity,
                            layoutAds,
                            null,
                            listIdNativeAdMob,
                            idLayoutUnifiedCustom,
                            Native180AdMobListener(
                                this,
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                callLoadNativeWithHouseAds,
                            ),
                            MyAdMob.native180
                        )
                    } else {
                        if (adsControl!!.isNativeFacebook) {
                            MyFacebookAds.loadNativeAd180(
                                activity,
                                listIdNativeFacebook,
                                layoutAds,
                                Native180FacebookListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                )
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                } else {
                    if (adsControl!!.isNativeFacebook) {
                        MyFacebookAds.loadNativeAd180(
                            activity,
                            listIdNativeFacebook,
                            layoutAds,
                            object : NativeAdListener {
                                override fun onMediaDownloaded(ad: Ad) {
                                }

                                // Facebook-first error path for the 180 size, falling back to
                                // AdMob native180 or the house ad.
                                override fun onError(ad: Ad, adError: AdError) {
                                    if (adsControl!!.isNativeAdmob) {
                                        MyAdMob.loadNativeSizeLager(
                                            activity,
                                            layoutAds,
                                            null,
                                            listIdNativeAdMob,
                                            idLayoutUnifiedCustom,
                                            Native180AdMobErrorListener(
                                                callLoadNativeWithHouseAds,
                                                layoutAds,
                                            ),
                                            MyAdMob.native180
                                        )
                                    } else {
                                        callLoadNativeWithHouseAds.invoke(layoutAds)
                                    }
                                }

                                override fun onAdLoaded(ad: Ad) {

                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                            })
                    } else {
                        if (adsControl!!.isNativeAdmob) {
                            MyAdMob.loadNativeSizeLager(
                                activity,
                                layoutAds,
                                null,
                                listIdNativeAdMob,
                                idLayoutUnifiedCustom,
                                Native180FallbackListener(
                                    callLoadNativeWithHouseAds,
                                    layoutAds,
                                ),
                                MyAdMob.native180
                            )
                        } else {
                            callLoadNativeWithHouseAds.invoke(layoutAds)
                        }
                    }
                }
            }
    }

    /**
     * Preloads an interstitial from the first-priority network and, if that load fails, from the
     * other one; nothing is shown here. The activity is dereferenced with !! on every load path,
     * so a non-null activity is required once a network is enabled.
     */
    fun initInterstitial(activity: Activity?) {
        logInitInterstitial = "initInterstitial-> "
        if (isPremium || adsControl?.isAds != true) {
            logInitInterstitial += " return check isPremium and adsControl"
            Log.d(tag, logInitInterstitial)
            return
        }
        // Missing IDs end the call quietly, without adding to the trace.
        if (facebookID == null || adMobID == null) {
            return
        }

        val listIdInterstitialFacebook = getListIdInterstitialFacebook()
        val listIdInterstitialAdMob = getListIdInterstitialAdMob()

        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    logInitInterstitial += "Priority ADMOB-> "
                    Log.d(tag, logInitInterstitial)
                    if (adsControl!!.isInterstitialAdmob) {
                        logInitInterstitial += " InterstitialAdmob = true-> "
                        Log.d(tag, logInitInterstitial)
                        // AdMob first: load AdMob, and only if that fails and Facebook
                        // interstitials are enabled, load Facebook as a backup. This listener
                        // raises the full-screen flag on impression or open.
                        MyAdMob.reloadInterstitial(
                            activity!!,
                            listIdInterstitialAdMob,
                            object : AdListener() {
                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    isAdsFullScreenShowing = true
                                }

                                override fun onAdOpened() {
                                    super.onAdOpened()
                                    isAdsFullScreenShowing = true
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    logInitInterstitial += " Admob interstitial onAdFailedToLoad -> "
                                    Log.d(tag, logInitInterstitial)
                                    if (adsControl!!.isInterstitialFacebook) {
                                        logInitInterstitial += " start load Facebook -> "
                                        Log.d(tag, logInitInterstitial)
                                        // The backup Facebook listener only logs; it does not
                                        // touch the full-screen flag.
                                        MyFacebookAds.getInstance1().loadInterstitial(
                                            activity,
                                            listIdInterstitialFacebook,
                                            object : InterstitialAdListener {
                                                override fun onAdLoaded(ad: Ad) {
                                                    logInitInterstitial += "Interstitial onAdLoaded Facebook"
                                                    Log.d(tag, logInitInterstitial)
                                                }

                                                override fun onError(ad: Ad, adError: AdError) {
                                                    logInitInterstitial += "Interstitial onError Facebook-> "
                                                    Log.d(tag, logInitInterstitial)
                                                }

                                                override fun onAdClicked(ad: Ad) {
                                                }

                                                override fun onLoggingImpression(ad: Ad) {
                                                }

                                                override fun onInterstitialDisplayed(ad: Ad) {
                                                }

                                                override fun onInterstitialDismissed(ad: Ad) {
                                                }
                                            }
                                        )
                                    }
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    logInitInterstitial += " Admob interstitial onAdLoaded"
                                    Log.d(tag, logInitInterstitial)
                                }
                            }
                        )
                    }
                    else {
                        // AdMob interstitials disabled: only Facebook is loaded, and its display
                        // and dismiss callbacks keep the full-screen flag in step.
                        if (adsControl!!.isInterstitialFacebook) {
                            MyFacebookAds.getInstance1().loadInterstitial(
                                activity!!,
                                listIdInterstitialFacebook,
                                object : InterstitialAdListener {
                                    override fun onAdLoaded(ad: Ad) {
                                    }

                                    override fun onError(ad: Ad, adError: AdError) {
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                    }

                                    override fun onInterstitialDisplayed(ad: Ad) {
                                        isAdsFullScreenShowing = true
                                    }

                                    override fun onInterstitialDismissed(ad: Ad) {
                                        isAdsFullScreenShowing = false
                                    }
                                }
                            )
                        }
                    }
                } else {
                    logInitInterstitial += "Priority FACEBOOK-> "
                    Log.d(tag, logInitInterstitial)
                    // Facebook first: load Facebook; its onError starts an AdMob load when AdMob
                    // interstitials are enabled.
                    if (adsControl!!.isInterstitialFacebook) {
                        MyFacebookAds.getInstance1().loadInterstitial(
                            activity!!,
                            listIdInterstitialFacebook,
                            object : InterstitialAdListener {
                                override fun onAdLoaded(ad: Ad) {
                                    logInitInterstitial += "Interstitial onAdLoaded Facebook"
                                    Log.d(tag, logInitInterstitial)
                                }

                                override fun onError(ad: Ad, adError: AdError) {
                                    logInitInterstitial += "Interstitial onError FACEBOOK-> "
                                    Log.d(tag, logInitInterstitial)
                                    if (adsControl!!.isInterstitialAdmob) {
                                        logInitInterstitial += "Start load Admob-> "
                                        Log.d(tag, logInitInterstitial)
                                        MyAdMob.reloadInterstitial(
                                            activity,
                                            listIdInterstitialAdMob,
                                            object : AdListener() {
                                                override fun onAdImpression() {
                                                    super.onAdImpression()
                                                    isAdsFullScreenShowing = true
                                                }

                                                override fun onAdOpened() {
                                                    super.onAdOpened()
                                                    isAdsFullScreenShowing = true
                                                }

                                                override fun onAdLoaded() {
                                                    super.onAdLoaded()
                                                    logInitInterstitial += "Interstitial onAdLoaded Admob"
                                                    Log.d(tag, logInitInterstitial)
                                                }

                                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                                    super.onAdFailedToLoad(loadAdError)
                                                    logInitInterstitial += "Interstitial onAdFailedToLoad Admob"
                                                    Log.d(tag, logInitInterstitial)
                                                }
                                            }
                                        )
                                    }
                                }

                                override fun onAdClicked(ad: Ad) {

                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                                override fun onInterstitialDisplayed(ad: Ad) {
                                    isAdsFullScreenShowing = true
                                }

                                override fun onInterstitialDismissed(ad: Ad) {
                                    isAdsFullScreenShowing = false
                                }

                            }
                        )
                    } else {
                        // Facebook disabled: AdMob is loaded with no listener, so nothing here
                        // logs its result or raises the full-screen flag.
                        if (adsControl!!.isInterstitialAdmob) {
                            MyAdMob.reloadInterstitial(
                                activity!!,
                                listIdInterstitialAdMob,
                                null
                            )
                        }
                    }
                }
            }
    }

    /**
     * Shows an interstitial that is already loaded and calls onContinueListenerParam when it
     * closes. The first-priority network is used if it is both loaded and enabled, otherwise the
     * other one. With neither, the house hook or the continue callback runs at once and a
     * background reload starts, up to the reload cap.
     */
    fun showInterstitial(activity: Activity?, onContinueListenerParam: (() -> Unit)) {
        // Premium or ads off: the caller continues at once, with no ad and no reload.
        if (isPremium || !adsControl!!.isAds) {
            onContinueListenerParam.invoke()
            return
        }

        adsControl?.priority?.uppercase(Locale.getDefault())
            ?.startsWith("ADMOB".uppercase(Locale.getDefault()))?.let {
                if (it) {
                    if (MyAdMob.isLoadedInterstitial()
                        && adsControl!!.isInterstitialAdmob
                    ) {
                        MyAdMob.showInterstitial(
                            activity!!,
                            object : AdListener() {
                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    isAdsFullScreenShowing = true
                                    Log.d("QUAN", "show onAdImpression")
                                }

                                override fun onAdOpened() {
                                    super.onAdOpened()
                                    isAdsFullScreenShowing = true
                                    Log.d("QUAN", "show onAdOpened")
                                }

                                // Close order: record the close time for checkTime, let the caller
                                // continue, start preloading the next interstitial, then clear the
                                // full-screen flag.
                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    startTimer()
                                    onContinueListenerParam.invoke()
                                    initInterstitial(activity)
                                    isAdsFullScreenShowing = false
                                }
                            }
                        )
                        // A return inside the inline let leaves showInterstitial itself; the
                        // caller continues later from onAdClosed.
                        return
                    } else {
                        if (MyFacebookAds.getInstance1().isLoadedInterstitial()
                            && adsControl!!.isInterstitialFacebook
                        ) {
                            MyFacebookAds.getInstance1().showInterstitial(object : InterstitialAdListener {
                                override fun onAdLoaded(ad: Ad) {
                                }

                                override fun onError(ad: Ad, adError: AdError) {
                                }

                                override fun onAdClicked(ad: Ad) {
                                }

                                override fun onLoggingImpression(ad: Ad) {
                                }

                                override fun onInterstitialDisplayed(ad: Ad) {
                                    isAdsFullScreenShowing = true
                                }

                                // Same close steps as the AdMob path, driven by the Facebook
                                // dismiss callback.
                                override fun onInterstitialDismissed(ad: Ad) {
                                    startTimer()
                                    onContinueListenerParam.invoke()
                                    initInterstitial(activity)
                                    isAdsFullScreenShowing = false
                                }

                            })
                        } else {
                            // Nothing ready: a set hook is handed the continue callback and must
                            // call it; otherwise the caller continues immediately.
                            if (callLoadInterstitialWithHouseAds != null) {
                                callLoadInterstitialWithHouseAds?.invoke(onContinueListenerParam)
                            } else {
                                onContinueListenerParam.invoke()
                            }
                            // Both no-ad branches share this cap. Example: on a miss with the
                            // counter at 29 it becomes 30 and a reload starts; on the next miss 30
                            // < 30 fails and no reload starts.
                            if (countCallInitInterstitial < MAX_CALL_INIT_INTERSTITIAL) {
                                countCallInitInterstitial++
                                initInterstitial(activity)
                            }
                        }
                    }
                } else {
                    // Facebook-first mirror of the branch above: Facebook if loaded and enabled,
                    // then AdMob, then the house ad.
                    if (MyFacebookAds.getInstance1().isLoadedInterstitial()
                        && adsControl!!.isInterstitialFacebook
                    ) {
                        MyFacebookAds.getInstance1().showInterstitial(object : InterstitialAdListener {
                            override fun onAdLoaded(ad: Ad) {
                            }

                            override fun onError(ad: Ad, adError: AdError) {
                            }

                            override fun onAdClicked(ad: Ad) {
                            }

                            override fun onLoggingImpression(ad: Ad) {
                            }

                            override fun onInterstitialDisplayed(ad: Ad) {
                                isAdsFullScreenShowing = true
                            }

                            override fun onInterstitialDismissed(ad: Ad) {
                                startTimer()
                                onContinueListenerParam.invoke()
                                initInterstitial(activity)
                                isAdsFullScreenShowing = false
                            }

                        })
                        return
                    } else {
                        if (MyAdMob.isLoadedInterstitial()
                            && adsControl!!.isInterstitialAdmob
                        ) {
                            MyAdMob.showInterstitial(
                                activity!!,
                                object : AdListener() {
                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        isAdsFullScreenShowing = true
                                    }

                                    override fun onAdOpened() {
                                        super.onAdOpened()
                                        isAdsFullScreenShowing = true
                                    }

                                    // The same close steps as the other show listeners.
                                    override fun onAdClosed() {
                                        startTimer()
                                        onContinueListenerParam.invoke()
                                        initInterstitial(activity)
                                        isAdsFullScreenShowing = false
                                    }
                                }
                            )
                            return
                        } else {
                            if (callLoadInterstitialWithHouseAds != null) {
                                callLoadInterstitialWithHouseAds?.invoke(onContinueListenerParam)
                            } else {
                                onContinueListenerParam.invoke()
                            }
                            if (countCallInitInterstitial < MAX_CALL_INIT_INTERSTITIAL) {
                                countCallInitInterstitial++
                                initInterstitial(activity)
                            }
                        }
                    }
                }
            } ?: run {
                // Reached only when the priority is null: both let branches end in Unit, so a
                // shown ad or a fallback never lands here. The hook or the continue callback runs,
                // with no reload.
                if (callLoadInterstitialWithHouseAds != null) {
                    callLoadInterstitialWithHouseAds?.invoke(onContinueListenerParam)
                } else {
                    onContinueListenerParam.invoke()
                }
            }
    }


    /**
     * Called from each close or dismiss callback in showInterstitial, so checkTime measures from
     * the last interstitial close.
     */
    fun startTimer() {
        UtilLibSharePrefKotlin.putLong(
            keySaveTimeForShowInterstitial,
            System.currentTimeMillis()
        )
    }

    /**
     * True when AdMob has a loaded interstitial and is enabled, else when Facebook does; premium
     * and isAds are not consulted, so this can be true when showInterstitial would skip the ad.
     */
    fun isInterstitialLoaded(): Boolean {
        if (MyAdMob.isLoadedInterstitial() && adsControl!!.isInterstitialAdmob) {
            return true
        } else {
            if (MyFacebookAds.getInstance1().isLoadedInterstitial() && adsControl!!.isInterstitialFacebook) {
                return true
            }
        }
        return false
    }

    /**
     * Elapsed time is now minus the stored close time, with 0 when nothing is stored, so before
     * any close it equals the whole epoch time and the check passes. Example: with a 30000 wait, a
     * close 20 seconds ago gives 20000, which is false; 45 seconds ago gives 45000, which is true.
     */
    fun checkTime(timeWaitForShowInterstitial: Int): Boolean {
        val timerInterstitialTimed =
            System.currentTimeMillis() - UtilLibSharePrefKotlin.getLong(keySaveTimeForShowInterstitial, 0)
        Log.e(tag, "checkTime timeWaitForShowInterstitial = $timeWaitForShowInterstitial")
        Log.e(tag, "checkTime time = $timerInterstitialTimed")
        return if (timerInterstitialTimed >= timeWaitForShowInterstitial) {
            true
        } else {
            false
        }
    }

    /**
     * Shows an interstitial only when at least timeWaitForShowInterstitialParam milliseconds have
     * passed since the last close. In every other case the caller still continues, through an ad,
     * the house hook or an immediate call.
     */
    fun showInterstitialWithTime(activity: Activity, onContinueListenerParam: (() -> Unit), timeWaitForShowInterstitialParam: Int) {
        if (isPremium || !adsControl!!.isAds) {
            onContinueListenerParam.invoke()
            Log.d("InterstitialWithTime", "showInterstitialWithTime isPremium || !adsControl.isAds() || !isEndTimeDelay")
            return
        }
        // The time check and the show are posted to the UI thread; called from another thread,
        // this method returns before they run.
        activity.runOnUiThread(Runnable {
            if (checkTime(timeWaitForShowInterstitialParam)) {
                // Either network's loaded state counts here, regardless of the per-network enable
                // flags; showInterstitial then applies those flags and may fall back to the house
                // ad.
                if (MyAdMob.isLoadedInterstitial() || MyFacebookAds.getInstance1().isLoadedInterstitial()) {
                    // A destroyed activity skips the ad but still continues the caller's flow.
                    if (activity.isDestroyed()) {
                        Log.d("InterstitialWithTime", "showInterstitialWithTime activity == $activity || activity.isDestroyed = ${activity.isDestroyed()}")
                        onContinueListenerParam.invoke()
                        return@Runnable
                    }
                    showInterstitial(activity,
                        {
                            onContinueListenerParam.invoke()
                            Log.e("InterstitialWithTime", "showInterstitialWithTime DONE timeWaitForShowInterstitialParam = $timeWaitForShowInterstitialParam")
                        }
                    )
                } else {
                    // Wait passed but nothing loaded: the hook or an immediate continue. Unlike
                    // showInterstitial, no reload is started from here.
                    if (callLoadInterstitialWithHouseAds != null) {
                        callLoadInterstitialWithHouseAds?.invoke(onContinueListenerParam)
                        Log.d("InterstitialWithTime", "showInterstitialWithTime callLoadInterstitialWithHouseAds")
                    } else {
                        onContinueListenerParam.invoke()
                        Log.d("InterstitialWithTime", "showInterstitialWithTime onContinueListenerParam")
                    }
                }
            } else {
                // Still inside the wait, for example 10 seconds after a close with a 30000 wait:
                // no ad, the caller continues.
                onContinueListenerParam.invoke()
                Log.d("InterstitialWithTime", "showInterstitialWithTime checkTime(timeWaitForShowInterstitialParam)")
            }
        })
    }

    fun loadAndShowVideo(activity: Activity?, rootView: FrameLayout?,
                         idAds: ArrayList<String>?,
                         message: String?,
                         closeVideo: OnContinueListener?,
                         closeVideoAndReward: OnContinueListener?
    ) {
        // Premium users get the reward callback straight away, without watching an ad.
        if (isPremium) {
            closeVideoAndReward?.onContinue()
            return
        } else {
            // With ads and AdMob video enabled, MyAdMob gets the unit IDs and the message, and its
            // first callback runs closeVideoAndReward while the other two are empty. The activity
            // and idAds must be non-null here, since both are dereferenced with !!.
            if (adsControl!!.isAds && adsControl!!.isVideoAdmob) {
                MyAdMob.loadVideoAndShow(
                    activity!!,
                    rootView,
                    idAds!!,
                    message,
                    {
                        closeVideoAndReward?.onContinue()
                    },
                    {
                    },
                    {
                    },
                )
                return
            }
        }
        // Ads off or AdMob video disabled: the plain close callback runs at once and no reward is
        // given.
        closeVideo?.onContinue()
    }

    /**
     * Reports MyAdMob's loading-video flag only for non-premium users with ads on; otherwise
     * false.
     */
    fun isShowLoadingVideo(): Boolean {
        if (!isPremium) {
            if (adsControl!!.isAds) {
                return MyAdMob.isShowLoadingVideo
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Holds one lazily created instance: getInstance builds it on first use. reset or
     * setInstance(null) drops it, so the next call builds a new manager whose init block applies a
     * fresh default AdsControl.
     */
    companion object {
        private var Instance: AdsManager? = null

        const val ADMOB = "ADMOB"
        const val FACEBOOK = "FACEBOOK"

        /**
         * typeSource values for showNativeAdsLagerStory: IMAGE and VIDEO narrow the AdMob unit
         * list, and BOTH keeps the full list.
         */
        const val TYPE_SOURCE_NATIVE_BOTH = "BOTH"
        const val TYPE_SOURCE_NATIVE_ONLY_IMAGE = "IMAGE"
        const val TYPE_SOURCE_NATIVE_ONLY_VIDEO = "VIDEO"
        /**
         * Cap on reloads started from showInterstitial's no-ad branches.
         */
        const val MAX_CALL_INIT_INTERSTITIAL = 30
        /**
         * Hawk keys: the first holds the remote-config JSON read by the adsControl setter, the
         * second the JSON that setAdsControl(String) saves.
         */
        const val KEY_SAVE_DATA_REMOTE_CONFIG = "KEY_SAVE_DATA_REMOTE_CONFIG"
        const val KEY_SAVE_DATA_CONTROL_ADS_VIA_API = "KEY_SAVE_DATA_CONTROL_ADS_VIA_API"

        /**
         * Inside the class the instance property tag shadows this one, so only companion code such
         * as getInstance logs with this value.
         */
        const val tag = "AdsManager"


        fun getInstance(): AdsManager {
            if (Instance == null) {
                Log.e(tag, "new AdsManager")
                Instance = AdsManager()
            }
            return Instance!!
        }

        /**
         * Another name for getInstance that returns the same shared instance.
         */
        fun getInstance1(): AdsManager {
            return getInstance()
        }

        fun reset() {
            setInstance(null)
        }

        fun setInstance(newInstance: AdsManager?) {
            Instance = newInstance
        }
    }


    /**
     * These return the waits configured in adsControl, meant for timeWaitForShowInterstitialParam.
     * checkTime compares them with millisecond differences, and the numbers come from AdsControl,
     * not from the method names.
     */
    fun getTimeWaitForShowInterstitial90S(): Int {
        return adsControl!!.timeWaitForShowInterstitial90S
    }

    fun getTimeWaitForShowInterstitial30S(): Int {
        return adsControl!!.timeWaitForShowInterstitial30S
    }

    fun getTimeWaitForShowInterstitial60S(): Int {
        return adsControl!!.timeWaitForShowInterstitial60S
    }

    /**
     * Each helper copies an ID list into a new ArrayList, so callers may clear or add to it, as
     * showNativeAdsLagerStory does, without changing the stored IDs. Callers must check the ID
     * object for null first, since it is dereferenced with !!.
     */
    private fun getListIdInterstitialAdMob(): ArrayList<String> {
        val listIdInterstitialAdMob = ArrayList<String>()
        listIdInterstitialAdMob.addAll(adMobID!!.listIdInterstitial)
        return listIdInterstitialAdMob
    }

    private fun getListIdInterstitialFacebook(): ArrayList<String> {
        val listIdInterstitialFacebook = ArrayList<String>()
        listIdInterstitialFacebook.addAll(facebookID!!.listIdInterstitial)
        return listIdInterstitialFacebook
    }

    private fun getListIdNativeAdMob(): ArrayList<String> {
        val listIdNativeAdMob = ArrayList<String>()
        listIdNativeAdMob.addAll(adMobID!!.listIdNative)
        return listIdNativeAdMob
    }

    private fun getListIdNativeFacebook(): ArrayList<String> {
        val listIdNativeFacebook = ArrayList<String>()
        listIdNativeFacebook.addAll(facebookID!!.listIdNative)
        return listIdNativeFacebook
    }
}
