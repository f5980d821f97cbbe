package g3.module.exposure.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Runs a piece of work off the main thread and hands its values back on the main thread. */
class BaseRx {
    val composite = CompositeDisposable()

    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        composite.add(
            Observable.create(ObservableCreateSubscribe(onSubscribe))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ObservableCreateOnSuccess(onSuccess), ObservableCreateOnError<T>(onError))
        )
    }
}
