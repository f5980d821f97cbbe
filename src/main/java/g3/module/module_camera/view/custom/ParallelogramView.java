/*
 * Builds a frame layout that draws its children, covers them with a solid background colour, then
 * clears a shape out of that fill so the children show through. The shape is chosen by BorderType
 * and set with setBorder. scalePercent controls how far the shape is inset from the edges. For
 * BORDER_1 and BORDER_4 the last cleared rectangle is kept between draws, and reset() empties it
 * so the next draw starts again at the minimum inset.
 */
package g3.module.module_camera.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import mylibsutil.util.L;

public class ParallelogramView extends FrameLayout {

    private static final String TAG = "OnSeekBarChange";
    /**
     * Both values come from the system display metrics in init, and the drawing math only uses
     * their ratio DPI/desity.
     */
    private float DPI = 1;
    private float desity = 1;

    private float  minWidth = 0;
    private float  maxWidth = 0;
    private float distance = 0;
    private int bkgColor = Color.WHITE;
    private BorderType type = BorderType.BORDER_1;
    private static final float MIN_SCALE_SHAPE_WIDTH = 0.5f;
    private static final float MIN_PADDING = 10f;
    private static final float MIN_CORNER = 20f;
    /**
     * This divides distance when the inset is derived, so setBorder turns 0 into 1; the default of
     * 10 applies until setBorder is called.
     */
    private int scalePercent = 10;
    private Paint mInnerPaint;
    /**
     * These hold the last cleared rectangle for BORDER_1 and BORDER_4; an empty rect means the
     * next draw uses the 10px inset.
     */
    private RectF lastRect = new RectF();
    private RectF lastRect2 = new RectF();
    public ParallelogramView(Context context) {
        super(context);
        init();
    }

    public ParallelogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallelogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        DPI = metrics.densityDpi;
        desity = metrics.density;
        L.d(TAG, "DPI: "+metrics.densityDpi);
        L.d(TAG, "DENSITY: "+metrics.density);

        setWillNotDraw(false);
        // A hardware layer gives the view its own buffer, so the CLEAR paint makes pixels in that
        // layer transparent instead of clearing through to whatever lies below it.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        // CLEAR mode erases whatever the shape covers, which is how the hole in the background
        // fill is made.
        mInnerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    public enum BorderType {NONE, COLOR, BORDER_1, BORDER_2, BORDER_3, BORDER_4}

    @Override
    public void draw(Canvas canvas) {
        // The children are drawn first and then covered with bkgColor, so they stay visible only
        // inside the shape cleared below.
        super.draw(canvas);

        //Draw bkg
        canvas.drawColor(bkgColor);

        //Default
        maxWidth = getWidth() - MIN_PADDING;
        // Android defines density as densityDpi/160, so DPI/desity is about 160 and minWidth and
        // distance are half of maxWidth plus about 160px.
        minWidth = maxWidth * MIN_SCALE_SHAPE_WIDTH +DPI/desity;
        distance = maxWidth * MIN_SCALE_SHAPE_WIDTH +DPI/desity;

        switch (type) {
            case BORDER_1: {
                // On the first draw, or after reset, the rect is inset by the fixed 10px padding.
                if (lastRect.isEmpty()) {
                    L.d(TAG, "LEFT: " + MIN_PADDING);
                    RectF r = getRectF(MIN_PADDING);
                    canvas.drawRect(r, mInnerPaint);
                    lastRect = r;
                } else {
                    L.d(TAG, "LAST WIDTH: " + lastRect.width());
                    L.d(TAG, "MAX WITH: " + maxWidth);
                    if (lastRect.width() <= maxWidth) {
                        // This equals maxWidth*scalePercent/distance. For example, width 1010
                        // gives maxWidth 1000 and distance about 660, so scalePercent 10 gives
                        // left ≈15.2 and 50 gives ≈75.8.
                        final float left = maxWidth / (distance / scalePercent);
                        RectF r = getRectF(left);
                        float newWidth = r.width();
                        L.e(TAG, "NEW WIDTH: " + newWidth);

                        //Sử dụng lại rect cũ vì kích thước sẽ vượt quá kích thước của view
                        if (newWidth > maxWidth) {
                            L.e(TAG, "NEW WIDTH 000: " + newWidth);
                            canvas.drawRect(lastRect, mInnerPaint);
                            return;
                        }
                        L.d(TAG, "WIDTH = " + getWidth());
                        L.d(TAG, "MIN MAX [" + minWidth + "][" + maxWidth + "]");
                        L.d(TAG, "RECT WIDTH  = " + r.width());
                        L.e(TAG, "LEFT FINAL: " + left);
                        // An inset between 5 and 10 is raised to the 10px minimum.
                        if (left < MIN_PADDING) {
                            r = getRectF(MIN_PADDING);
                        }
                        canvas.drawRect(r, mInnerPaint);
                        lastRect = r;
                    }
                }
                break;
            }
            // This draws a four-sided path whose corners are inset by left on one axis and left/2
            // on the other, giving a tilted outline; it never reads or updates lastRect.
            case BORDER_2: {
                Path path = new Path();
                float left = maxWidth / (distance / scalePercent);
                if (left < MIN_PADDING) {
                    left = MIN_PADDING;
                }
                L.e(TAG, "LEFT: " + left);

                path.moveTo(getWidth() - left / 2, left);
                path.lineTo(left, left / 2);
                path.lineTo(left / 2, getHeight() - left);
                path.lineTo(getWidth() - left, getHeight() - left / 2);
                path.lineTo(getWidth() - left / 2, left);
                canvas.drawPath(path, mInnerPaint);

                break;
            }
            // The top-left and bottom-right corners sit at 0.3*left from the edges and the other
            // two at left, which skews the outline the other way; the inset is clamped to at least
            // 10.
            case BORDER_3: {
                Path path = new Path();
                float left = maxWidth / (distance / scalePercent);
                if (left < MIN_PADDING) {
                    left = MIN_PADDING;
                }
                L.d(TAG, "LEFT: " + left);

                path.moveTo(getWidth() - left, left);
                path.lineTo(left * 0.3f, left * 0.3f);
                path.lineTo(left, getHeight() - left);
                path.lineTo(getWidth() - left * 0.3f, getHeight() - left * 0.3f);
                path.lineTo(getWidth() - left, left);
                canvas.drawPath(path, mInnerPaint);
                break;
            }
            case BORDER_4: {
                // The corner radius uses the same formula as the inset, so radius and inset grow
                // together with scalePercent.
                final float radiusCorner = maxWidth / (distance / scalePercent);
                L.e(TAG, ">>> radiusCorner: " + radiusCorner);
                if (lastRect2.isEmpty()) {
                    L.d(TAG, "LEFT: " + MIN_PADDING);
                    RectF r = getRectF(MIN_PADDING);
                    canvas.drawRoundRect(r, MIN_CORNER, MIN_CORNER, mInnerPaint);
                    lastRect2 = r;

                } else {
                    L.d(TAG, "LAST WIDTH: " + lastRect2.width());
                    L.d(TAG, "MAX WITH: " + maxWidth);
                    if (lastRect2.width() <= maxWidth) {
                        final float left = maxWidth / (distance / scalePercent);
                        RectF r = getRectF(left);
                        float newWidth = r.width();
                        L.e(TAG, "NEW WIDTH: " + newWidth);

                        //Sử dụng lại rect cũ vì kích thước sẽ vượt quá kích thước của view
                        if (newWidth > maxWidth) {
                            L.e(TAG, "NEW WIDTH 000: " + newWidth);
                            canvas.drawRoundRect(lastRect2, MIN_CORNER, MIN_CORNER, mInnerPaint);
                            return;
                        }
                        L.d(TAG, "WIDTH = " + getWidth());
                        L.d(TAG, "MIN MAX [" + minWidth + "][" + maxWidth + "]");
                        L.d(TAG, "RECT WIDTH  = " + r.width());
                        L.e(TAG, "LEFT FINAL: " + left);

                        if (left < MIN_PADDING) {
                            r = getRectF(MIN_PADDING);
                        }
                        // The radius is kept at least 20. When the stored rect is reused above, it
                        // is redrawn with the fixed 20px radius, not the last computed one.
                        float radiusCornerTmp = radiusCorner;
                        if (radiusCornerTmp < MIN_CORNER) {
                            radiusCornerTmp = MIN_CORNER;
                        }

                        canvas.drawRoundRect(r, radiusCornerTmp, radiusCornerTmp, mInnerPaint);
                        lastRect2 = r;
                    }
                }
                break;
            }
            // NONE, COLOR and any other type clear nothing, so the whole view shows only bkgColor.
            default: {
                break;
            }
        }

    }

    @NonNull
    private RectF getRectF(float left) {
        float right = getWidth() - left;
        float bottom = getHeight() - left;
        return new RectF(left, left, right, bottom);
    }

    public void setBorder(int scalePercent, BorderType type) {
        this.type = type;
        this.scalePercent = scalePercent;
        // Turning 0 into 1 keeps distance/scalePercent finite in the inset formula.
        this.scalePercent = this.scalePercent == 0 ? 1 : this.scalePercent;
        invalidate();
    }

    /**
     * Emptying both stored rects makes the next BORDER_1 or BORDER_4 draw restart at the 10px
     * inset; scalePercent and bkgColor are left as they are.
     */
    public void reset() {
        lastRect.setEmpty();
        lastRect2.setEmpty();
        minWidth = 0;
        maxWidth = 0;
        distance = 0;
        type = BorderType.BORDER_1;
        invalidate();
    }

    /**
     * Nothing is invalidated here, so the new colour appears only on the next redraw.
     */
    public void setColor(int color) {
        this.bkgColor = color;
    }

    public int getColor() {
        return bkgColor;
    }
}
