package g3.module.brush.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()

    /**
     * Runs onSubscribe on an io thread and delivers onSuccess or onError on the main thread; the
     * subscription is kept in composite.
     */
    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        composite.add(
            Observable.create<T> { onSubscribe(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }
}
