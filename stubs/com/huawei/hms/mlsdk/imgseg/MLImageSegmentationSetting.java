/* Stand-in for Huawei ML Kit image segmentation (not served): no model; the foreground is a plain mask computed from the picture's size (see MLImageSegmentationAnalyzer). */
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;

    private final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int type) {
            analyzerType = type;
            return this;
        }

        public Factory setExact(boolean exact) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
