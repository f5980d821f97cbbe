/*
 * Handles a category screen built on UiCateActivity. Picking an image starts
 * PickImageExtendsActivity with request code 110. The single path it returns is forwarded through
 * intentDataEdit to EditTravelActivity. When the Hawk flag KEY_PAY_ADS is false or absent, a
 * native ad layout is handed to setView.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.orhanobut.hawk.Hawk
import com.dorrilia.activity.PickImageExtendsActivity

import g3.module.modulecate.activity.UiCateActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.R

import java.util.Objects

class CateTravelActivity : UiCateActivity() {


    /**
     * The chosen link travels to the editor under "KEY_IMAGE_SELECT".
     */
    override fun intentDataEdit(linkImageData: String) {
        val intent = Intent(this, EditTravelActivity::class.java)
        intent.putExtra("KEY_IMAGE_SELECT", linkImageData)
        this.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hawk returns the default false when the key was never stored, so the ad is shown in that
        // case too.
        if (!Hawk.get("KEY_PAY_ADS", false)) {
            var layoutL = View.inflate(this, R.layout.layout_l, null) as LinearLayout
            layoutL.addView(
                View.inflate(
                    this,
                    R.layout.loading_ad_180_for_admob_facebook,
                    null
                )
            )
            InstanceConnectLibWithAds.loadAdsNative(
                layoutL,
                InstanceConnectLibWithAds.native180
            )
            setView(layoutL)
        }
    }
    override fun intentPickImage() {
        nextPicImageForPhotoEditor()
    }

    fun nextPicImageForPhotoEditor() {
        pickImage(1)
    }

    /**
     * The picker is limited to between 1 and 9 images and tagged with the action value. Its result
     * is matched on code 110 in onActivityResult.
     */
    private fun pickImage(action: Int) {
        val intent = Intent(this, PickImageExtendsActivity::class.java)
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        intent.putExtra("KEY_ACTION", action)
        startActivityForResult(intent, 110)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK picker result is handled. Missing extras or a missing "KEY_PATH_IMAGE_RESULT"
        // throw at the !! operators.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            val bundle = data!!.extras
            Objects.requireNonNull(bundle)
            val result = bundle!!.getString("KEY_PATH_IMAGE_RESULT")
            intentDataEdit(result!!)
        }
    }
}
