/* Stand-in for the zoom views of the StickerView library (com.xiaopo.flying.photo; not served): the members this project calls, written from its callers. */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;

/** A picture view placed in a ZoomLayout. */
public class ScaleImageView extends androidx.appcompat.widget.AppCompatImageView {
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
