/* Stand-in for Huawei ML Kit image segmentation (not served): no model; the foreground is a plain mask computed from the picture's size (see MLImageSegmentationAnalyzer). */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    /**
     * The person is taken to stand in the middle of the picture: an upright ellipse centred
     * horizontally, half the picture wide, from a fifth of the height down to the bottom. Its
     * pixels stay, the rest turns transparent.
     */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap picture = frame.readBitmap();
        return new Task<>(() -> {
            int width = picture.getWidth();
            int height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            double cx = width / 2.0, rx = width / 4.0;
            double top = height / 5.0, cy = (top + height) / 2.0, ry = (height - top) / 2.0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    double dx = (x + 0.5 - cx) / rx, dy = (y + 0.5 - cy) / ry;
                    if (dx * dx + dy * dy > 1) pixels[y * width + x] = 0;
                }
            }
            Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            foreground.setPixels(pixels, 0, width, 0, 0, width, height);
            return new MLImageSegmentation(foreground);
        });
    }

    public void stop() {
    }

    /**
     * Multi-class segmentation, at once: the person is the same ellipse as in asyncAnalyseFrame
     * (HUMAN), the rest of the upper two fifths of the picture is SKY, everything else BACKGROUND.
     * No model: a plain mask from the picture's size.
     */
    public android.util.SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        Bitmap picture = frame.readBitmap();
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] masks = new byte[width * height];
        double cx = width / 2.0, rx = width / 4.0;
        double top = height / 5.0, cy = (top + height) / 2.0, ry = (height - top) / 2.0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double dx = (x + 0.5 - cx) / rx, dy = (y + 0.5 - cy) / ry;
                byte c = MLImageSegmentationClassification.TYPE_BACKGOURND;
                if (dx * dx + dy * dy <= 1) c = MLImageSegmentationClassification.TYPE_HUMAN;
                else if (y < height * 2 / 5) c = MLImageSegmentationClassification.TYPE_SKY;
                masks[y * width + x] = c;
            }
        }
        android.util.SparseArray<MLImageSegmentation> result = new android.util.SparseArray<>();
        result.put(0, new MLImageSegmentation(null, masks));
        return result;
    }
}
