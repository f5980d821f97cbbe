/*
 * Wraps a Kotlin lambda as an RxJava ObservableOnSubscribe. On each subscription, subscribe hands
 * the emitter to the lambda, which emits the values, errors or completion.
 */
package com.example.libcut.utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ObservableCreateOnSubscribe<T : Any> : ObservableOnSubscribe<T> {

    private lateinit var onSubscribe: (emitter: ObservableEmitter<T>) -> Unit

    constructor(onSubscribe: (emitter: ObservableEmitter<T>) -> Unit) {
        this.onSubscribe = onSubscribe
    }

    override fun subscribe(emitter: ObservableEmitter<T>) {
        onSubscribe(emitter)
    }
}
