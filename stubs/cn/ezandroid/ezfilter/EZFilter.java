/* Stand-in for EZFilter (cn.ezandroid:EZFilter, not served): the builder of a render pipeline,
 * over plain Bitmaps (see core/RenderPipeline); the camera input gives a generated picture. */
package cn.ezandroid.ezfilter;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import cn.ezandroid.ezfilter.camera.Camera2Input;
import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;
import cn.ezandroid.ezfilter.environment.BitmapInput;
import cn.ezandroid.ezfilter.media.record.RecordableRender;

public class EZFilter {
    public static Builder input(Bitmap bitmap) {
        return new Builder(new BitmapInput(bitmap));
    }

    public static Builder input(CameraDevice camera, Size previewSize) {
        return new Builder(new Camera2Input(camera, previewSize));
    }

    public static class Builder {
        private final GLRender mInput;
        private final List<FilterRender> mFilters = new ArrayList<>();
        private String mRecordPath;

        Builder(GLRender input) {
            mInput = input;
        }

        public Builder addFilter(FilterRender filter) {
            if (filter != null) mFilters.add(filter);
            return this;
        }

        /**
         * This stub keeps only the output path and ignores recordVideo and recordAudio, which in
         * EZFilter choose whether a video track and an audio track are recorded.
         */
        public Builder enableRecord(String outputPath, boolean recordVideo, boolean recordAudio) {
            mRecordPath = outputPath;
            return this;
        }

        private RenderPipeline build() {
            RenderPipeline pipeline = new RenderPipeline(mInput);
            for (FilterRender filter : mFilters) pipeline.addFilterRender(filter);
            if (mRecordPath != null) pipeline.addEndPointRender(new RecordableRender(mRecordPath));
            return pipeline;
        }

        public RenderPipeline into(SurfaceFitView view) {
            RenderPipeline pipeline = build();
            pipeline.attachTo(view);
            return pipeline;
        }

        /** Renders the input once through the filters, at once, and returns the picture. */
        public Bitmap output() {
            return build().render();
        }
    }
}
