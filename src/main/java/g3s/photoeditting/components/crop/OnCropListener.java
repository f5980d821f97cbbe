package g3s.photoeditting.components.crop;

import android.graphics.Bitmap;

/**
 * Interface method when user released 1 new bitmap after processing
 */
public interface OnCropListener {
    /**
     * When  a new bitmap is created
     *
     * @param bitmap the cropped bitmap
     */
    void OnCropComplete(Bitmap bitmap);
}
