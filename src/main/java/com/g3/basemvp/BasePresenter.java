package com.g3.basemvp;

/** Presenter base of the MVP screens: holds the attached view. */
public abstract class BasePresenter<V> {
    private V mvpView;

    public void attachView(V view) {
        mvpView = view;
        subscribe();
    }

    public void detachView() {
        unSubscribe();
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public abstract void subscribe();

    public abstract void unSubscribe();
}
