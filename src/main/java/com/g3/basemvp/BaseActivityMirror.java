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

    /**
     * Asks for the permission under requestCode; when the system says a reason should be given
     * first, the rationale text is shown and the request follows its OK.
     */
    protected void requestPermission(final String permission, int rationale, final int requestCode) {
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> androidx.core.app.ActivityCompat
                            .requestPermissions(BaseActivityMirror.this, new String[]{permission}, requestCode))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}
