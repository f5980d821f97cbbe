package mylibsutil.myinterface;

import android.graphics.Bitmap;

/**
 * Hears how a picture load ends: the picture, a failure, or the load being cleared.
 */
public interface IOnResourceReady {
    void OnResourceReady(Bitmap bitmap);

    default void onLoadFailed() {
    }

    default void onLoadCleared() {
    }
}
