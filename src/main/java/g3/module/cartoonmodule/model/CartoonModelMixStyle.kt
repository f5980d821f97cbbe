package g3.module.cartoonmodule.model

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import g3.module.cartoonmodule.`object`.CartoonObjectMixed
import g3.module.cartoonmodule.module.CartoonMixStyleModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the style transfer on the given dispatcher and publishes each result. */
class CartoonModelMixStyle(application: Application) : AndroidViewModel(application) {
    private val _styledBitmap = MutableLiveData<CartoonObjectMixed>()
    val styledBitmap: LiveData<CartoonObjectMixed> get() = _styledBitmap

    fun onApplyStyle(
        ratio: Float,
        contentBitmap: Bitmap,
        styleBitmap: Bitmap,
        styleTransferModule: CartoonMixStyleModule,
        inferenceThread: CoroutineDispatcher
    ) {
        CoroutineScope(inferenceThread).launch {
            styleTransferModule.selectStyle(ratio, contentBitmap, styleBitmap)
            _styledBitmap.postValue(styleTransferModule.execute(contentBitmap, styleBitmap))
        }
    }
}
