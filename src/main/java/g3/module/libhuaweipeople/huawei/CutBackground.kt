/*
 * Separates a person from the background of an image with the HMS ML Kit body segmentation
 * analyzer and hands the foreground bitmap to a callback. createBackground stores the path,
 * loadOriginImage loads a bitmap from that path, and createImageTransactor builds the analyzer and
 * runs it asynchronously. On success the foreground is kept in a field and passed through an
 * Observable to the callback on the UI thread. On failure, or when no source image could be
 * loaded, the analyzer is only stopped and the callback is not called.
 */
package g3.module.libhuaweipeople.huawei

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import g3.module.libhuaweipeople.base.ObservableCreateOnError
import g3.module.libhuaweipeople.base.ObservableCreateOnSuccess
import g3.module.libhuaweipeople.base.ObservableCreateSubscribe
import g3.module.moduletraveledit.utils.BaseRx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CutBackground(val context: Context, val bitmapSuccess: (Bitmap) -> Unit) {
    private var analyzer: MLImageSegmentationAnalyzer? = null
    private var originBitmap: Bitmap? = null
    private var pathFile: String = ""

    /**
     * Holds the last segmented foreground and stays null until a segmentation returns a result.
     */
    var foreground: Bitmap? = null
    fun createBackground(bitmap: Bitmap, path: String) {
        pathFile = path
        loadOriginImage(bitmap)
    }

    /**
     * The context is cast to Activity, so this class must be built with an Activity; the given
     * bitmap supplies only the target width and height, not its pixels.
     */
    private fun loadOriginImage(bitmap: Bitmap) {
        originBitmap = BitmapUtilsHuawei.loadFromPath(
            (context as Activity), pathFile, bitmap.width, bitmap.height
        )
        createImageTransactor()
    }

    private fun createImageTransactor() {
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
            .setExact(true)
            .create()
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
        // Without a source image no frame can be built, so the new analyzer is stopped at once and
        // nothing is reported.
        if (originBitmap == null) analyzer?.stop()
        if (originBitmap != null){
            val frame = MLFrame.Creator().setBitmap(originBitmap).create()
            val task = analyzer!!.asyncAnalyseFrame(frame)
            task.addOnSuccessListener { segmentation ->
                analyzer?.stop()
                if (segmentation != null){
                    foreground = segmentation.foreground
                val baseRx = BaseRx()
                baseRx.composite.add(
                    Observable.create(ObservableCreateSubscribe<Bitmap> { emitter ->
                        foreground?.let { emitter.onNext(it) }
                    })
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ObservableCreateOnSuccess<Bitmap> {
                                // 主线程
                                (context as Activity).runOnUiThread {
                                    // runOnUiThread hands the foreground to the callback on the
                                    // main thread, whichever scheduler the emission ran on.
                                    bitmapSuccess(it)
                                }
                            },
                            ObservableCreateOnError { }
                        )
                )
                }
            }.addOnFailureListener {
                analyzer?.stop()

            }
        }
    }
}
