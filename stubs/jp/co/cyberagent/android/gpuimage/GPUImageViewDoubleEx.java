package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * Stand-in for GPUImageViewDoubleEx, the maker's copy of GPUImage's GL view (a GPU device view
 * that can't run here: no OpenGL under the JVM host). It keeps the same members: an image, a
 * filter, render requests, a capture of the rendered picture, a width/height ratio and a
 * listener told when a render is drawn. Rendering happens on the CPU: grayscale, sepia and
 * colour inversion are applied as colour matrices; any other filter passes the picture through.
 */
public class GPUImageViewDoubleEx extends ImageView {

    public interface OnImageListener {
        void onDrawSuccess();
    }

    private Bitmap image;
    private Bitmap rendered;
    private GPUImageFilter filter;
    private float ratio = 0f;
    private OnImageListener listener;

    public GPUImageViewDoubleEx(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public GPUImageViewDoubleEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        render();
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        render();
    }

    public void requestRender() {
        render();
    }

    /** The picture as last rendered (the image with the filter applied). */
    public Bitmap capture() {
        if (rendered == null) render();
        return rendered == null ? null : rendered.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setOnListener(OnImageListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0f) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width / ratio < height) height = Math.round(width / ratio);
            else width = Math.round(height * ratio);
            setMeasuredDimension(width, height);
        }
    }

    private void render() {
        if (image == null) return;
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = colorMatrix(filter);
        if (matrix != null) paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(image, 0f, 0f, paint);
        rendered = out;
        setImageBitmap(out);
        if (listener != null) listener.onDrawSuccess();
    }

    private static ColorMatrix colorMatrix(GPUImageFilter filter) {
        if (filter instanceof GPUImageGrayscaleFilter) {
            ColorMatrix m = new ColorMatrix();
            m.setSaturation(0f);
            return m;
        }
        if (filter instanceof GPUImageSepiaToneFilter) {
            return new ColorMatrix(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0});
        }
        if (filter instanceof GPUImageColorInvertFilter) {
            return new ColorMatrix(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0});
        }
        return null;
    }
}
