package g3.module.filterphoto.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite: CompositeDisposable = CompositeDisposable()

    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        composite.add(
            Observable.create<T> {
                onSubscribe(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess(it as T)
                    // Disposing the whole composite after the first value ends every subscription
                    // held here, and anything added afterwards is disposed at once.
                    composite.dispose()
                }, {
                    onError(it)
                })
        )
    }
}
