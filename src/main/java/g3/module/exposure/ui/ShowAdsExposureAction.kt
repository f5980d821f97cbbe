/*
 * Wraps DoubleExposureActivity.showAdsExposure as a no-argument function so it can be passed as a
 * callback.
 */
package g3.module.exposure.ui

class ShowAdsExposureAction(private val activity: DoubleExposureActivity): () -> Unit {
    override fun invoke(){
        activity.showAdsExposure()
    }
}
