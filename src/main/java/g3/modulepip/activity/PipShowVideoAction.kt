/*
 * Function object that asks the ads library to show a video, with a completion action bound to the
 * activity and position.
 */
package g3.modulepip.activity

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class PipShowVideoAction(private var mainActivity: PipMainActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        InstanceConnectLibWithAds.showVideo(PipShowVideoCompleteAction(mainActivity, position))
    }
}
