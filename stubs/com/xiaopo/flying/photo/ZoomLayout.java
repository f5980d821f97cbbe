/* Stand-in for the zoom views of the StickerView library (com.xiaopo.flying.photo; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A frame its children can be pinch-zoomed in (1x to 4x); reports the scale to its listener. */
public class ZoomLayout extends FrameLayout {
    private OnZoomLayoutListener listener;
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setScaleX(scale);
                    getChildAt(i).setScaleY(scale);
                }
                if (listener != null) listener.onZoom(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return event.getPointerCount() > 1 || super.onTouchEvent(event);
    }

    public void setListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    public float getScale() {
        return scale;
    }
}
