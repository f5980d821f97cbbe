/*
 * Wraps RxJava 2 plumbing: observableCreate runs caller work on the IO scheduler and delivers its
 * results on the Android main thread, and fromView turns a SearchView's typing into a stream.
 * Every subscription made by observableCreate is added to composite, so disposing or clearing that
 * one CompositeDisposable cancels all pending work.
 */
package com.example.hometravelreskinv1.utils

import android.widget.SearchView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BaseRx {
    val composite = CompositeDisposable()

    /**
     * onSubscribe runs on an IO thread and must emit through the emitter; onSuccess fires on the
     * main thread for each emitted item, not just once.
     */
    fun <T> observableCreate(
        onSubscribe: (ObservableEmitter<T>) -> Unit,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        composite.add(
            Observable.create<T> { onSubscribe(it) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess(it)
                }, {
                    onError(it)
                })
        )
    }

    /**
     * Replaces any query listener already set on searchView; the subject is hot, so text typed
     * before someone subscribes is lost.
     */
    fun fromView(searchView: SearchView): Observable<String> {
        val subject = PublishSubject.create<String>()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                // Submitting ends the stream, and a completed PublishSubject ignores any later
                // onNext, so text changes after a submit are dropped.
                subject.onComplete()
                return true
            }

            override fun onQueryTextChange(text: String): Boolean {
                subject.onNext(text)
                return true
            }
        })
        return subject
    }
}
