/*
 * Adapts a Kotlin lambda to RxJava's Consumer<Throwable>, passing each error straight to it.
 */
package com.example.libcut.utils

import io.reactivex.functions.Consumer

class ObservableCreateOnError: Consumer<Throwable> {

    private lateinit var onError: (error: Throwable) -> Unit

    constructor(onError: (error: Throwable) -> Unit) {
        this.onError = onError
    }

    override fun accept(e: Throwable) {
        onError(e)
    }

}
