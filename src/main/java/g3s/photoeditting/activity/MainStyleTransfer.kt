/*
 * Reuses CartoonActivity as it is and adds only a launcher. The launcher sends the image path
 * under KEY_MOTION_INTENT with request code 1996, which the caller must match in onActivityResult.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import g3.module.cartoonmodule.CartoonActivity

class MainStyleTransfer : CartoonActivity() {
    companion object {
        @JvmStatic
        fun startActivityIntent(activity: Activity, path: String) {
            val intent = Intent(activity, MainStyleTransfer::class.java)
            intent.putExtra("KEY_MOTION_INTENT", path)
            activity.startActivityForResult(intent, 1996)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
