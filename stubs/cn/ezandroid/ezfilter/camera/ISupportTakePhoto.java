/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served). */
package cn.ezandroid.ezfilter.camera;

import android.graphics.Bitmap;

/** A camera source that can take a full picture (unfiltered). */
public interface ISupportTakePhoto {
    void takePhoto(boolean isFront, int degree, PhotoTakenCallback callback);

    interface PhotoTakenCallback {
        void onPhotoTaken(Bitmap bitmap);
    }
}
