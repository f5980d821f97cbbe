/*
 * Lets Observable.create take a Kotlin lambda, calling it with each subscription's
 * ObservableEmitter.
 */
package g3.module.exposure.base

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ObservableCreateSubscribe<T>(private val onSubscribe: (emitter: ObservableEmitter<T>) -> Unit) : ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        onSubscribe(it)
    }
}
