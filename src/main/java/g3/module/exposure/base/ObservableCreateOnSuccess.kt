/*
 * Wraps a Kotlin lambda as an RxJava Consumer, passing each item straight through.
 */
package g3.module.exposure.base

import io.reactivex.functions.Consumer

class ObservableCreateOnSuccess<T>(private val onSuccess: (data: T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        onSuccess(t)
    }
}
