/* Stand-in for NoobCameraFlash (com.github.Abhi347:NoobCameraFlash, not served): the torch of the
 * back camera through CameraManager.setTorchMode; without a camera (or a torch) it stays off. */
package com.noob.noobcameraflash.managers;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraManager;

public class NoobCameraManager {
    private static NoobCameraManager sInstance;
    private CameraManager mCameraManager;
    private boolean mFlashOn;

    public static synchronized NoobCameraManager getInstance() {
        if (sInstance == null) sInstance = new NoobCameraManager();
        return sInstance;
    }

    public void init(Activity activity) {
        mCameraManager = (CameraManager) activity.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    public void turnOnFlash() {
        setFlash(true);
    }

    public void turnOffFlash() {
        setFlash(false);
    }

    public boolean isFlashOn() {
        return mFlashOn;
    }

    private void setFlash(boolean on) {
        if (mCameraManager == null) return;
        try {
            mCameraManager.setTorchMode("0", on);
            mFlashOn = on;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
