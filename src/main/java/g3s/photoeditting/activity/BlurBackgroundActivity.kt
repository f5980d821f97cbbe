/*
 * Lets the user blur the background of a photo behind a mask. On creation it reads a file path
 * from shared preferences and starts another activity with it. When that activity returns OK, the
 * original, the returned mask and a blurred copy are decoded off the main thread and shown stacked
 * in layoutContainer. Releasing the seek bar blurs the image again at the new strength. Save
 * renders the container to a JPEG, and after an interstitial it adds the JPEG to the gallery and
 * opens SavedPhotoActivity. nextBlurBackground must store the path first, because onCreate and
 * onActivityResult both read it back.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.UtilView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.AppUtils
import g3s.photoeditting.R
import g3s.photoeditting.components.blur.BlurBitmap
import g3s.photoeditting.dialog.DialogConfirmBlurBackground

import g3.crophoto.libsticker.myobject.ContinueWith

import kotlinx.android.synthetic.main.activity_blurbackground.*

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin
import lib.mylibutils.UtilLibKotlin

import mylibsutil.myinterface.IDoBackGround
import mylibsutil.util.SCREEN
import mylibsutil.util.SharePrefUtils
import mylibsutil.util.UtilLib

class BlurBackgroundActivity : Activity(), SeekBar.OnSeekBarChangeListener,
    OnCustomClickListener {
    /**
     * Decoded from the stored path in onActivityResult, and the source for every later blur.
     */
    var bitmapOrigin: Bitmap? = null
    var bitmapBorder: Bitmap? = null

    /**
     * Radius passed to BlurBitmap.blurBitmap; it starts at 6, and after the user releases the bar
     * it is at least 2.
     */
    private var progressBlur: Int = 6
    /**
     * Kept at half of progressBlur by integer division, for example 7 becomes 3.
     */
    private var progressSoftBlur: Int = 3
    private var borderSize: Int = 10
    /**
     * blur and mask are filled during background work and read on the main thread in onCompleted.
     */
    var blur: Bitmap? = null
    var mask: Bitmap? = null
    var softBlur: Bitmap? = null
    var myFadeInAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_blurbackground)

        seekBarBlurBackground.setProgress(progressBlur)
        txtPercentBlurBackground.setText(progressBlur.toString())
        seekBarBlurBackground.setOnSeekBarChangeListener(this)

        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnBackTopBarBlurBackground, this)
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnTopSaveBlurBackground, this)


        // Holding a finger down shows imageOrigin over the blurred result, and lifting it hides it
        // again. Returning true consumes ACTION_DOWN, so ACTION_UP is also delivered here.
        layoutContainer.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN)
                imageOrigin.visibility = View.VISIBLE
            if (event != null && event.action == MotionEvent.ACTION_UP)
                imageOrigin.visibility = View.GONE
            true
        }
        InstanceConnectLibWithAds.loadAdsNative(
            layoutAds,
            InstanceConnectLibWithAds.nativeSmall
        )
        // The overlay stays up until onActivityResult hides it, whether the result is OK or not.
        layoutLoadingBlurBackground.visibility = View.VISIBLE
        // Empty string if nextBlurBackground stored nothing.
        var pathFile = SharePrefUtils.getString(SharePrefKey, "")

        startActivity(pathFile)

        myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.tween_rotation)
        photo_collage_iv_loading.startAnimation(myFadeInAnimation)

    }

    /**
     * Sends the path as "path_intent" and waits for the result under REQUEST_CODE, which
     * onActivityResult handles.
     */
    private fun startActivity(path: String) {
        val intent = Intent(this, CutBackgroundHuaweiActivity::class.java)
        val bundle = Bundle()
        bundle.putString("path_intent", path)
        intent.putExtras(bundle)
        startActivityForResult(intent, CutBackgroundHuaweiActivity.REQUEST_CODE)
    }

    /**
     * Width fills the screen and height keeps the bitmap's aspect ratio. For example, a 1080
     * screen and a 2000x1500 bitmap give 1080*1500/2000 = 810. Multiplying before dividing keeps
     * integer precision.
     */
    fun scaleLayoutForFit(bitmap: Bitmap){
        layoutContainer.layoutParams.width = SCREEN.width
        layoutContainer.layoutParams.height = SCREEN.width * bitmap.height / bitmap.width
    }

    /**
     * Only the label follows the drag; the costly blur runs once, on release.
     */
    public override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        txtPercentBlurBackground.text = progress.toString()
    }

    public override fun onStartTrackingTouch(seekBar: SeekBar) {}


    /**
     * A release at 0 is raised to 2 and written back to the bar and the label before the blur is
     * recomputed.
     */
    public override fun onStopTrackingTouch(seekBar: SeekBar) {
        progressBlur = seekBar.progress
        if (progressBlur == 0)
            progressBlur = 2
        seekBar.progress = progressBlur
        txtPercentBlurBackground.text = progressBlur.toString()
        progressSoftBlur = progressBlur / 2

        changeBlur()
    }

    /**
     * Matches the view ids against the R class of ring.photoeditor.travelanywhere.
     */
    override fun OnCustomClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            ring.photoeditor.travelanywhere.R.id.btnBackTopBarBlurBackground -> onBackPressed()
            ring.photoeditor.travelanywhere.R.id.btnTopSaveBlurBackground -> save()
        }
    }

    /**
     * Renders the whole container, so the blur, mask and any visible original are all captured,
     * and writes it under a fixed file name in internal storage. A non-empty returned path counts
     * as success.
     */
    fun save() {
        layoutLoadingBlurBackground.visibility = View.VISIBLE
        UtilLib.getInstance().doBackGround(object : IDoBackGround {
            var isSaveSuccess: Boolean = false;
            var finalPath: String? = "";
            override fun onDoBackGround(isCancelled: Boolean) {
                var bitmap = AppUtils.saveViewToBitmap(layoutContainer)
                finalPath = UtilLibKotlin.saveToInternalStorage(
                    this@BlurBackgroundActivity,
                    bitmap,
                    ".tmp_blur_background_activity.jpg", true
                )
                if (finalPath?.length!! > 0)
                    isSaveSuccess = true
            }

            // The overlay is hidden in every case. The gallery insert and navigation run only on
            // success, inside the callback handed to the interstitial call with time30s.
            override fun onCompleted() {
                if (isSaveSuccess) {
                    // show an interstitial before moving on to SavedPhotoActivity
                    InstanceConnectLibWithAds.showInterstitialWithTime(
                        {
                            AppUtils.addPhotoToGallery(
                                this@BlurBackgroundActivity,
                                finalPath
                            )
                            val intent = Intent(
                                this@BlurBackgroundActivity,
                                SavedPhotoActivity::class.java
                            )
                            intent.putExtra(
                                "BUNDLE_KEY_PHOTO_SAVED_PATH",
                                finalPath
                            )
                            intent.putExtra(
                                "BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY",
                                ContinueWith.BLUR_BACKGROUND.value
                            )
                            this@BlurBackgroundActivity.startActivity(intent)
                            this@BlurBackgroundActivity.finish()
                        },
                        InstanceConnectLibWithAds.time30s
                    )
                }
                layoutLoadingBlurBackground.visibility = View.GONE
            }

        })

    }

    /**
     * On an OK result for its own request code, decoding runs in the background. Any other result
     * for that code just hides the overlay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == CutBackgroundHuaweiActivity.REQUEST_CODE) {

            var imageUri = UtilView.getUri(data)

            UtilLib.getInstance().doBackGround(object : IDoBackGround {
                override fun onDoBackGround(isCancelled: Boolean) {
                    // The original path is read again from preferences, not from the result
                    // intent.
                    var pathDecode = SharePrefUtils.getString(SharePrefKey, "")
                    bitmapOrigin = BitmapFactory.decodeFile(pathDecode)

                    // The mask comes from the file path of the URI returned by the launched
                    // activity.
                    mask = BitmapFactory.decodeFile(imageUri?.path.toString())
                    blur =
                        BlurBitmap.blurBitmap(bitmapOrigin, 1.0f, progressBlur)
                }

                override fun onCompleted() {

                    // Views are filled only when both blur and mask decoded. The container is then
                    // sized from the blur bitmap's dimensions.
                    if (blur != null && mask != null) {
                        imageBg.setImageBitmap(blur)
                        imageMask.setImageBitmap(mask)
                        imageOrigin.setImageBitmap(bitmapOrigin)
                        scaleLayoutForFit(blur!!)
                    }
                    layoutLoadingBlurBackground.visibility = View.GONE
                }

            })

        } else if (requestCode == CutBackgroundHuaweiActivity.REQUEST_CODE) {
            layoutLoadingBlurBackground.visibility = View.GONE
        }

    }


    fun SaveClick() {
        save()
    }

    fun MenuScreen() {
        finish()
    }

    /**
     * Recomputes only the background from bitmapOrigin with the current progressBlur, while the
     * empty click listener keeps the overlay absorbing taps. The mask and the original view stay
     * as they are.
     */
    private fun changeBlur() {

        layoutLoadingBlurBackground.visibility = View.VISIBLE
        // swallow taps while the loading overlay is shown
        layoutLoadingBlurBackground.setOnClickListener { }
        UtilLib.getInstance().doBackGround(object : IDoBackGround {
            override fun onDoBackGround(isCancelled: Boolean) {
                blur = BlurBitmap.blurBitmap(bitmapOrigin, 1f, progressBlur)
            }

            override fun onCompleted() {
                if (blur != null)
                    imageBg.setImageBitmap(blur)
                layoutLoadingBlurBackground.visibility = View.GONE
            }

        })

    }

    /**
     * Back does not finish directly but opens a confirmation dialog.
     */
    override fun onBackPressed() {
        DialogConfirmBlurBackground(this).show()
    }

    companion object {
        /**
         * The path goes to preferences before launch, because the new activity reads it from
         * there. The request code used is 9000.
         */
        fun nextBlurBackground(activity: Activity, pathFile: String?) {
            SharePrefUtils.putString(SharePrefKey, pathFile)
            val intent = Intent(activity, BlurBackgroundActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE_BLUR_BACKGROUND_ACTIVITY)
        }

        private const val REQUEST_CODE_BLUR_BACKGROUND_ACTIVITY = 9000
        private const val TAG = "BlurBackgroundActivity"
        /**
         * Resolves to "BlurBackgroundActivity_PathFile".
         */
        private const val SharePrefKey = "${TAG}_PathFile"
    }

}
