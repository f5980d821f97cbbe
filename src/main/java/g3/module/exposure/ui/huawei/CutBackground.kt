/*
 * Separates the person in a photo from its background with the HMS body-segmentation analyzer and
 * delivers the foreground bitmap. createBackground() stores the path, reloads the image from it at
 * the given bitmap's size, builds an exact BODY_SEG analyzer and analyses the frame
 * asynchronously. On success the foreground is kept in the foreground field, passed to
 * bitmapSuccess and saved through BitmapUtils. On failure, or when the image could not be loaded,
 * the analyzer is stopped and nothing is delivered.
 */
package g3.module.exposure.ui.huawei

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import g3.module.exposure.base.BaseRx

import g3.module.exposure.ui.customview.BitmapUtils
import g3.module.libhuaweipeople.huawei.BitmapUtilsHuawei

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CutBackground(
     internal val context: Context,
     internal val bitmapSuccess: (Bitmap) -> Unit) {

    private var analyzer: MLImageSegmentationAnalyzer? = null
    private var originBitmap: Bitmap? = null
    internal var foreground: Bitmap? = null
    private var pathFile: String = ""

    fun createBackground(bitmap: Bitmap, path: String) {
        this.pathFile = path
        loadOriginImage(bitmap)
    }

    private fun loadOriginImage(bitmap: Bitmap) {
        // Casts context to Activity, so a non-Activity Context throws ClassCastException here. The
        // passed bitmap only supplies the target width and height.
        originBitmap = BitmapUtilsHuawei.loadFromPath(context as Activity, this.pathFile, bitmap.width, bitmap.height)
        createImageTransactor()
    }

    private fun createImageTransactor() {
        // BODY_SEG targets human bodies, and setExact(true) requests the fine segmentation mode.
        val setting = MLImageSegmentationSetting.Factory().setAnalyzerType(MLImageSegmentationSetting.BODY_SEG).setExact(true).create()
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)

        // A new analyzer is created on every call, so each outcome below stops it.
        if (null == originBitmap) analyzer?.stop()
        if (null != originBitmap) {
            val frame = MLFrame.Creator().setBitmap(originBitmap).create()
            val task = this.analyzer!!.asyncAnalyseFrame(frame)
            task.addOnSuccessListener {
                // Stopped first, because this analyzer serves only this one frame.
                analyzer?.stop()
                it?.let {
                    foreground = it.foreground
                    // Emits once with the foreground and never completes, and emits nothing if
                    // foreground is null. Subscription happens on the main thread while the
                    // consumer runs on an io thread, so bitmapSuccess and the save both run off
                    // the main thread.
                    BaseRx().composite.
                    add(Observable.create<Bitmap> { emitter ->
                        // Emits the segmented foreground.
                        foreground?.let { bitmap -> emitter.onNext(bitmap) }
                    }
                        .observeOn(Schedulers.io())      //io
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Log.d("createImageTransactor","bitmap="+it)

                            // The callback gets the bitmap before it is saved, so it sees the
                            // result even if saving then fails.
                            bitmapSuccess(it)
                            BitmapUtils.saveImage(it,context)

                        }, { e -> Log.e("createImageTransactor", "save or deliver failed", e) }))

                }
            }.addOnFailureListener {
                // Detection failure.
                analyzer?.stop()

            }
        }
    }

}
