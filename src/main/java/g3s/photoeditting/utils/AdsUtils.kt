package g3s.photoeditting.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object AdsUtils {
    /**
     * Runs onEnd on the main thread once the wait has passed; dispose to cancel. The wait is in
     * milliseconds, like the ads control's times (timeWaitForLoadNative 60000 is one minute).
     */
    fun startTimer(timeMillis: Int, onEnd: () -> Unit): Disposable {
        return Observable.timer(timeMillis.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onEnd() }
    }
}
