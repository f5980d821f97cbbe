/*
 * Adapts a Kotlin lambda to RxJava's Consumer<T>, forwarding each emitted item to it.
 */
package com.example.libcut.utils

import io.reactivex.functions.Consumer

class ObservableCreateOnSuccess<T> : Consumer<T> {

    private lateinit var onSuccess: (result: T) -> Unit

    constructor(onSuccess: (result: T) -> Unit) {
        this.onSuccess = onSuccess
    }


    override fun accept(t: T) {
        onSuccess(t)
    }
}
