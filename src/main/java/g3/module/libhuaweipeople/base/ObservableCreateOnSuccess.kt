/*
 * Wraps a Kotlin lambda as an RxJava Consumer for emitted values.
 */
package g3.module.libhuaweipeople.base

import io.reactivex.functions.Consumer

class ObservableCreateOnSuccess<T>(private val onSuccess: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        onSuccess(t)
    }
}
