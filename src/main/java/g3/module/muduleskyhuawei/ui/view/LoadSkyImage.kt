package g3.module.muduleskyhuawei.ui.view

import android.app.Activity
import android.graphics.Bitmap
import android.util.DisplayMetrics
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import g3.module.libhuaweipeople.huawei.BitmapUtilsHuawei

/**
 * Finds the sky of a picture with Huawei's multi-class image segmentation. The callback gets, on
 * the UI thread, the picture with the pixels of class typeSky made transparent (the "cut sky")
 * and the picture itself. Nothing is called back when the picture can't be read.
 */
class LoadSkyImage(
    private val activity: Activity,
    private val onLoadSuccess: (bitmapSky: Bitmap, bitmapCurrent: Bitmap) -> Unit
) {

    fun loadImage(path: String, typeSky: Int) {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val max = maxOf(metrics.widthPixels, metrics.heightPixels, 1)
        Thread {
            val bitmapCurrent = BitmapUtilsHuawei.loadFromPath(activity, path, max, max) ?: return@Thread
            val current = bitmapCurrent.copy(Bitmap.Config.ARGB_8888, true)
            val setting = MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.IMAGE_SEG)
                .setExact(true)
                .create()
            val analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
            val result = analyzer.analyseFrame(MLFrame.Creator().setBitmap(current).create())
            analyzer.stop()
            val masks = if (result.size() > 0) result.valueAt(0).masks else null
            val w = current.width
            val h = current.height
            val pixels = IntArray(w * h)
            current.getPixels(pixels, 0, w, 0, 0, w, h)
            if (masks != null && masks.size == pixels.size) {
                for (i in pixels.indices) {
                    if (masks[i].toInt() == typeSky) pixels[i] = 0
                }
            }
            val bitmapSky = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmapSky.setPixels(pixels, 0, w, 0, 0, w, h)
            activity.runOnUiThread { onLoadSuccess(bitmapSky, current) }
        }.start()
    }
}
