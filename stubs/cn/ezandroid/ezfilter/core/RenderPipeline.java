/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served): frames are plain Bitmaps, drawn on the main thread. */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

/**
 * Source render, then the filters in order, then the end renders (a recorder), then the view.
 * While it is the view's pipeline and the view is attached, it draws a frame every
 * {@link #FRAME_INTERVAL_MS} ms (a newer pipeline on the view, or the view leaving its window,
 * stops it).
 */
public class RenderPipeline {
    public static final long FRAME_INTERVAL_MS = 200;

    private final GLRender mStartPointRender;
    private final List<FilterRender> mFilterRenders = new ArrayList<>();
    private final List<GLRender> mEndPointRenders = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SurfaceFitView mView;
    private boolean mWasAttached;

    public RenderPipeline(GLRender startPointRender) {
        mStartPointRender = startPointRender;
    }

    public GLRender getStartPointRender() {
        return mStartPointRender;
    }

    public List<GLRender> getEndPointRenders() {
        return mEndPointRenders;
    }

    public void addEndPointRender(GLRender render) {
        mEndPointRenders.add(render);
    }

    public synchronized void addFilterRender(FilterRender render) {
        if (render != null && !mFilterRenders.contains(render)) {
            mFilterRenders.add(render);
        }
        requestRender();
    }

    public synchronized void removeFilterRender(FilterRender render) {
        mFilterRenders.remove(render);
        requestRender();
    }

    public synchronized void clearFilterRenders() {
        mFilterRenders.clear();
    }

    /** The real one frees the render's GL objects on the GL thread; there are none here. */
    public void addRenderToDestroy(GLRender render) {
    }

    /** Draws one frame through the whole pipeline and returns it (null without a source frame). */
    public synchronized Bitmap render() {
        Bitmap frame = mStartPointRender.draw(null);
        if (frame == null) return null;
        for (FilterRender filter : new ArrayList<>(mFilterRenders)) {
            frame = filter.draw(frame);
        }
        for (GLRender end : mEndPointRenders) {
            frame = end.draw(frame);
        }
        if (mView != null && mView.getPipeline() == this) {
            mView.setFrame(frame);
        }
        return frame;
    }

    public void requestRender() {
        if (mView != null) mHandler.post(this::render);
    }

    /** Reads the current frame (after the filters) back and hands it over on the main thread. */
    public void output(BitmapOutput output, boolean readFromEnd) {
        mHandler.post(() -> {
            Bitmap frame = render();
            if (frame != null) {
                output.bitmapOutput(frame.copy(Bitmap.Config.ARGB_8888, true));
            }
        });
    }

    public void attachTo(SurfaceFitView view) {
        mView = view;
        view.setPipeline(this);
        render();
        mHandler.postDelayed(mPump, FRAME_INTERVAL_MS);
    }

    private final Runnable mPump = new Runnable() {
        @Override
        public void run() {
            if (mView == null || mView.getPipeline() != RenderPipeline.this) return;
            if (mView.isAttachedToWindow()) {
                mWasAttached = true;
                render();
            } else if (mWasAttached) {
                return; // the screen is gone
            }
            mHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };
}
