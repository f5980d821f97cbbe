/*
 * Wraps Observable.create so callers supply the emitting code plus success and error handlers, and
 * every resulting subscription is kept in the one CompositeDisposable held by the instance.
 */
package g3.module.modulefilter_new.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {

    val composite = CompositeDisposable()

    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        composite.add(
            Observable.create<T> { onSubscribe(it) }
                ?.observeOn(Schedulers.io())
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    onSuccess(it)
                    // The whole composite is disposed once the first value arrives
                    composite.dispose()
                }, {
                    onError(it)
                })!!
        )
    }
}
