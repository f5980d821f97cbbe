package g3s.photoeditting.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import g3s.photoeditting.R;
import lib.mylibutils.OnContinueListener;

/**
 * Asks "Are you sure?" before the screen leaves the app (store page, developer page); Yes goes on
 * through the listener, No only closes the dialog.
 */
public class DialogConfirmSure {
    private final Activity activity;
    private AlertDialog dialog;

    public DialogConfirmSure(Activity activity) {
        this.activity = activity;
    }

    public void show(OnContinueListener onContinueListener) {
        if (activity.isFinishing()) return;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.txt_confirm_sure_title)
                .setMessage(R.string.txt_confirm_sure_message)
                .setPositiveButton(R.string.txt_yes, (d, which) -> onContinueListener.onContinueListener())
                .setNegativeButton(R.string.txt_no, null)
                .create();
        dialog.show();
    }
}
