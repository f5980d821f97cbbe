/* Stand-in for EZFilter's SurfaceFitView (cn.ezandroid:EZFilter, not served): a plain View that
 * draws the pipeline's last frame, scaled by the scale type; no GL surface. */
package cn.ezandroid.ezfilter.core.environment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.ezandroid.ezfilter.core.RenderPipeline;

public class SurfaceFitView extends View {
    private FitViewHelper.ScaleType mScaleType = FitViewHelper.ScaleType.FIT_CENTER;
    private RenderPipeline mPipeline;
    private Bitmap mFrame;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SurfaceFitView(Context context) {
        super(context);
    }

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(FitViewHelper.ScaleType scaleType) {
        mScaleType = scaleType;
        invalidate();
    }

    /** GLSurfaceView's continuous/when-dirty switch: frames are drawn as they come here. */
    public void setRenderMode(int renderMode) {
    }

    public RenderPipeline getPipeline() {
        return mPipeline;
    }

    public void setPipeline(RenderPipeline pipeline) {
        mPipeline = pipeline;
    }

    public void setFrame(Bitmap frame) {
        mFrame = frame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Bitmap frame = mFrame;
        if (frame == null || getWidth() == 0 || getHeight() == 0) return;
        float sx = getWidth() / (float) frame.getWidth();
        float sy = getHeight() / (float) frame.getHeight();
        float s = mScaleType == FitViewHelper.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix m = new Matrix();
        m.postScale(s, s);
        m.postTranslate((getWidth() - frame.getWidth() * s) / 2f, (getHeight() - frame.getHeight() * s) / 2f);
        canvas.drawBitmap(frame, m, mPaint);
    }
}
