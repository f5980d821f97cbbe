/* Stand-in for the StickerView library (com.xiaopo.flying.sticker, a fork of wuapnjie/StickerView; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.UUID;

/** A picture or text placed on a StickerView, moved by its matrix. */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private boolean flippedHorizontally;
    /** The fork's key: identifies the sticker to the text editor (MTManagerTextEditor2). */
    private String keyManager = UUID.randomUUID().toString();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    /** Alpha 0..255; returns the sticker, so it can be chained before addSticker. */
    public abstract Sticker setAlpha(int alpha);

    public int getAlpha() {
        Drawable d = getDrawable();
        return d == null ? 255 : d.getAlpha();
    }

    public String getKeyManager() {
        return keyManager;
    }

    public void setKeyManager(String keyManager) {
        this.keyManager = keyManager;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix m) {
        matrix.set(m);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public Sticker setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
        return this;
    }

    /** The sticker's corners in view coordinates: x0,y0 (top-left), x1,y1, x2,y2, x3,y3 (bottom-right). */
    public float[] getMappedBoundPoints() {
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    public RectF getMappedBound() {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(r);
        return r;
    }

    public PointF getMappedCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    public void release() {
    }
}
