/*
 * The picture is drawn through imageMatrix, which updateMatrix rebuilds from scaleType and the
 * view size before each draw and each touch, while cropRect stays in the picture's own pixels.
 * Touches are mapped back through the inverse matrix, so edgeAt and drag work in picture pixels
 * whatever the zoom. Every change to the window ends in cropRectChanged, which informs
 * OnGetCropRect and redraws. Loading a Uri and cutting the crop each run on a new thread and
 * report through mainHandler, so the listeners run on the main thread.
 */
package com.libs.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.InputStream;

import g3s.photoeditting.R;

/**
 * Shows a picture with a crop window over it. The window (kept in the picture's own pixels) can be
 * moved and resized by touch, locked to an aspect ratio, shaped as a rectangle or an oval;
 * {@link #getCroppedImageAsync()} cuts it out of the picture.
 */
public class CropImageView extends View {

    /**
     * Sets the shape drawn for the window and its dimmed surround; getCroppedImageAsync cuts the
     * bounding rectangle whichever shape is chosen.
     */
    public enum CropShape {RECTANGLE, OVAL}

    /**
     * OFF never draws the grid of thirds, ON always draws it, and ON_TOUCH draws it only while a
     * finger holds an edge or the window.
     */
    public enum Guidelines {OFF, ON_TOUCH, ON}

    /**
     * Controls how updateMatrix scales the picture into the view; the picture is always centred.
     */
    public enum ScaleType {FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE}

    /**
     * uri is the one that was requested. error is null when the picture was decoded and set;
     * otherwise the view keeps its previous picture.
     */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /**
     * On success, bitmap is set and error is null; on failure, bitmap is null and error gives the
     * cause.
     */
    public interface OnGetCroppedImageCompleteListener {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    /**
     * Receives a copy of the window in picture pixels after every change, so changing that copy
     * has no effect on the view.
     */
    public interface OnGetCropRect {
        void onCropRectView(Rect rect);
    }

    /**
     * The smallest width and height, in picture pixels, that dragging an edge allows; moving the
     * whole window doesn't change its size.
     */
    private static final int MIN_CROP = 20;

    /**
     * Worker threads post their results here so that the bitmap, the listeners and all view calls
     * run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint();
    /**
     * Maps picture pixels to view pixels; it is valid only after updateMatrix, which onDraw and
     * onTouchEvent call first.
     */
    private final Matrix imageMatrix = new Matrix();

    private Bitmap bitmap;
    /**
     * The crop window in the picture's pixels, never in view pixels; every change goes through
     * cropRectChanged.
     */
    private final Rect cropRect = new Rect();
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    /**
     * The width:height ratio, used only when fixAspectRatio is set; setAspectRatio refuses
     * non-positive parts.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    private boolean showCropOverlay = true;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnGetCroppedImageCompleteListener onGetCroppedImageCompleteListener;
    private OnGetCropRect onGetCropRect;

    /**
     * A bit set of LEFT, TOP, RIGHT and BOTTOM, or MOVE on its own; it is chosen on ACTION_DOWN
     * and cleared on release.
     */
    private int touchEdge;
    /**
     * The last touch point in picture pixels; each move drags by the difference from it.
     */
    private float lastX, lastY;
    /**
     * True between a grab and its release, and drives the ON_TOUCH grid.
     */
    private boolean touching;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Enum values are read by position, so each attribute must hold an index within its
            // enum; 0 gives RECTANGLE and FIT_CENTER. Guidelines are not read from XML.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
            cropShape = CropShape.values()[a.getInt(R.styleable.CropImageView_cropShape, 0)];
            scaleType = ScaleType.values()[a.getInt(R.styleable.CropImageView_cropScaleType, 0)];
            fixAspectRatio = a.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false);
            aspectRatioX = a.getInt(R.styleable.CropImageView_cropAspectRatioX, 1);
            aspectRatioY = a.getInt(R.styleable.CropImageView_cropAspectRatioY, 1);
            a.recycle();
        }
        // Semi-transparent black that dims everything outside the window.
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        guidePaint.setColor(Color.argb(170, 255, 255, 255));
        guidePaint.setStrokeWidth(1);
    }

    // ---------------------------------------------------------------- image

    /** Loads the picture in the background; the listener hears when it is shown. */
    public void setImageUriAsync(final Uri uri) {
        // The resolver is taken on the calling thread; the worker uses only it and the Uri.
        final ContentResolver resolver = getContext().getContentResolver();
        // Each call starts a new thread, so two quick calls may finish in either order, and the
        // last one to finish sets the picture.
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            // try-with-resources closes the stream on both outcomes. decodeStream returns null for
            // data that isn't a picture, and that case is turned into an error.
            try (InputStream in = open(resolver, uri)) {
                loaded = BitmapFactory.decodeStream(in);
                if (loaded == null) error = new IllegalArgumentException("Not a picture: " + uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = loaded;
            final Exception failure = error;
            mainHandler.post(() -> {
                // Only a decoded picture replaces the current one, but the listener is called
                // either way, with a null failure on success.
                if (result != null) setImageBitmap(result);
                if (onSetImageUriCompleteListener != null)
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
            });
        }).start();
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws Exception {
        // A Uri with no scheme or a file scheme is read as a path; content and other schemes go
        // through the resolver.
        if (uri.getScheme() == null || "file".equals(uri.getScheme()))
            return new FileInputStream(uri.getPath());
        return resolver.openInputStream(uri);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The new picture gets a fresh window, and resetCropRect also informs OnGetCropRect.
        resetCropRect();
        requestLayout();
    }

    /** Cuts the crop window out of the picture in the background; the listener gets it. */
    public void getCroppedImageAsync() {
        // The picture and the window are captured now, on the calling thread, so later edits or a
        // new picture don't change this cut.
        final Bitmap source = bitmap;
        final Rect rect = new Rect(cropRect);
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                if (source == null) throw new IllegalStateException("No picture to crop");
                // Any exception, such as a window reaching outside the picture, reaches the
                // listener as the error, with a null bitmap.
                cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = cropped;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (onGetCroppedImageCompleteListener != null)
                    onGetCroppedImageCompleteListener.onGetCroppedImageComplete(this, result, failure);
            });
        }).start();
    }

    // ---------------------------------------------------------------- crop window

    /** Sets the crop window in the picture's pixels, kept inside the picture (and to the ratio when fixed). */
    public void setCropRect(Rect rect) {
        // Ignored until a picture is set, because clamping needs the picture's size.
        if (bitmap == null || rect == null) return;
        // The rect is clamped to the picture: on a 1000×800 picture, (-10, 20, 5000, 300) becomes
        // (0, 20, 1000, 300).
        Rect r = new Rect(Math.max(0, rect.left), Math.max(0, rect.top),
                Math.min(bitmap.getWidth(), rect.right), Math.min(bitmap.getHeight(), rect.bottom));
        // If nothing is left after clamping, the window falls back to the whole picture.
        if (r.width() <= 0 || r.height() <= 0) r.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        cropRect.set(r);
        if (fixAspectRatio) fitRatio(cropRect);
        cropRectChanged();
    }

    public Rect getCropRect() {
        // Returns a copy, so callers can move the window only through setCropRect.
        return new Rect(cropRect);
    }

    /** The whole picture, or the largest centred window of the fixed ratio. */
    public void resetCropRect() {
        // Before a picture is set there is nothing to fit, and the listener is not informed.
        if (bitmap == null) return;
        cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixAspectRatio) fitRatio(cropRect);
        cropRectChanged();
    }

    /** Shrinks r around its centre to the aspect ratio. */
    private void fitRatio(Rect r) {
        // Example at 1:1: for a 400×300 rect, 400/300 is greater than 1, so w becomes 300 and the
        // rect becomes (50, 0, 350, 300) around the centre (200, 150). At 4:3, a 300×400 rect
        // keeps its width and gets h = round(300 / 1.333) = 225.
        float ratio = aspectRatioX / (float) aspectRatioY;
        int w = r.width(), h = r.height();
        if (w / (float) h > ratio) w = Math.round(h * ratio);
        else h = Math.round(w / ratio);
        int cx = r.centerX(), cy = r.centerY();
        // The right edge is built as left plus w so the width stays exactly w when w is odd; cx +
        // w/2 would lose one pixel.
        r.set(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        // Shifts the rect back inside the picture without resizing it: a left edge at -5 moves it
        // right by 5, and a right edge 7 past the width moves it left by 7.
        if (bitmap != null) r.offset(Math.max(0, -r.left) - Math.max(0, r.right - bitmap.getWidth()),
                Math.max(0, -r.top) - Math.max(0, r.bottom - bitmap.getHeight()));
    }

    private void cropRectChanged() {
        // The listener gets a copy, and invalidate redraws the overlay.
        if (onGetCropRect != null) onGetCropRect.onCropRectView(new Rect(cropRect));
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Non-positive parts are ignored, and the old ratio is kept.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) return;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // The window is refitted only when the ratio is enforced; a free window keeps its shape.
        if (fixAspectRatio) resetCropRect();
    }

    public Pair<Integer, Integer> getAspectRatio() {
        return new Pair<>(aspectRatioX, aspectRatioY);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // No change means no reset. Turning the ratio off keeps the current window, and turning it
        // on refits from the whole picture.
        if (this.fixAspectRatio == fixAspectRatio) return;
        this.fixAspectRatio = fixAspectRatio;
        if (fixAspectRatio) resetCropRect();
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public void setOnGetCropRect(OnGetCropRect onGetCropRect) {
        this.onGetCropRect = onGetCropRect;
    }

    // ---------------------------------------------------------------- options

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        // A redraw is enough, because onDraw rebuilds the matrix from scaleType.
        invalidate();
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        // Values of zero or less are ignored.
        if (maxZoom > 0) this.maxZoom = maxZoom;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) {
        this.onGetCroppedImageCompleteListener = listener;
    }

    // ---------------------------------------------------------------- drawing and touch

    private void updateMatrix() {
        // The matrix stays identity until a picture and a measured size both exist; nothing is
        // drawn in that case.
        imageMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // The ratios of view size to picture size on each axis.
        float sx = getWidth() / (float) bitmap.getWidth(), sy = getHeight() / (float) bitmap.getHeight();
        float scale;
        switch (scaleType) {
            case CENTER:
                // CENTER uses one picture pixel per view pixel, so a large picture overflows the
                // view.
                scale = 1f;
                break;
            case CENTER_CROP:
                // CENTER_CROP fills the view. A 2000×2000 picture in a 1000×500 view has sx 0.5
                // and sy 0.25, so scale is 0.5; it is drawn 1000×1000 and shifted up by 250.
                scale = Math.max(sx, sy);
                break;
            case CENTER_INSIDE:
                // CENTER_INSIDE fits like FIT_CENTER but never enlarges: a 200×100 picture in a
                // 1000×500 view stays at scale 1.
                scale = Math.min(1f, Math.min(sx, sy));
                break;
            default:
                // FIT_CENTER shows the whole picture: the 2000×2000 example gets scale 0.25 and is
                // drawn 500×500 at x 250.
                scale = Math.min(sx, sy);
        }
        imageMatrix.postScale(scale, scale);
        // Centres the scaled picture; the offsets are negative when it is larger than the view.
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    private RectF windowOnScreen() {
        // Maps the window to view pixels for drawing.
        RectF r = new RectF(cropRect);
        imageMatrix.mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        // Rebuilt on every draw, so size and scaleType changes take effect without any other call.
        updateMatrix();
        canvas.drawBitmap(bitmap, imageMatrix, null);
        if (!showCropOverlay) return;
        RectF w = windowOnScreen();
        Path outside = new Path();
        // EVEN_ODD turns the window shape into a hole in the full view rectangle, so only the area
        // outside the window is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) outside.addOval(w, Path.Direction.CW);
        else outside.addRect(w, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        if (cropShape == CropShape.OVAL) canvas.drawOval(w, borderPaint);
        else canvas.drawRect(w, borderPaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            // i = 1 and i = 2 give the lines at one third and two thirds of each side.
            for (int i = 1; i < 3; i++) {
                float x = w.left + w.width() * i / 3f, y = w.top + w.height() * i / 3f;
                canvas.drawLine(x, w.top, x, w.bottom, guidePaint);
                canvas.drawLine(w.left, y, w.right, y, guidePaint);
            }
        }
    }

    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, touches are not consumed.
        if (bitmap == null) return false;
        // Rebuilt here so the mapping matches the current size and scale type even before the next
        // draw.
        updateMatrix();
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        // The inverse matrix maps the finger from view pixels to picture pixels.
        imageMatrix.invert(inverse);
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The 24-pixel grab margin is in view pixels and is divided by the scale to get
                // picture pixels, so at scale 0.5 it is 48. The 0.01 floor avoids dividing by
                // zero.
                touchEdge = edgeAt(p[0], p[1], 24 / Math.max(0.01f, scaleOf()));
                // A touch outside the window returns false, so this view gets no more of the
                // gesture and parents can handle it.
                if (touchEdge == 0) return false;
                touching = true;
                lastX = p[0];
                lastY = p[1];
                // Stops a scrolling parent from taking over the drag once the window is grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are rounded to whole picture pixels because cropRect is an integer Rect.
                drag(Math.round(p[0] - lastX), Math.round(p[1] - lastY));
                lastX = p[0];
                lastY = p[1];
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end of a gesture clears the grab, and the redraw hides the ON_TOUCH grid.
                touching = false;
                touchEdge = 0;
                invalidate();
                return true;
        }
        return false;
    }

    private float scaleOf() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        // Only the x scale is read, because updateMatrix always scales both axes by the same
        // amount.
        return v[Matrix.MSCALE_X];
    }

    private int edgeAt(float x, float y, float slop) {
        int edge = 0;
        // Left is checked before right, and top before bottom, so in a window narrower than twice
        // the margin the left or top edge wins. A corner sets one horizontal and one vertical bit,
        // for example LEFT|TOP.
        if (Math.abs(x - cropRect.left) < slop) edge |= LEFT;
        else if (Math.abs(x - cropRect.right) < slop) edge |= RIGHT;
        if (Math.abs(y - cropRect.top) < slop) edge |= TOP;
        else if (Math.abs(y - cropRect.bottom) < slop) edge |= BOTTOM;
        // A touch inside the window but away from its edges moves the whole window; a touch
        // outside it gives 0.
        if (edge == 0 && cropRect.contains((int) x, (int) y)) edge = MOVE;
        return edge;
    }

    private void drag(int dx, int dy) {
        Rect r = new Rect(cropRect);
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        if (touchEdge == MOVE) {
            // The delta is clamped so the window stays inside the picture: with left at 10, a dx
            // of -30 moves it by only -10.
            dx = Math.max(-r.left, Math.min(bw - r.right, dx));
            dy = Math.max(-r.top, Math.min(bh - r.bottom, dy));
            r.offset(dx, dy);
        } else {
            // Each grabbed edge follows its delta but stays inside the picture and at least
            // MIN_CROP from the opposite edge: with right at 100, a left edge dragged to 95 stops
            // at 80.
            if ((touchEdge & LEFT) != 0) r.left = Math.max(0, Math.min(r.right - MIN_CROP, r.left + dx));
            if ((touchEdge & RIGHT) != 0) r.right = Math.min(bw, Math.max(r.left + MIN_CROP, r.right + dx));
            if ((touchEdge & TOP) != 0) r.top = Math.max(0, Math.min(r.bottom - MIN_CROP, r.top + dy));
            if ((touchEdge & BOTTOM) != 0) r.bottom = Math.min(bh, Math.max(r.top + MIN_CROP, r.bottom + dy));
            if (fixAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                // Dragging a side edge (no top or bottom bit) sets the height from the new width
                // around the vertical centre. Dragging the top or bottom sets the width from the
                // height. A corner leaves both to fitRatio.
                if ((touchEdge & (TOP | BOTTOM)) == 0) {
                    int h = Math.min(bh, Math.round(r.width() / ratio)), cy = r.centerY();
                    r.top = cy - h / 2;
                    r.bottom = r.top + h;
                } else if ((touchEdge & (LEFT | RIGHT)) == 0) {
                    int w = Math.min(bw, Math.round(r.height() * ratio)), cx = r.centerX();
                    r.left = cx - w / 2;
                    r.right = r.left + w;
                }
                // fitRatio then trims the window to the exact ratio and shifts it back inside the
                // picture.
                fitRatio(r);
            }
        }
        cropRect.set(r);
        cropRectChanged();
    }
}
