/* Stand-in for EZFilter's camera2 input (cn.ezandroid:EZFilter, not served): there is no camera
 * device here, so every frame is the same plain generated picture of the preview size: a circle (a
 * "face") in the middle of a light-blue (front camera, id "1") or grey-green (back camera) field. */
package cn.ezandroid.ezfilter.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import cn.ezandroid.ezfilter.core.GLRender;

public class Camera2Input extends GLRender implements ISupportTakePhoto {
    public static final int FRONT_BACKGROUND = Color.rgb(120, 190, 240);
    public static final int BACK_BACKGROUND = Color.rgb(120, 170, 120);
    public static final int FACE = Color.rgb(240, 170, 60);

    private final Bitmap mPicture;

    public Camera2Input(CameraDevice camera, Size size) {
        boolean front = camera != null && "1".equals(camera.getId());
        int w = size != null ? size.getWidth() : 1280;
        int h = size != null ? size.getHeight() : 720;
        mPicture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mPicture);
        canvas.drawColor(front ? FRONT_BACKGROUND : BACK_BACKGROUND);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(FACE);
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 4f, paint);
    }

    @Override
    public Bitmap draw(Bitmap ignored) {
        return super.draw(mPicture.copy(Bitmap.Config.ARGB_8888, true));
    }

    /** The full picture, turned by the device's orientation and mirrored for the front camera. */
    @Override
    public void takePhoto(boolean isFront, int degree, PhotoTakenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Matrix m = new Matrix();
            m.postRotate(degree);
            if (isFront) m.postScale(-1, 1);
            callback.onPhotoTaken(Bitmap.createBitmap(mPicture, 0, 0, mPicture.getWidth(), mPicture.getHeight(), m, true));
        });
    }
}
