/*
 * Download lifecycle callbacks: a start with a path, int progress updates, then a Bitmap or a
 * failure.
 */
package g3s.photoeditting.interfaces;

import android.graphics.Bitmap;

public interface OnLoadImageFromURL {
    void onStart(String path);

    void onDownloadProgress(int progress);

    void onCompleted(Bitmap bitmap);

    void onFail();
}
