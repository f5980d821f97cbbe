/*
 * No-argument callback that only hides MenuActivity's intro.
 */
package g3s.photoeditting.activity

class OnCheckInterstitialAdsAction(private val activity: MenuActivity) :
    () -> Unit {
    override fun invoke() {
        activity.hideIntro()
    }
}
