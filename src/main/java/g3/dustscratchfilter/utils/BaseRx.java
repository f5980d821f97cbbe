package g3.dustscratchfilter.utils;

import io.reactivex.disposables.CompositeDisposable;

/** Holds the subscriptions of a screen's background work. */
public class BaseRx {
    private final CompositeDisposable composite = new CompositeDisposable();

    public CompositeDisposable getComposite() {
        return composite;
    }
}
