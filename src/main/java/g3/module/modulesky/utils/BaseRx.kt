/*
 * Runs a caller-supplied producer on the io scheduler and delivers its values and errors on the
 * Android main thread. Every subscription goes into one shared CompositeDisposable, so disposing
 * or clearing composite cancels all pending work at once.
 */
package g3.module.modulesky.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()

    inline fun <T> observableCreate(
        crossinline onSubscribe: (ObservableEmitter<T>) -> Unit,
        crossinline onSuccess: (T) -> Unit,
        crossinline onError: (Throwable) -> Unit
    ) {
        // Held in a var so the success callback can reach its own subscription; also assigns it
        // only after subscribe has returned.
        var disposable: Disposable? = null
        composite.add(Observable.create(ObservableOnSubscribe<T> { e ->
            onSubscribe(e)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { uri ->
                onSuccess(uri)
                // Remove and dispose only this subscription after its first value, leaving the
                // others held here running.
                disposable?.let { d -> composite.remove(d) }
            }, Consumer { e ->
                onError(e)
            }).also { disposable = it }
        )
    }
}
