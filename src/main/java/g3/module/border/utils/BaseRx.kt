/*
 * Wraps RxJava 2 plumbing for callers. observableCreate runs a caller-supplied emitter body on the
 * io scheduler, delivers each value or error to callbacks on the Android main thread, and keeps
 * the subscription in composite. checkNewWord asks ReactiveNetwork whether the internet is
 * reachable and passes the Boolean to a callback on the main thread.
 */
package g3.module.border.utils

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    /**
     * Holds the subscriptions made by observableCreate, so disposing it cancels their pending
     * work.
     */
    val composite = CompositeDisposable()

    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        composite.add(
            Observable
                .create<T>{
                    onSubscribe(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it)
                }, {
                    onError(it)
                })

        )
    }

    fun checkNewWord(isNetWord: (Boolean) -> Unit) {
        ReactiveNetwork.checkInternetConnectivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{ it: Boolean ->
                isNetWord(it)
            }
    }
}
