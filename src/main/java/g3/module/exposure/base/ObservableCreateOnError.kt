/*
 * Wraps a Kotlin lambda as an RxJava Throwable Consumer, forwarding each error unchanged.
 */
package g3.module.exposure.base

import io.reactivex.functions.Consumer

class ObservableCreateOnError<T>(private val onError: (it: Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        onError(e)
    }
}
