/*
 * Receives a saved photo path and hands the ads library a deferred intentSave call, together with
 * the library's time90s interval.
 */
package g3s.photoeditting.activity

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

internal class NextSavePhotoCallback(
    private val savedPhotoActivity: SavedPhotoActivity,
    private val typeContinue: Int,
    private val isShowPopupBack: Boolean
) : (String) -> Unit {
    /**
     * The path and the stored flags are captured in the lambda, so intentSave runs only when the
     * ads library invokes it.
     */
    override fun invoke(path: String) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            savedPhotoActivity.intentSave(path, typeContinue, isShowPopupBack)
        }, InstanceConnectLibWithAds.time90s)
    }
}
