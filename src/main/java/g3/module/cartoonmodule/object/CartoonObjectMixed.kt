package g3.module.cartoonmodule.`object`

import android.graphics.Bitmap

/** One style-transfer result: the picture, the step timings, the run log and any error text. */
class CartoonObjectMixed(
    val styledImage: Bitmap?,
    val preProcessTime: Long,
    val stylePredictTime: Long,
    val styleTransferTime: Long,
    val postProcessTime: Long,
    val totalExecutionTime: Long,
    val executionLog: String?,
    val errorMessage: String? = null
)
