/*
 * Does the same as CheckLoadOpenAdsAndInterAction: it shows the intro with the current
 * interstitial-loaded flag and true.
 */
package g3s.photoeditting.activity

import g3.moduleadsmanager.AdsManager

class CheckLoadOpenAdsAndInterRetryAction(private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        activity.showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), true)
    }
}
