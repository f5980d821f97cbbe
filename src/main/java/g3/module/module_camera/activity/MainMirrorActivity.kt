/*
 * Runs the base mirror editor. When the editor hands back a bitmap, it is saved to internal
 * storage under a fixed temp file name, and the saved path is returned to the caller under
 * EXTRA_IMAGE_PATH_OUTPUT with RESULT_OK. The input path arrives from start under
 * EXTRA_IMAGE_PATH_INPUT. After setup, the inherited ad container is cleared, painted white and
 * filled with a small native ad. Back is blocked while an ad video is loading.
 */
package g3.module.module_camera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import g3.module.mirror.ui.MirrorReskinActivity
import g3.module.mirror.util.OnSaveBitmap
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import lib.mylibutils.UtilLibKotlin

class MainMirrorActivity : MirrorReskinActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FILE_NAME_TMP is a lateinit companion field, so it must be assigned before the save
        // callback reads it; reading it earlier would throw.
        FILE_NAME_TMP = "MainActivityMirrorTMP.jpg"
        setOnSaveBitmap(object : OnSaveBitmap {
            override fun onSaveBitmap(bitmap: Bitmap?) {
                // A null bitmap throws here instead of producing a result.
                bitmap!!.also {
                    val patch = UtilLibKotlin.saveToInternalStorage(this@MainMirrorActivity, it, FILE_NAME_TMP, true)
                    Log.d("MainActivityMirror", "Save Success: $patch")
                    val intent = Intent()
                    intent.putExtra("EXTRA_IMAGE_PATH_OUTPUT", patch)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })

        layoutAds.apply {
            removeAllViews()
            setBackgroundColor(Color.WHITE)
            InstanceConnectLibWithAds.loadAdsNative(this, InstanceConnectLibWithAds.nativeSmall)
        }
    }


    override fun setCallBackWatchAds() {
        super.setCallBackWatchAds()
        setCallBackWatchVideo(MirrorWatchAdsCallBack())
    }


    override fun onBackPressed() {
       if(InstanceConnectLibWithAds.isShowLoadingVideo()!!) return
        super.onBackPressed()
    }


    companion object {
        fun start(context: Activity, requestCode: Int, pathInput: String?) {
            val intent = Intent(context, MainMirrorActivity::class.java)
            intent.putExtra("EXTRA_IMAGE_PATH_INPUT", pathInput)
            context.startActivityForResult(intent, requestCode)
        }

        lateinit var FILE_NAME_TMP: String

    }

}
