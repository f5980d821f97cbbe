/*
 * Rate screen built on RateOpenActivity, with a large native ad in llAdsRate. Rating asks for
 * confirmation before opening the app's store page, and finishing goes to MenuActivity after an
 * interstitial.
 */
package g3s.photoeditting.activity

import android.content.Intent
import android.os.Bundle

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.movepic.module.openapp.activity.RateOpenActivity
import g3.movepic.module.openapp.appinterface.OnOpenRateListener

import g3s.photoeditting.R
import g3s.photoeditting.dialog.DialogConfirmSure

import lib.mylibutils.OnContinueListener

import mylibsutil.util.UtilLib

class AdsSettingActivity : RateOpenActivity() {

    var dialogConfirmSure: DialogConfirmSure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogConfirmSure = DialogConfirmSure(this)
        InstanceConnectLibWithAds.loadAdsNative(findViewById(R.id.llAdsRate), InstanceConnectLibWithAds.nativeLager)
        initListener()
    }

    private fun initListener() {
        val nameDeveloper = resources.getString(R.string.name_developer)
        val idPageDeveloper = resources.getString(R.string.id_page_developer)
        val emailDeveloper = resources.getString(R.string.email_developer)

        setOnRateListener(object : OnOpenRateListener {
            override fun onRate() {
                // onCreate creates the dialog before this listener is set, so the !! holds.
                dialogConfirmSure!!.show(object : OnContinueListener {
                    override fun onContinueListener() {
                        UtilLib.getInstance().showDetailApp(this@AdsSettingActivity, packageName)
                    }

                })
            }

            override fun onFinish() {
                // Passing false means MenuActivity receives IS_SHOW_FULL_DIALOG_MY_ADS as false.
                nextMenuActivity(false)
            }

            override fun onFeedback(message: String) {

            }
        })
    }

    private fun nextMenuActivity(isShowFullDialogMyAds: Boolean) {
        // The intent and finish run inside the lambda given to showInterstitial, and finish takes
        // this screen off the back stack so returning from the menu can't come back here.
        InstanceConnectLibWithAds.showInterstitial {
            val intent = Intent(this@AdsSettingActivity, MenuActivity::class.java)
            intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialogMyAds)
            startActivity(intent)
            finish()
        }
    }

    // block back
    override fun onBackPressed() {
    }
}
