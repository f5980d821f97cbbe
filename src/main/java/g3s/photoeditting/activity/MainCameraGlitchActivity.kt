/*
 * Extends the glitch filter camera so filtered bitmaps are written to external storage through
 * FileUtilsEditor, with the work started on an RxJava IO thread. The gallery button records a
 * position in shared preferences, then opens PhotoGalleryActivity. Other helpers save or re-encode
 * a file, then open SavedPhotoActivity inside an interstitial ad callback. Every save path relies
 * on fileUtilsEditor, which onCreate creates, so saving must happen after onCreate.
 */
package g3s.photoeditting.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log

import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.brush.utils.BaseRx
import g3.module.cameraglitch.ui.activity.CameraGlitchFilterActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.AppConst
import g3s.photoeditting.GlobalApplication
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor
import g3s.photoeditting.utils.photoeditor.LoadDataBitmap

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import lib.myfirebase.MyFirebase

import mylibsutil.util.ExtraUtils
import mylibsutil.util.SharePrefUtils

class MainCameraGlitchActivity : CameraGlitchFilterActivity() {

    /**
     * Created in onCreate by initFileUtils. The save methods dereference it with !!, so they need
     * onCreate to have run first.
     */
    private var fileUtilsEditor: FileUtilsEditor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFileUtils()
    }

    /**
     * Logs the menu event, then opens the gallery with position -1.
     */
    override fun showGrallery() {
        MyFirebase.sendEvent(this, "MENU_MORE_MY_PHOTO")
        openMyPhoto(-1)
    }

    /**
     * open saved photo
     */
    private fun openMyPhoto(position: Int) {
        // The flag is set before navigating, so it already holds when the gallery starts.
        GlobalApplication.isMenu = true
        gotoSavedPhoto(position)
    }

    private fun gotoSavedPhoto(position: Int) {
        // The position is written before startActivity, so the gallery can read it.
        SharePrefUtils.putInt("POSITION_ITEM_MY_PHOTO_CLICK_MENU", position)
        startActivity(Intent(this, PhotoGalleryActivity::class.java))
    }

    private fun initFileUtils() {
        fileUtilsEditor = FileUtilsEditor(this) { }
    }

    override fun saveFileGlitch(bitmap: Bitmap) {
        savaFile(Bitmap.createBitmap(bitmap), true)
    }

    fun savaFile(bitmap: Bitmap, isSaveAndShare: Boolean) {
        // The save starts on an IO thread, and its emitted path is delivered on the main thread.
        // The success handler ignores the path, and errors are logged under "saveFileGlitch". The
        // subscription is added to the composite of a newly created BaseRx.
        BaseRx().composite.add(
            Observable.create(
                ObservableOnSubscribe { emiter: ObservableEmitter<String> ->
                    saveExternal(bitmap) { pathSave: String ->
                        emiter.onNext(
                            pathSave
                        )
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pathSave: String? -> }) { throwable: Throwable? -> Log.e("saveFileGlitch", "save failed", throwable) }
        )
    }

    private fun nextSavePhoto(pathFile: String?) {
        // Null or empty paths are ignored.
        if (pathFile == null || pathFile.isEmpty()) {
            return
        }

        //Android Q
        if (fileUtilsEditor!!.isThanQ) {
            LoadDataBitmap().readBitmap(
                this, pathFile
            ) { bitmap: Bitmap? ->
                fileUtilsEditor!!.saveExternal(
                    bitmap!!,
                    "" + System.currentTimeMillis(),
                    ".jpg",
                    "image/jpeg",
                    AppConst.FOLDER_SAVE_PHOTO
                ) { pathFileSave: String? ->
                    intentSave(pathFileSave!!, ContinueWith.NONE.value, false)
                }
            }
        } else {
            saveSdkLessQ(pathFile, ContinueWith.NONE.value, false)
        }
    }

    private fun intentSave(pathFile: String?, typeContinue: Int, isShowPopupBack: Boolean) {
        // The intent is built and started only inside the interstitial callback, with the time30s
        // value passed alongside.
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this, SavedPhotoActivity::class.java)
            intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", pathFile)
            intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", typeContinue)
            intent.putExtra("BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY", isShowPopupBack)
            startActivity(intent)
        }, InstanceConnectLibWithAds.time30s)
    }

    private fun saveSdkLessQ(pathFile: String, typeContinue: Int, isShowPopupBack: Boolean) {
        // The name looks like image<millis>.jpg under AppConst.PATH_FILE_SAVE_PHOTO, so saves made
        // in different milliseconds don't collide.
        val fileName = "image" + System.currentTimeMillis() + ".jpg"
        val pathSave = AppConst.PATH_FILE_SAVE_PHOTO + fileName
        // The source is decoded before any deletion, so the bitmap is in memory first.
        // deleteOnExit only schedules removal when the VM exits, while MOTION deletes the source
        // at once.
        val bitmap = BitmapFactory.decodeFile(pathFile)
        File(pathFile).deleteOnExit()
        if(typeContinue == ContinueWith.MOTION.value){
            File(pathFile).delete()
        }
        // If decoding gives null or the JPG write returns false, no screen is opened.
        if (bitmap != null) {
            val isSave = ExtraUtils.saveBitmapToJPG(bitmap, pathSave)
            if (isSave) {
                InstanceConnectLibWithAds.showInterstitialWithTime({
                    val intent = Intent(this, SavedPhotoActivity::class.java)
                    intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", pathSave)
                    intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", typeContinue)
                    intent.putExtra("BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY", isShowPopupBack)
                    startActivity(intent)
                }, InstanceConnectLibWithAds.time30s)
            }
        }
    }

    /**
     * Saves a JPEG named with the current millis into AppConst.FOLDER_SAVE_PHOTO. The saved path
     * is passed on with !!, so a null path from FileUtilsEditor throws inside this callback.
     */
    fun saveExternal(
        bitmap: Bitmap,
        pathSuccess: (String) -> Unit) {
        Log.d("saveExternal", "saveExternal=$")
        fileUtilsEditor!!.saveExternal(
            bitmap,
            "" + System.currentTimeMillis(),
            ".jpg",
            "image/jpeg",
            AppConst.FOLDER_SAVE_PHOTO
        ) { pathFileSave: String? ->
            pathSuccess(pathFileSave!!)
        }
    }

}
