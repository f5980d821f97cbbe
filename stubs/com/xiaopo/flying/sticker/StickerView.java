/* Stand-in for the StickerView library (com.xiaopo.flying.sticker, a fork of wuapnjie/StickerView; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layer of stickers over its children: a touch selects the sticker under it (or none), a drag
 * moves it, the selected sticker's corner icons delete, flip, zoom/turn, reset or edit it.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        /** A touch went down on the view; the sticker is the one selected (see isNoneSticker). */
        void onStickerTouchDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        /** The edit icon of a text sticker was touched. */
        void onStickerEditTextClick(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean showIcons = true;
    private boolean showBorder = true;
    private boolean locked;
    private boolean constrained;
    private boolean autoResetAllStickerToCenter;
    private boolean noneSticker = true;
    private float minScaleWidth;
    private float downX;
    private float downY;
    private boolean moved;
    private final Matrix downMatrix = new Matrix();
    private final GestureDetector gestureDetector;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                }
                return true;
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) s.draw(canvas);
        if (handlingSticker != null && !locked && (showBorder || showIcons)) {
            float[] p = handlingSticker.getMappedBoundPoints();
            if (showBorder) {
                canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
                canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
                canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
                canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            }
            if (showIcons) {
                for (BitmapStickerIcon icon : icons) {
                    int i = icon.getPosition() * 2;
                    icon.draw(canvas, p[i], p[i + 1]);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || ev.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                currentIcon = findIcon(downX, downY);
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionDown(this, event);
                } else {
                    handlingSticker = findSticker(downX, downY);
                    noneSticker = handlingSticker == null;
                    if (handlingSticker != null) {
                        downMatrix.set(handlingSticker.getMatrix());
                    }
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchDown(handlingSticker != null ? handlingSticker : new DrawableSticker(new android.graphics.drawable.ColorDrawable()));
                    }
                    if (handlingSticker == null) {
                        // A touch on no sticker goes on to the views underneath.
                        invalidate();
                        return false;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (handlingSticker != null) {
                    // A fixed 4 px threshold separates a drag from a click here; the library
                    // compares against the system touch slop from ViewConfiguration.
                    moved = moved || Math.hypot(event.getX() - downX, event.getY() - downY) > 4;
                    Matrix m = new Matrix(downMatrix);
                    // The move is not kept inside the view even when constrained is set; the
                    // library clamps the sticker to the view's bounds in that case.
                    m.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(m);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                } else if (handlingSticker != null && onStickerOperationListener != null) {
                    if (moved) onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    else onStickerOperationListener.onStickerClicked(handlingSticker);
                }
                currentIcon = null;
                invalidate();
                return true;
            // Other actions, a second finger going down included, only return true here; the
            // library zooms and turns the selected sticker with two fingers, and this stub does
            // not.
            default:
                return true;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null || !showIcons) return null;
        for (BitmapStickerIcon icon : icons) {
            float dx = icon.getX() - x, dy = icon.getY() - y;
            // The hit area here is radius² × 2 (about 42 px across from the centre at the default
            // radius of 30), smaller than the library's (2 × radius)², which reaches 60 px.
            if (dx * dx + dy * dy <= icon.getIconRadius() * icon.getIconRadius() * 2) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    /** Adds the sticker in the middle of the view, selects it and reports it. */
    public StickerView addSticker(Sticker sticker) {
        // A view not yet laid out sizes the sticker against its own size here, so it sits at half
        // scale in a box of that size (a 200 px wide sticker starts 50 px from the left); the
        // library instead posts the add until layout is done.
        float w = getWidth() > 0 ? getWidth() : sticker.getWidth();
        float h = getHeight() > 0 ? getHeight() : sticker.getHeight();
        Matrix m = new Matrix();
        // Fitted into half the view, as the library places a new sticker.
        float scale = Math.min(w / Math.max(1, sticker.getWidth()), h / Math.max(1, sticker.getHeight())) / 2f;
        m.postScale(scale, scale);
        m.postTranslate((w - sticker.getWidth() * scale) / 2f, (h - sticker.getHeight() * scale) / 2f);
        sticker.setMatrix(m);
        stickers.add(sticker);
        handlingSticker = sticker;
        noneSticker = false;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    /** Puts the new sticker in place of the selected one, keeping its place and key. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) return false;
        int i = stickers.indexOf(handlingSticker);
        if (i < 0) return false;
        if (sticker != handlingSticker) {
            // Only the matrix and key carry over here, not the flip flag, so a flipped sticker's
            // replacement shows unflipped; the library's replace copies the flip state along with
            // the matrix.
            sticker.setMatrix(handlingSticker.getMatrix());
            sticker.setKeyManager(handlingSticker.getKeyManager());
            stickers.set(i, sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) return false;
        if (handlingSticker == sticker) {
            handlingSticker = null;
            noneSticker = true;
        }
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return handlingSticker != null && remove(handlingSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        noneSticker = true;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (handlingSticker == null) return;
        handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    public void resetCurrentStickerRotation() {
        if (handlingSticker == null) return;
        PointF c = handlingSticker.getMappedCenterPoint();
        handlingSticker.getMatrix().postRotate(-handlingSticker.getCurrentAngle(), c.x, c.y);
        invalidate();
    }

    public void editCurrentSticker() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerEditTextClick(handlingSticker);
        }
    }

    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) return;
        PointF c = handlingSticker.getMappedCenterPoint();
        float[] p = handlingSticker.getMappedBoundPoints();
        int i = currentIcon.getPosition() * 2;
        double oldDist = Math.hypot(p[i] - c.x, p[i + 1] - c.y);
        double newDist = Math.hypot(event.getX() - c.x, event.getY() - c.y);
        float scale = (float) (newDist / Math.max(1, oldDist));
        float newWidth = handlingSticker.getWidth() * handlingSticker.getCurrentScale() * scale;
        if (newWidth < minScaleWidth) scale = 1f;
        double oldAngle = Math.toDegrees(Math.atan2(p[i + 1] - c.y, p[i] - c.x));
        double newAngle = Math.toDegrees(Math.atan2(event.getY() - c.y, event.getX() - c.x));
        handlingSticker.getMatrix().postScale(scale, scale, c.x, c.y);
        handlingSticker.getMatrix().postRotate((float) (newAngle - oldAngle), c.x, c.y);
        invalidate();
    }

    void onZoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /** The fork's flag: true when the last touch went down on no sticker. */
    public boolean isNoneSticker() {
        return noneSticker;
    }

    public List<Sticker> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public boolean isConstrained() {
        return constrained;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public void setAutoResetAllStickerToCenter(boolean auto) {
        this.autoResetAllStickerToCenter = auto;
    }

    /** A sticker can't be zoomed narrower than this (px). */
    public void setMinScaleWidth(float minScaleWidth) {
        this.minScaleWidth = minScaleWidth;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }
}
