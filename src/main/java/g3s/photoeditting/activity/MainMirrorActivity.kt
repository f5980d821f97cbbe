/*
 * Wraps MirrorReskinActivity so that saving a mirrored image passes through a timed interstitial
 * before the result goes back to the caller. The static start method stores the caller's type in
 * keyBottom and launches the screen with the input path. onCreate then uses that value to toggle
 * the save button, installs an OnSaveBitmap handler that shows an interstitial and then calls
 * saveImageAds, and loads a small native ad. saveImageAds writes the bitmap to internal storage
 * under FILE_NAME_TMP and returns its path as EXTRA_IMAGE_PATH_OUTPUT with RESULT_OK.
 */
package g3s.photoeditting.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import g3.module.mirror.callback.IMirrorVideoAdsCallBack
import g3.module.mirror.ui.MirrorReskinActivity
import g3.module.mirror.util.OnSaveBitmap
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import lib.mylibutils.UtilLibKotlin

class MainMirrorActivity : MirrorReskinActivity() {
    companion object {
        /**
         * A lateinit property, so reading it before any onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var FILE_NAME_TMP: String

        /**
         * Shared by every instance, so start must set it before the activity is created because
         * onCreate reads it.
         */
        private var keyBottom = ""

        fun start(
            context: Activity,
            requestCode: Int,
            pathInput: String?,
            type: String
        ) {
            val intent = Intent(context, MainMirrorActivity::class.java)
            intent.putExtra("EXTRA_IMAGE_PATH_INPUT", pathInput)
            keyBottom = type
            context.startActivityForResult(intent, requestCode)
        }
    }

    private fun setButtonSave(keyBottom: String) {
        // Passes false only for START_PHOTO_EDIT; any other type, including the empty default,
        // passes true.
        setViewButtonSave(keyBottom != "START_PHOTO_EDIT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FILE_NAME_TMP = "MainActivityMirrorTMP.jpg"
        setButtonSave(keyBottom)

        onSaveBitmap = object : OnSaveBitmap {
            override fun onSaveBitmap(bitmap: Bitmap?) {

                if (keyBottom === "START_MENU") {
                    InstanceConnectLibWithAds.showInterstitialWithTime(interfaceOnContinue = {
                        saveImageAds(bitmap!!)
                    }, InstanceConnectLibWithAds.time30s)
                } else {
                    InstanceConnectLibWithAds.showInterstitialWithTime(interfaceOnContinue = {
                        saveImageAds(bitmap!!)
                    }, InstanceConnectLibWithAds.time30s)
                }

            }

        }
        layoutAds.setBackgroundColor(Color.WHITE)
        InstanceConnectLibWithAds.loadAdsNative(
            layoutAds,
            InstanceConnectLibWithAds.nativeSmall,
        )
    }

    @SuppressLint("LogNotTimber")
    fun saveImageAds(bitmap: Bitmap) {
        // FILE_NAME_TMP is fixed, so every save targets the same file name, and the !! throws
        // before any result is set if no path comes back.
        var imagePath: String = UtilLibKotlin.saveToInternalStorage(
            this,
            bitmap, FILE_NAME_TMP,
            true
        )!!
        Log.d("MainActivityMirror", "Save Success: $imagePath")

        val data = Intent()
        data.putExtra("EXTRA_IMAGE_PATH_OUTPUT", imagePath)
        // The caller reads the saved path from EXTRA_IMAGE_PATH_OUTPUT in its onActivityResult.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun setCallBackWatchAds() {
        super.setCallBackWatchAds()
        setCallBackWatchVideo(object : IMirrorVideoAdsCallBack {
            override fun onWatchVideoCateClick(funCallAfterFinishWatchVideoAds: () -> Unit) {
                InstanceConnectLibWithAds.showVideo {
                    funCallAfterFinishWatchVideoAds()
                }
            }
        })
    }

    override fun onBackPressed() {
        // The !! throws NullPointerException if the ads library returns null, and back is ignored
        // while a video is loading.
        val isShowVideo: Boolean = InstanceConnectLibWithAds.isShowLoadingVideo()!!
        if (isShowVideo) else {
            super.onBackPressed()
        }
    }
}
