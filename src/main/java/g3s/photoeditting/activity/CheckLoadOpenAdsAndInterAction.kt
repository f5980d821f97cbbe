/*
 * Wraps MenuActivity.showIntro as a no-argument callback, passing whether AdsManager reports an
 * interstitial as loaded, plus true.
 */
package g3s.photoeditting.activity

import g3.moduleadsmanager.AdsManager

class CheckLoadOpenAdsAndInterAction(private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        activity.showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), true)
    }
}
