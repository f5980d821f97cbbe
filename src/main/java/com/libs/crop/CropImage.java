/*
 * Only static helpers; the private constructor prevents instances.
 */
package com.libs.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Helpers for cropped pictures.
 */
public final class CropImage {
    private CropImage() {
    }

    /**
     * The picture cut to the oval that fills it; the corners become transparent.
     */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        // The opaque oval drawn first acts as a mask: SRC_IN keeps picture pixels only where the
        // mask is, so everything outside the oval stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The input bitmap is recycled here, so callers must use only the returned bitmap.
        bitmap.recycle();
        return output;
    }
}
