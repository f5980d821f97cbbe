package g3.module.moduletraveledit.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()
    /**
     * onSubscribe runs on an io thread; onSuccess, onCompiler and onError run on the main thread
     * because observeOn sits downstream of create.
     */
    fun <T> observableCreate(
        onSubscribe: (emitter: ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onCompiler: () -> Unit,
        onError: (Throwable) -> Unit


    ) {
        // Once composite has been disposed, adding to it disposes the new subscription at once, so
        // after a first value no later call here delivers anything.
        composite.add(
            Observable.create<T> { onSubscribe(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete { onCompiler() }
                .subscribe(
                    {
                        onSuccess(it)
                        // Only the first emitted value is delivered; all subscriptions end after it.
                        composite.dispose()
                    },
                    {
                        onError(it)

                    }
                )
        )

    }
}
