/*
 * Loads an image file at the size of a given bitmap, runs asynchronous image segmentation on it,
 * and hands a mutable ARGB_8888 copy of the segmented foreground to bitmapSuccess on the UI
 * thread. createBackground is the only entry point: it stores the path, then loadOriginImage fills
 * originBitmap before createImageTransactor reads it, so the order matters. The context is cast to
 * Activity both for loading and for runOnUiThread, so any other Context fails. Each run builds a
 * new analyzer, and every outcome it reaches, including success, failure, a null result or a
 * missing bitmap, ends by stopping it.
 */
package g3.module.muduleskyhuawei.huawei

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import g3.module.libhuaweipeople.huawei.BitmapUtilsHuawei
import g3.module.moduletraveledit.utils.BaseRx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CutBackground(private val context: Context, private val bitmapSuccess: (Bitmap) -> Unit) {

    private var originBitmap: Bitmap? = null
    /**
     * Holds the foreground of the latest non-null segmentation result and is read back inside the
     * Observable; it stays null until such a result arrives.
     */
    var foreground: Bitmap? = null
    private var analyzer: MLImageSegmentationAnalyzer? = null
    /**
     * Set by createBackground and read by loadOriginImage, so it must be assigned first.
     */
    private var pathFile = ""

    fun createBackground(bitmap: Bitmap, path: String) {
        this.pathFile = path
        loadOriginImage(bitmap)
    }


    private fun loadOriginImage(bitmap: Bitmap) {
        // The passed bitmap supplies only the target width and height; the pixels are reloaded
        // from pathFile.
        originBitmap = BitmapUtilsHuawei.loadFromPath(
            context as Activity, pathFile,
            bitmap.width, bitmap.height
        )

        createImageTransactor()
    }

    private fun createImageTransactor() {

        val setting: MLImageSegmentationSetting? = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(0)
            .setExact(true)
            .create()

        // A fresh analyzer replaces the field on every run, so only the latest one can be stopped
        // through it.
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)

        // With no bitmap, the analyzer is stopped and bitmapSuccess is never called.
        if (originBitmap == null) analyzer?.stop()
        if (originBitmap != null) {
            val frame = MLFrame.Creator().setBitmap(originBitmap).create()
            // The listeners below fire later, after segmentation finishes.
            val task: Task<MLImageSegmentation> = analyzer!!.asyncAnalyseFrame(frame)
            task.addOnSuccessListener(OnSuccessListener<MLImageSegmentation?> { mlImageSegmentationResults ->


                if (mlImageSegmentationResults != null) {


                    foreground = mlImageSegmentationResults!!.foreground

                    // A new BaseRx is created for each result and holds the subscription's
                    // disposable.
                    val compositeDisposable = BaseRx()
                    val next: (Bitmap) -> Unit = {
                        (context as Activity).runOnUiThread {
                            // The analyzer is stopped before the result is handed on.
                            analyzer!!.stop()
                            bitmapSuccess.invoke(it)

                        }

                    }
                    // Errors only stop the analyzer, so bitmapSuccess is not called.
                    val error: (Throwable) -> Unit = {
                        (context as Activity).runOnUiThread { analyzer?.stop() }
                    }


                    compositeDisposable.composite.add(
                        Observable.create<Bitmap>
                        {

                            try {
                                // Copying gives the receiver a mutable bitmap it can draw on
                                // without touching the segmentation result; a null foreground goes
                                // to the error path instead.
                                val b: Bitmap? = this.foreground
                                if (b != null) {
                                    // Do foreground processing.
                                    val bit: Bitmap = b!!.copy(Bitmap.Config.ARGB_8888, true)

                                    it?.onNext(bit)
                                } else {
                                    it?.onError(IllegalStateException("no foreground"))
                                }
                            } catch (e: java.lang.Exception) {
                                it?.onError(e)

                            }
                        }.observeOn(Schedulers.io())
                            .subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                                {
                                    if (next != null) next(it)
                                },
                                {
                                    if (error != null) error(it)
                                }
                            )
                    )
                } else {
                    // A null result stops the analyzer without notifying anyone.
                    analyzer?.stop()
                }
            })?.addOnFailureListener(OnFailureListener {
                // A failed task is handled the same way as a null result.
                analyzer?.stop()
            })
        }
    }
}
