/*
 * Receives a saved path and bundles it with the continue type and popup flag into
 * SavePhotoAfterAdAction.
 */
package g3s.photoeditting.activity

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class NextSavePhotoPathCallback(
        private val activity: MenuActivity,
        private val typeContinue: Int,
        private val isShowPopupBack: Boolean
) : (String) -> Unit {

    override fun invoke(path: String) {

        // That action is handed to the interstitial helper with the time90s setting, so intentSave
        // runs only when the helper invokes it.
        val action = SavePhotoAfterAdAction(activity, path, typeContinue, isShowPopupBack)

        //Show Popup FullScreen
        InstanceConnectLibWithAds.showInterstitialWithTime(action, InstanceConnectLibWithAds.time90s)
    }
}
