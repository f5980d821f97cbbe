package lib.mylibutils;

/** Goes on once a dialog or an ad is done. */
public interface OnContinueListener {
    void onContinueListener();
}
