/* Stand-in for EZFilter's recorder (cn.ezandroid:EZFilter, not served): no video encoder or
 * microphone here, so the file at the given path holds the recorded frames one after another as
 * JPEG pictures (a Motion-JPEG stream), not an MP4 container. */
package cn.ezandroid.ezfilter.media.record;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.ezandroid.ezfilter.core.GLRender;

public class RecordableRender extends GLRender implements ISupportRecord {
    private final String mOutputPath;
    private OutputStream mOut;

    public RecordableRender(String outputPath) {
        mOutputPath = outputPath;
    }

    @Override
    public synchronized boolean isRecording() {
        return mOut != null;
    }

    @Override
    public synchronized void startRecording() {
        if (mOut != null) return;
        try {
            File file = new File(mOutputPath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            mOut = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void stopRecording() {
        if (mOut == null) return;
        try {
            mOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mOut = null;
    }

    @Override
    public synchronized Bitmap draw(Bitmap frame) {
        if (mOut != null && frame != null) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, mOut);
        }
        return frame;
    }
}
