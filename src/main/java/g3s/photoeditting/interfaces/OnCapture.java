/*
 * Capture result callback that gives a path string on success and no data on failure.
 */
package g3s.photoeditting.interfaces;

public interface OnCapture {
    void onSuccess(String path);

    void onFail();
}
