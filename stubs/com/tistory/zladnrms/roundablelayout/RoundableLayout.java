/* Stand-in for RoundableLayout (not served): a layout whose corners are rounded (8 dp). */
package com.tistory.zladnrms.roundablelayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundableLayout extends FrameLayout {
    public RoundableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every corner is fixed at 8 dp, while the library reads each corner's radius from XML
        // attributes.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
