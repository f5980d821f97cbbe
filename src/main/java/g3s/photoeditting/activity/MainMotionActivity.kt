/*
 * Runs MotionActivity's screen in full screen and fills its ad slot with a small native ad.
 * startActivityIntent sends the image path under KEY_MOTION_INTENT and uses
 * MotionActivity.RESULT_INTENT as the request code, so the caller matches results against that
 * constant.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import g3.module.motion.activity.MotionActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3s.photoeditting.R

class MainMotionActivity : MotionActivity() {
    companion object {

        @JvmStatic
        fun startActivityIntent(activity: Activity, path: String) {
            val intent = Intent(activity, MainMotionActivity::class.java)
            intent.putExtra("KEY_MOTION_INTENT", path)
            activity.startActivityForResult(intent, MotionActivity.RESULT_INTENT)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires requestWindowFeature before the content view is set, which is why both
        // window calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)

        // Looked up after super.onCreate, once the parent's layout containing layoutAdsMotion has
        // been set.
        val layout: LinearLayout = findViewById(R.id.layoutAdsMotion)
        InstanceConnectLibWithAds.loadAdsNative(layout, InstanceConnectLibWithAds.nativeSmall)

    }

}
