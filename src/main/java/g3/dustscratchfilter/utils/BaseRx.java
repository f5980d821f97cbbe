package g3.dustscratchfilter.utils;

import io.reactivex.disposables.CompositeDisposable;

/** Holds the subscriptions of a screen's background work. */
public class BaseRx {
    private final CompositeDisposable composite = new CompositeDisposable();

    public CompositeDisposable getComposite() {
        return composite;
    }

    /**
     * Runs onSubscribe on a background thread; its first value goes to onSuccess, an error to
     * onError, both on the main thread.
     */
    public <T> void observableCreate(kotlin.jvm.functions.Function1<io.reactivex.ObservableEmitter<T>, kotlin.Unit> onSubscribe,
                                     kotlin.jvm.functions.Function1<T, kotlin.Unit> onSuccess,
                                     kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onError) {
        composite.add(io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<T>) onSubscribe::invoke)
                .take(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, onError::invoke));
    }
}
