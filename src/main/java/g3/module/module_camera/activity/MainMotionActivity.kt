/*
 * Shows the base motion screen full screen with no title bar and fills its layoutAdsMotion
 * container with a small native ad. The companion passes the image path under KEY_MOTION_INTENT
 * and starts the screen for result, using MotionActivity.RESULT_INTENT as the request code.
 */
package g3.module.module_camera.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import app.module.module_camera.R
import g3.module.motion.activity.MotionActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

class MainMotionActivity : MotionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings come before super.onCreate because requestWindowFeature has to
        // precede setContentView. The base class must set the content, since findViewById below
        // relies on it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        val layoutAdsNative: LinearLayout = findViewById(R.id.layoutAdsMotion)
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsNative, InstanceConnectLibWithAds.nativeSmall)

    }



    companion object {
        private const val KEY_MOTION_INTENT = "KEY_MOTION_INTENT"

        @JvmStatic
        fun startActivityIntent(activity: Activity, path: String) {
            val intent = Intent(activity, MainMotionActivity::class.java)
            intent.putExtra(KEY_MOTION_INTENT, path)
            activity.startActivityForResult(intent, MotionActivity.RESULT_INTENT)
        }
    }
}
