/*
 * Single callback that delivers a finished Bitmap to its requester.
 */
package g3s.photoeditting.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
