/*
 * Wraps a Kotlin lambda as an RxJava ObservableOnSubscribe, so the lambda receives the emitter on
 * each subscription.
 */
package g3.module.libhuaweipeople.base

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ObservableCreateSubscribe<T>(
    private val onSubscribe: (ObservableEmitter<T>) -> Unit
) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        onSubscribe(emitter)
    }
}
