/*
 * Groups ad settings in mutable fields with defaults: the AdMob and Facebook ID holders, an on/off
 * flag for each ad type, wait times, and layout choices. The class has no methods, so each value
 * keeps its default until a caller assigns a new one. Code that reads these settings must allow
 * for the nullable holders, which start as null.
 */
package g3.moduleadsmanager

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import java.util.ArrayList

class AdsControl {
    /**
     * Null until assigned, and facebook_id below is the same, so readers must handle a missing ID
     * holder.
     */
    var admob_id: AdMobID? = null
    var facebook_id: FacebookID? = null
    /**
     * Holds the order of the ad networks as one comma-separated string. The default puts ADMOB
     * before FACEBOOK.
     */
    var priority: String = "ADMOB, FACEBOOK"
    var isAds: Boolean = true
    var isDialogNativeAdsFullScreen: Boolean = true
    var isNativeAdmob: Boolean = true
    var isNativeFacebook: Boolean = true
    var isVideoAdmob: Boolean = true
    var isOpenAppAdmob: Boolean = true
    var isInterstitialAdmob: Boolean = true
    var isIs_interstitial_startActivity: Boolean = true
    var isInterstitialFacebook: Boolean = true
    /**
     * Named in seconds but stored in milliseconds: 90000 ms is 90 s. The app-open, start-activity
     * and native-load waits follow the same pattern.
     */
    var timeWaitForShowInterstitial90S: Int = 90000
    var timeWaitForShowInterstitial60S: Int = 60000
    var timeWaitForShowInterstitial30S: Int = 30000
    var timeWaitForShowAppOpen: Int = 10000
    var timeWaitForShowInterstitialStartActivity: Int = 15000
    var timeClearAdsVideo: Int = 60
    /**
     * Holds a percentage, paired with the start-activity interstitial flag and wait above. The
     * default is 50.
     */
    var percent_interstitial_startActivity: Int = 50


    var isBlendAds: Boolean = false
    var timeWaitForLoadNative: Int = 60000
    var priorityFirebaseRemoteConfig = false
    var isOpenMusicOnline: Boolean = false
    var limitMusicShowAds: Int = 3
    var countAdsTemplate: Int = 5
    var tabHomeVideo: String = "TAB_HOME"
    var homePhoto: String = "HOME_2"
    /**
     * Both native size fields default to the native180 constant from InstanceConnectLibWithAds.
     */
    var remoteNativeSizeMainEditor: Int = InstanceConnectLibWithAds.native180
    var remoteNativeSizePickImage: Int = InstanceConnectLibWithAds.native180

    var customNativeAds: CustomNativeAds? = null
    var inApp: InApp? = null

    var isAdsVideo: Boolean = false
    var listSizeAds: ArrayList<AdsSize>? = null


}
