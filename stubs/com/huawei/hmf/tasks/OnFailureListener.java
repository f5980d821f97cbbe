/* Stand-in for Huawei ML Kit image segmentation (not served): no model; the foreground is a plain mask computed from the picture's size (see MLImageSegmentationAnalyzer). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
