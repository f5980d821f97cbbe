/*
 * Runs RxJava 2 work on the io scheduler and delivers the results on the Android main thread.
 * observableCreate keeps its subscriptions in composite so that an owner can dispose of them
 * together. checkNewWord runs one internet connectivity check through ReactiveNetwork and passes
 * the Boolean result to its callback.
 */
package g3.module.dripphoto.base

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    /**
     * Disposing or clearing this stops pending observableCreate work and its callbacks.
     */
    val composite = CompositeDisposable()

    /**
     * The connectivity check emits one Boolean, and isNetWord receives it on the main thread.
     */
    fun checkNewWord(isNetWord: (Boolean) -> Unit) {
        ReactiveNetwork
                .checkInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isConnected -> isNetWord(isConnected) }
    }


    /**
     * onSubscribe runs on an io thread and emits through the emitter. Each onNext value reaches
     * onSuccess on the main thread, and an exception thrown in onSubscribe or passed to
     * emitter.onError reaches onError. Completion triggers no callback.
     */
    fun <T> observableCreate(onSubscribe: (ObservableEmitter<T>) -> Unit, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit
    ) {
        composite.add(
                Observable.create<T> { emitter -> onSubscribe(emitter) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result -> onSuccess(result) },
                                { error -> onError(error) }
                        )
        )
    }
}
