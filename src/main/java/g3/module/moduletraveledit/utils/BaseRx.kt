/*
 * Runs a caller-supplied producer on the IO scheduler and delivers its result on the Android main
 * thread, keeping each subscription in composite so all of them can be disposed together.
 */
package g3.module.moduletraveledit.utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BaseRx {
    val composite = CompositeDisposable()
    fun <T> observableCreate(
        onSubscribe: (emitter: ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onCompiler: () -> Unit,
        onError: (Throwable) -> Unit


    ) {
        // A successful emission reaches onSuccess first and onCompiler after it, both on the main
        // thread; an error reaches only onError, so onCompiler is skipped.
        composite.add(
            Observable.create<T> { onSubscribe(it) }
                // Only the first emitted value is delivered; this subscription then completes.
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete { onCompiler() }
                .subscribe(
                    {
                        onSuccess(it)
                    },
                    {
                        onError(it)

                    }
                )
        )

    }
}
