/*
 * Splash screen. Without a network connection it shows a toast and closes. Otherwise it sets up
 * the ad keys, the more-apps list, full screen, view binding and screen metrics. It then starts an
 * asynchronous ads-control request and moves straight on to MenuActivity.
 */
package g3s.photoeditting.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.orhanobut.hawk.Hawk
import g3.moduleadsmanager.AdsManager
import g3s.photoeditting.AppConst
import g3s.photoeditting.ControlMoreApp
import g3s.photoeditting.GlobalApplication
import g3s.photoeditting.R
import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import mylibsutil.util.SCREEN
import mylibsutil.util.UtilActivity
import mylibsutil.util.UtilLib

class LoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            Toast.makeText(this, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
            this.finish()
            // The return stops the rest of onCreate from running after finish.
            return
        }

        // init resource
        GlobalApplication.initKeyAds(this)
        ControlMoreApp.requestUpdateListMoreApp(this)

        //init Core Lib
        UtilActivity.requestFullScreen(this)
        ButterKnife.bind(this)

        //init resource
        GlobalApplication.initKeyAds(this)
        ControlMoreApp.requestUpdateListMoreApp(this)
        SCREEN.init(this)

        //ads
        requestControlAds {

        }
        // Runs right after the request is started, without waiting for the reply; the callback
        // passed above is empty.
        nextMenuActivity()

    }

    private fun requestControlAds(requestControlListener: () -> Unit) {

        ManagerStorage.getStringFromUrl(
            this,
            AppConst.API_CONTROL_ADS,
            object : OnGetStringFromUrlListener {
                override fun OnSuccessListener(result: String) {
                    // An empty reply, like a failed request, changes nothing.
                    if (result.isNotEmpty()) {
                        AdsManager.getInstance().setAdsControl(result)
                        //Config Hawk
                        if (Hawk.isBuilt()) {
                            Hawk.init(this@LoadingActivity).build()
                        }
                        // Stores the wait time for the app-open ad in Hawk under
                        // "CACHE_TIME_SHOW_OPEN_APP".
                        Hawk.put("CACHE_TIME_SHOW_OPEN_APP", AdsManager.getInstance().adsControl!!.timeWaitForShowAppOpen)
                        requestControlListener()
                    }
                }

                override fun OnFailListener() {}
            })
    }

    /**
     * Left empty, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    private fun nextMenuActivity() {
        startActivity(Intent(this@LoadingActivity, MenuActivity::class.java))
        // Finishing removes the splash screen from the back stack.
        finish()

    }

    companion object {
        private const val TAG = "LoadingActivity"
    }
}
