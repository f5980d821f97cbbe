/*
 * Fills in the camera screen's overridden callbacks with this app's behaviour. Captured photos go
 * to the editor or frame screens by intent, and the gallery and portrait screens are reachable
 * from here. The GlobalApplication flags are kept in step with what the camera is doing. The
 * private isBack flag links onBack to onStopCamera: once onBack has run, a later camera stop
 * leaves the activity open.
 */
package g3s.photoeditting.activity

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.orhanobut.hawk.Hawk

import g3.module.module_camera.activity.CameraActivity
import g3.module.module_camera.utils.TypePhotoEditor
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.GlobalApplication
import g3s.photoeditting.R

import mylibsutil.util.SharePrefUtils

class MainCameraActivity : CameraActivity() {

    //Ads
    private var layoutAdsCamera: LinearLayout? = null
    /**
     * Set only by onBack. Once true, onStopCamera neither sets startCamera nor finishes the
     * activity.
     */
    private var isBack = false

    /**
     * Android accepts requestWindowFeature only before a content view is set, so both window calls
     * come before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE)//ẩn tiêu đề
        window.setFlags(
            //Parameter constant for showing FullScreen mode
            WindowManager.LayoutParams.FLAG_FULLSCREEN,

            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)

        // findViewById needs the inflated layout, so this comes after super.onCreate. The layout
        // must contain llAdsCamera, because showAds dereferences this field with !!.
        layoutAdsCamera = findViewById(R.id.llAdsCamera)
        showAds()
    }

    /**
     * Hands off to nextPhotoEditorActivity, so both callbacks open the editor the same way.
     */
    override fun nextPhotoEditor(type_photo_editor: TypePhotoEditor, pathFile: String, typeContinue: Int) {
       nextPhotoEditorActivity(type_photo_editor, pathFile, typeContinue)
    }

    override fun nextPhotoEditorActivity(type_photo_editor: TypePhotoEditor, pathFile: String, typeContinue: Int) {
        // Converts the camera module's enum into the app's enum of the same name, one constant to
        // its namesake; for example, PHOTO_FRAME becomes the app's PHOTO_FRAME. The PHOTO_EDITOR
        // default covers the initial value.
        var typeEditor = g3s.photoeditting.enums.TypePhotoEditor.PHOTO_EDITOR
        when (type_photo_editor) {
            TypePhotoEditor.PHOTO_EDITOR -> typeEditor = g3s.photoeditting.enums.TypePhotoEditor.PHOTO_EDITOR
            TypePhotoEditor.PHOTO_FRAME -> typeEditor = g3s.photoeditting.enums.TypePhotoEditor.PHOTO_FRAME
            TypePhotoEditor.PHOTO_COLLAGE -> typeEditor = g3s.photoeditting.enums.TypePhotoEditor.PHOTO_COLLAGE
        }

        val intent = Intent(this, PhotoEditorActivity::class.java)
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile)
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", typeEditor)
        intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", typeContinue)
        startActivityForResult(intent, 1011)
    }

    override fun goneViewSave() {
        GlobalApplication.isCapView = false
    }


    /**
     * Request code 106 is the one onActivityResult checks for.
     */
    override fun onPhotoFrames(pathFile: String) {
        val intent = Intent(this, PhotoFrameActivity::class.java)
        intent.putExtra("KEY_BUNDLE_PATH_FILE", pathFile)
        startActivityForResult(intent, 106)
    }

    /**
     * Resets all four shared GlobalApplication flags and marks the activity as leaving by back,
     * which onStopCamera then respects.
     */
    override fun onBack() {
        isBack = true
        GlobalApplication.startCamera = false
        GlobalApplication.startActivity = false
        GlobalApplication.isCapView = false
        GlobalApplication.isNextActivity = false
    }

    private fun showAds() {
        InstanceConnectLibWithAds.loadAdsNative(layoutAdsCamera!!, InstanceConnectLibWithAds.nativeSmall)
    }

    override fun showLibGallery() {
        // Stores -1 as the clicked position before the gallery starts; showGrallery in
        // MainCameraGlitchActivity passes the same value.
        SharePrefUtils.putInt("POSITION_ITEM_MY_PHOTO_CLICK_MENU", -1)
        startActivity(Intent(this, PhotoGalleryActivity::class.java))
        GlobalApplication.isNextActivity = true
    }

    override fun viewSaveShow() {
        GlobalApplication.isCapView = true
    }

    /**
     * On a stop that didn't come from onBack, the flag records that the camera was running and the
     * activity closes.
     */
    override fun onStopCamera() {
        if (!isBack) {
            GlobalApplication.startCamera = true
            finish()
        }
    }

    /**
     * An empty save path opens nothing.
     */
    override fun libPor(pathSave: String) {
        if (pathSave.isNotEmpty()) {
            MainPortraitActivity.startActivity(pathSave, this, "START_MENU")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            106 ->{
                if (data != null) {
                    data.getStringExtra("BUNDLE_KEY_FRAME_PATH")
                }

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * xoa data
     */
    companion object {

        /**
         * xoa data trong sticker cache
         */
        @JvmStatic
        fun clearDataSticker() {
            // Replaces the stored sticker path list with an empty ArrayList under the same Hawk
            // key.
            Hawk.put("PATH_CACHE_STICKER", ArrayList<String>())
        }
    }
}
