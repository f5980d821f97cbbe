/*
 * Wraps RxJava subscriptions so callers pass plain lambdas: work is subscribed on the io scheduler
 * and results are delivered on the Android main thread. Every subscription is added to composite.
 * The owner must dispose or clear composite to stop them, because nothing here does.
 */
package g3.module.libpotrait.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.NetworkInfo

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()

    /**
     * onSubscribe runs on an io thread and drives the emitter. Each onNext reaches onSuccess on
     * the main thread and onError reaches onError; completion triggers no callback.
     */
    fun <T> observableCreate(
        onSubscribe: (emitter: ObservableEmitter<T>) -> Unit,
        onSuccess: (item: T) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        composite.add(
            Observable.create(ObservableOnSubscribe(onSubscribe))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    onSuccess.invoke(it)
                }, Consumer {
                    onError.invoke(it)
                })
        )

    }


    /**
     * The callback runs on the main thread for every connectivity change. It gets true only for
     * CONNECTED. This subscription is added to composite.
     */
    @SuppressLint("CheckResult")
    fun checkNewWord(context: Context, isNetWord: (isCheck: Boolean) -> Unit) {
        composite.add(ReactiveNetwork
            .observeNetworkConnectivity(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectivity ->
                if (connectivity.state() == NetworkInfo.State.CONNECTED) {
                    isNetWord.invoke(true)
                } else {
                    isNetWord.invoke(false)
                }
            })

    }
}
