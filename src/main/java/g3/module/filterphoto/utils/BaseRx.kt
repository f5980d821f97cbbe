/*
 * Runs caller-supplied work on the RxJava io scheduler and delivers its results and errors on the
 * Android main thread. Every subscription is added to one CompositeDisposable, so the owner can
 * cancel all pending work at once.
 */
package g3.module.filterphoto.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    /**
     * Disposing this cancels every pending job. A job added after disposal is disposed at once and
     * never runs.
     */
    val composite: CompositeDisposable = CompositeDisposable()

    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        // Set by also once subscribe returns, so the onNext handler can find its own subscription.
        var disposable: Disposable? = null
        composite.add(
            Observable.create<T> {
                // Runs on an io thread, and the caller's block must emit through the emitter for
                // onSuccess or onError to be reached.
                onSubscribe(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess(it as T)
                    // Remove and dispose only this subscription after its first value,
                    // leaving the others held here running.
                    disposable?.let { d -> composite.remove(d) }
                }, {
                    // Errors thrown in onSubscribe or sent through the emitter arrive here on the
                    // main thread.
                    onError(it)
                }).also { disposable = it }
        )
    }
}
