/*
 * Lets the user add a person photo to a travel edit and then save or keep editing the result.
 * Adding a person goes through three steps: pickImages opens a picker, onActivityResult sends the
 * chosen file to background cutting, and the cut result is cropped and handed to setBitmapPeople.
 * Both save actions first write the bitmap to internal storage off the main thread through
 * savaFile. Share then copies it out through nextSavePhoto, while continue opens
 * PhotoEditorActivity. fileUtilsEditor is set in onCreate and must exist before nextSavePhoto
 * runs.
 */
package g3s.photoeditting.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import com.dorrilia.activity.PickImageExtendsActivity

import g3.crophoto.libsticker.myobject.ContinueWith
import g3.module.brush.utils.BaseRx
import g3.module.dripphoto.ui.dialog.DiaLogCheckHuaweiDrip
import g3.module.dripphoto.utils.FindHorizonDrip
import g3.module.moduletraveledit.activity.TravelEditActivity
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity
import g3.module.pichmanwithhuawei.util.UtilView
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import g3s.photoeditting.AppConst
import g3s.photoeditting.R
import g3s.photoeditting.enums.TypePhotoEditor
import g3s.photoeditting.utils.FindImage
import g3s.photoeditting.utils.photoeditor.FileUtilsEditor
import g3s.photoeditting.utils.photoeditor.LoadDataBitmap
import g3s.photoeditting.utils.photoeditor.ViewUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import lib.mylibutils.UtilLibKotlin

import mylibsutil.util.ExtraUtils

class EditTravelActivity : TravelEditActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs right after super.onCreate, so fileUtilsEditor is ready before any save
        // callback can dereference it with !!.
        initFileUtils()
        InstanceConnectLibWithAds.loadAdsNative(this.findViewById<LinearLayout>(R.id.uiHomeLayoutAds), InstanceConnectLibWithAds.nativeSmall)
    }


    /**
     * Stays null until onCreate; nextSavePhoto assumes it is set.
     */
    private var fileUtilsEditor: FileUtilsEditor? = null
    private fun initFileUtils() {
        fileUtilsEditor = FileUtilsEditor(this) { }
    }

    override fun addPeopleClick() {
        pickImages(this)
    }

    override fun saveAndShare(bitmap: Bitmap?) {
        // A null bitmap throws here on the calling thread, before any background work starts.
        savaFile(bitmap!!, true)
    }

    override fun continueEditing(bitmap: Bitmap?) {
        savaFile(bitmap!!, false)
    }

    /**
     * Each call makes a new BaseRx, and the subscription is added to that object's composite.
     */
    fun savaFile(bitmap: Bitmap, isSaveAndShare: Boolean) {
        val rx = BaseRx()
        // saveInternal runs on the io scheduler and the path is delivered on the main thread; if
        // saving throws, no screen opens and the error handler shows a message.
        rx.composite.add(Observable.create<String> {
            it.onNext(saveInternal(bitmap))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (isSaveAndShare) {
                nextSavePhoto(it)
            } else {
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR, it, ContinueWith.NONE.value)
            }
        }, {
            Toast.makeText(this@EditTravelActivity, "Unable to save photo", Toast.LENGTH_SHORT).show()
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 1097 is the request code sent by pickImages. Null data or extras throws at the !!,
            // and a missing key becomes the text "null" because of toString.
            if (requestCode == 1097) {
                data?.extras!!.let {
                    var pathFileBackgroundOld = it.getString("KEY_PATH_IMAGE_RESULT").toString()
                    CutBackgroundHuaweiActivity.startActivity(pathFileBackgroundOld, this@EditTravelActivity)
                }
            }

            // The cut image comes back as a file, which sequentialFileImage loads into a bitmap
            // for the callback.
            if (requestCode == CutBackgroundHuaweiActivity.REQUEST_CODE) {
                UtilView.getUri(data)!!.path?.let {
                    ViewUtils.sequentialFileImage(it, this) {
                        // Without visible pixels there is nothing to crop, so a dialog is shown
                        // and no person is set.
                        if (!FindHorizonDrip().hasVisiblePixel(it, 2)) {
                            DiaLogCheckHuaweiDrip().show(supportFragmentManager, "Ashwasni")
                        } else {
                            val findImage: FindImage = FindImage()
                            val listData = findImage.findPointImage(it!!)
                            // Only the first bounds entry is used, and width and height are end
                            // minus start. For example, startX 10 and endX 110 give a width of
                            // 100.
                            val bitmap = Bitmap.createBitmap(it, listData[0].startX, listData[0].startY, listData[0].endX - listData[0].startX, listData[0].endY - listData[0].startY)
                            setBitmapPeople(bitmap)
                        }
                    }
                }
            }

        }
    }




    /**
     * The editor opens only inside the interstitial callback, and this activity then finishes.
     */
    internal fun nextPhotoEditorActivity(typePhotoEditor: TypePhotoEditor, pathFile: String, typeContinue: Int) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val intent = Intent(this, PhotoEditorActivity::class.java)
            intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile)
            intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", typePhotoEditor)
            intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_WITH", typeContinue)
            startActivity(intent)
            finish()
        }, InstanceConnectLibWithAds.time30s)
    }

    internal fun nextSavePhoto(pathFile: String?) {
        // A null or empty path returns without opening any screen.
        if (pathFile.isNullOrEmpty())
            return
        if (fileUtilsEditor!!.isThanQ) {
            val loadDataBitmap = LoadDataBitmap()
            // On the isThanQ path, the internal file is read back and saved externally under a
            // timestamp name as a JPEG. The saved path then goes to intentSave.
            loadDataBitmap.readBitmap(this, pathFile, {
                val path = "" + System.currentTimeMillis()
                fileUtilsEditor!!.saveExternal(it!!, path, ".jpg", "image/jpeg", AppConst.FOLDER_SAVE_PHOTO, {
                    intentSave(it!!, ContinueWith.NONE.value, false)
                })
            })
        } else //LessThanQ
            saveSdkLessQ(pathFile, ContinueWith.NONE.value, false)

    }

    /**
     * Opens the saved-photo screen with the path, continue type and popup flag once the
     * interstitial callback runs, then finishes this activity.
     */
    internal fun intentSave(pathFile: String, typeContinue: Int, isShowPopupBack: Boolean) {
        InstanceConnectLibWithAds.showInterstitialWithTime({
           val intent = Intent(this, SavedPhotoActivity::class.java)
           intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", pathFile)
           intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", typeContinue)
           intent.putExtra("BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY", isShowPopupBack)
           startActivity(intent)
           finish()
        },InstanceConnectLibWithAds.time30s)

    }

    private fun saveSdkLessQ(pathFile: String, typeContinue: Int, isShowPopupBack: Boolean) {
        val pathFileName = "image" + System.currentTimeMillis() + ".jpg"
        val pathSave = AppConst.PATH_FILE_SAVE_PHOTO + pathFileName
        val bitmap = BitmapFactory.decodeFile(pathFile)
        // deleteOnExit only registers the source for deletion when the VM exits. It has already
        // been decoded into bitmap, so a later delete does not affect the copy.
        File(pathFile).deleteOnExit()

        // This file's only caller passes NONE, so the immediate delete is reached only with other
        // values.
        if (typeContinue == ContinueWith.MOTION.value) {
            File(pathFile).delete()
        }

        // The screen opens only if decoding and the JPEG write both succeed. Unlike intentSave,
        // this activity is not finished here.
        if (bitmap != null && ExtraUtils.saveBitmapToJPG(bitmap, pathSave)) {
            InstanceConnectLibWithAds.showInterstitialWithTime({
                val intent = Intent(this, SavedPhotoActivity::class.java)
                intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", pathSave)
                intent.putExtra("BUNDLE_KEY_TYPE_CONTINUE_SAVED_ACTIVITY", typeContinue)
                intent.putExtra("BUNDLE_KEY_SHOW_POPUP_BACK_SAVE_ACTIVITY", isShowPopupBack)
                startActivity(intent)
            },InstanceConnectLibWithAds.time30s)
        }
    }
    /// UTIL


    fun saveInternal(bitmap: Bitmap): String {
        // The current time in milliseconds serves as the file name, so repeated saves get distinct
        // names unless they fall in the same millisecond.
        val name = "" + System.currentTimeMillis()
        // A null result from saveToInternalStorage throws here, which reaches the error
        // handler in savaFile.
        return UtilLibKotlin.saveToInternalStorage(this, bitmap, name, true)!!
    }
    fun pickImages(activity: Activity) {
        val intent = Intent(activity, PickImageExtendsActivity::class.java)
        // Minimum and maximum are both 1, so the picker returns exactly one image.
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 1)
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1)
        intent.putExtra("KEY_ACTION", 1)
        // onActivityResult matches this request code to start background cutting.
        activity.startActivityForResult(intent, 1097)
    }

	
}
