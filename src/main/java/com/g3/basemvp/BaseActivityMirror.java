package com.g3.basemvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Activity base of the MVP screens: sets the subclass's layout, then lets it set up its presenter and data. */
public abstract class BaseActivityMirror<P> extends AppCompatActivity {
    protected P mPresenter;

    protected abstract int getIdLayout();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdLayout());
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter instanceof BasePresenter) ((BasePresenter<?>) mPresenter).detachView();
        super.onDestroy();
    }
}
