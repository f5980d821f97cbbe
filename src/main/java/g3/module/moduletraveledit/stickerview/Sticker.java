package g3.module.moduletraveledit.stickerview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * A picture placed on the StickerView: its matrix, its corners and centre before (src) and after
 * (dst) the matrix (x, y pairs: top-left, top-right, bottom-right, bottom-left, centre), the
 * blend overlay and its mode and strength (0-255).
 */
public class Sticker {
    public Bitmap bitmap;
    public Matrix mMatrix = new Matrix();
    public float[] mapPointsSrc;
    public float[] mapPointsDst = new float[10];
    public Bitmap mBitmapOverlay;
    public Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean isFocusable;
    public PorterDuff.Mode mode;
    public int progressMode = 255;

    /**
     * The picture starts centred in a displayWidth x displayHeight area; the border is about a third
     * of a percent of the display width thick.
     */
    public Sticker(Bitmap bitmap, int displayWidth, int displayHeight, Bitmap overlay, PorterDuff.Mode mode, boolean isFocusable) {
        this.bitmap = bitmap;
        this.mBitmapOverlay = overlay;
        this.mode = mode;
        this.isFocusable = isFocusable;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        mapPointsSrc = new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        mMatrix.postTranslate((displayWidth - w) / 2, (displayHeight - h) / 2);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(Math.max(2f, Math.min(displayWidth, displayHeight) / 300f));
    }
}
