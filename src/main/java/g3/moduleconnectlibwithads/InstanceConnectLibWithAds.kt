/*
 * Forwards ad requests from this module to ad code supplied by the host app. init stores the
 * host's native-ad, interstitial and video callbacks plus three timing values in companion-object
 * state. Each @JvmStatic method then passes its arguments to the matching stored callback. The
 * overloads only fill in defaults: a null layout id, zero wait, reload true, an empty lambda or a
 * null root view. Until init runs, every forwarding call does nothing and isShowLoadingVideo
 * returns null.
 */
package g3.moduleconnectlibwithads

import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout

class InstanceConnectLibWithAds {
    companion object {
        @JvmField
        var nativeSmall = 0
        @JvmField
        val native180 = 1
        @JvmField
        val nativeLagerItem = 6
        @JvmField
        val nativeLagerStrory = 7
        @JvmField
        val nativeLager = 2
        @JvmField
        var native50dp = 3
        /**
         * These stay null until init runs, and every wrapper below invokes them with a safe call,
         * so an uninitialised bridge skips the ad without error.
         */
        private var loadNative: ((Int?, LinearLayout, Int, Int, Boolean) -> Unit)? = null
        private var showInterstitial: ((() -> Unit, Int) -> Unit)? = null
        private var showVideo: ((() -> Unit, () -> Unit, FrameLayout?) -> Unit)? = null
        private var getIsShowLoadingVideo: (() -> Boolean)? = null
        /**
         * The defaults are 30000, 60000 and 90000; init overwrites them with the host's values.
         */
        @JvmField
        var time30s = 30*1000
        @JvmField
        var time60s = 60*1000
        @JvmField
        var time90s = 90*1000
        private var getTime : ((()->Int, ()->Int, ()->Int) -> Unit)? = null

        fun init(
            loadNative: ((Int?, LinearLayout, Int, Int, Boolean) -> Unit),
            showInterstitial: ((() -> Unit, Int) -> Unit),
            showVideo: ((() -> Unit, () -> Unit, FrameLayout?) -> Unit),
            getIsShowLoadingVideo: (() -> Boolean)?,
            time30s: Int?,
            time60s: Int?,
            time90s: Int?
        ) {
            // The callbacks are stored before the time values. A null time makes its !! throw
            // NullPointerException after the callbacks are already set, and any later times keep
            // their previous values.
            this@Companion.loadNative = loadNative
            this@Companion.showInterstitial = showInterstitial
            this@Companion.showVideo = showVideo
            this@Companion.getIsShowLoadingVideo = getIsShowLoadingVideo
            this@Companion.time30s = time30s!!
            this@Companion.time60s = time60s!!
            this@Companion.time90s = time90s!!
        }

        @JvmStatic
        fun loadAdsNative(
            layoutAds: LinearLayout,
            adsSize: Int,
            timeWaitForReload: Int = 0,
            isReload: Boolean = true
        ) {
            // A null layout id separates this call from the overload that takes idLayout.
            loadNative?.invoke(null, layoutAds, adsSize, timeWaitForReload, isReload)
        }

        @JvmStatic
        fun loadAdsNative(
            idLayout: Int?,
            layoutAds: LinearLayout,
            adsSize: Int,
            timeWaitForReload: Int = 0,
            isReload: Boolean = true
        ) {
            loadNative?.invoke(idLayout, layoutAds, adsSize, timeWaitForReload, isReload)
        }


        @JvmStatic
        fun showInterstitialWithTime(
            interfaceOnContinue: (() -> Unit),
            typeTime: Int
        ) {
            Log.d("WithAds", "showInterstitialWithTime = $typeTime")
            Log.d("WithAds", "showInterstitial = $showInterstitial")
            // typeTime reaches the callback unchanged; the showInterstitial overloads send 0
            // through this same parameter.
            showInterstitial?.invoke(interfaceOnContinue, typeTime)
        }

        @JvmStatic
        fun loadAdsNative(
            layoutAds: LinearLayout,
            adsSize: Int,
        ) {
            loadNative?.invoke(null, layoutAds, adsSize, 0, true)
        }

        @JvmStatic
        fun showInterstitialWithTime(
            typeTime: Int
        ) {
            // The empty continue lambda lets a caller trigger an interstitial without any
            // follow-up action.
            showInterstitial?.invoke({}, typeTime)
        }

        @JvmStatic
        fun showInterstitial(
            interfaceOnContinue: (() -> Unit),
        ) {
            showInterstitial?.invoke(interfaceOnContinue, 0)
        }

        @JvmStatic
        fun showInterstitial(
        ) {
            showInterstitial?.invoke({}, 0)
        }

        @JvmStatic
        fun showVideo(
            closeVideoAndReward: ()->Unit,
        ) {
            // The close-only slot gets an empty lambda, so only closeVideoAndReward reacts, and
            // the root view is null.
            showVideo?.invoke({}, closeVideoAndReward, null)
        }

        @JvmStatic
        fun showVideo(
            closeVideo: ()->Unit,
            closeVideoAndReward: ()->Unit,
        ) {
            showVideo?.invoke(closeVideo, closeVideoAndReward, null)
        }

        @JvmStatic
        fun showVideo(
            closeVideoAndReward: ()->Unit,
            rootView: FrameLayout?
        ) {
            showVideo?.invoke({}, closeVideoAndReward, rootView)
        }

        @JvmStatic
        fun showVideo(
            closeVideo: ()->Unit,
            closeVideoAndReward: ()->Unit,
            rootView: FrameLayout?
        ) {
            showVideo?.invoke(closeVideo, closeVideoAndReward, rootView)
        }

        @JvmStatic
        fun isShowLoadingVideo(): Boolean? {
            // Null means either init has not run or the host passed no checker, which is a
            // different result from false.
            return getIsShowLoadingVideo?.invoke()
        }
    }
}
