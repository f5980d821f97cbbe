/*
 * Adapts a Kotlin lambda into an RxJava ObservableOnSubscribe, passing it the emitter on each
 * subscription so the lambda can push values, errors or completion.
 */
package g3.lib.doubleexposure.ui.Utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ObservableCreateSubscribe<T>(private val onSubscribe: (ObservableEmitter<T>) -> Unit) :
    ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        onSubscribe(it)
    }
}
