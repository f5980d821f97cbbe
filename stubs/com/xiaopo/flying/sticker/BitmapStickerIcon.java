/* Stand-in for the StickerView library (com.xiaopo.flying.sticker, a fork of wuapnjie/StickerView; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A corner icon of the selected sticker. gravity: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
public class BitmapStickerIcon extends DrawableSticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final int position;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;
    private float iconRadius = 30f;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.position = gravity;
    }

    public int getPosition() {
        return position;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getIconRadius() {
        return iconRadius;
    }

    public void draw(Canvas canvas, float cx, float cy) {
        x = cx;
        y = cy;
        getDrawable().setBounds((int) (cx - iconRadius), (int) (cy - iconRadius), (int) (cx + iconRadius), (int) (cy + iconRadius));
        getDrawable().draw(canvas);
    }
}
