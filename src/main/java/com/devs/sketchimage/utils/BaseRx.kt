package com.devs.sketchimage.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()

    /**
     * onSubscribe runs on the Android main thread, while onSuccess and onError are delivered on an
     * io thread.
     */
    fun <T> observableCreate(
        onSubscribe: (subscribeCreate: ObservableEmitter<T>) -> Unit,
        onSuccess: (type: T) -> Unit,
        onError: (it: Throwable) -> Unit
    ) {
        composite.add(
            Observable.create<T> {
                onSubscribe(it)
            }
                .take(1)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess(it)
                    // Only the first item is taken; this subscription then ends on its own and
                    // the other subscriptions in composite keep running.
                }, {
                    onError(it)
                })
        )
    }
}
