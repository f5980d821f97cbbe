/*
 * Hosts the cartoon editing screen. On create it loads a small native ad into layoutAds. One
 * second later it builds a CartoonModule and hands it every view it works on, so cartoonModule
 * stays null until that delayed call runs. Close and back both open a bottom sheet whose choice
 * goes to BackSaveImageAction, while the save icon passes the save as a callback to an
 * interstitial ad call. Permission results and pausing are forwarded to the module through safe
 * calls that do nothing while it is absent.
 */
package g3.module.cartoonmodule

import android.os.Bundle
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import g3.module.cartoonmodule.customview.CartoonCustomImageView
import g3.module.cartoonmodule.dialog.BottomSheetFragment
import g3.module.cartoonmodule.module.CartoonModule
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

open class CartoonActivity : CartoonBaseActivity() {

    /*
        global
     */
    var cartoonModule: CartoonModule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.layoutAds),
            InstanceConnectLibWithAds.nativeSmall
        )
        // The module exists only after this one-second delay, so a tap, permission result or pause
        // before then finds cartoonModule null and is skipped.
        Handler().postDelayed({ connectView() }, 1000)
        listener()
    }

    private fun listener(){
        // Close goes through onBackPressed, so it shows the save-or-leave sheet instead of
        // finishing directly.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this.onBackPressed()
        }

        findViewById<ImageView>(R.id.imgSave).setOnClickListener {
            // show ads save image sau khi show full thì thục hiện save

            InstanceConnectLibWithAds.showInterstitialWithTime({
                // Runs as the ad call's callback and saves nothing if connectView has not run yet.
                cartoonModule?.savePhotoTransferred()
            }, InstanceConnectLibWithAds.time90s)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // init value and module
    private fun connectView(){

        // Created before the view lookups so viewConfig below has a module to configure.
        cartoonModule = CartoonModule(this)

        /*
            base
         */
        val rootLayout = findViewById<RelativeLayout>(R.id.rootLayout)
        val imgClose = findViewById<ImageView>(R.id.imgClose)
        val imgSave = findViewById<ImageView>(R.id.imgSave)
        val frmPhoto = findViewById<FrameLayout>(R.id.frmPhoto)
        val imgOrigin = findViewById<ImageView>(R.id.imgOrigin)
        val imgInput = findViewById<ImageView>(R.id.imgInput)
        val imgCustomMix = findViewById<CartoonCustomImageView>(R.id.imgCustomMix)
        val rvMode = findViewById<RecyclerView>(R.id.rvMode)
        val btnNoneStyle = findViewById<LinearLayout>(R.id.btnNoneStyle)
        val sbRatioStyle = findViewById<SeekBar>(R.id.sbRatioStyle)
        val sbAlphaStyle = findViewById<SeekBar>(R.id.sbAlphaStyle)
        val rvStyle = findViewById<RecyclerView>(R.id.rvStyle)
        val rvTitleStyle = findViewById<RecyclerView>(R.id.rvTitleStyle)
        val viewProgress = findViewById<RelativeLayout>(R.id.viewProgress)

        cartoonModule?.viewConfig(rootLayout, imgClose, imgSave, frmPhoto, imgOrigin, imgInput,
            imgCustomMix, rvMode, btnNoneStyle, sbRatioStyle, sbAlphaStyle, rvStyle, rvTitleStyle, viewProgress)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_cartoon
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this activity along to the module's permission helper; skipped when the module or
        // its helper is null.
        cartoonModule?.listPermissionApp?.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPause() {
        // With a null module the safe call skips the whole call, so the thread argument is not
        // even read.
        cartoonModule?.closeThread(cartoonModule?.loadingThread)
        super.onPause()
    }

    override fun onBackPressed() {
        val dialog = BottomSheetFragment()
        // The callback is attached after show(); the sheet's Save or No choice then reaches
        // BackSaveImageAction.
        dialog.show(supportFragmentManager, "Ashwani")
        dialog.setCallbackSave(BackSaveImageAction(this@CartoonActivity))
    }

    companion object {
        const val KEY_CARTOON_INTENT = "KEY_MOTION_INTENT"
        const val RESULT_INTENT = 1996
    }
}
