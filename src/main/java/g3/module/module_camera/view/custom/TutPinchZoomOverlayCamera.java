/*
 * Shows a tutorial overlay that inflates a layout with two images and animates them in opposite
 * diagonal directions. It does so only while the shared-preference flag TUT_ZOOM_DONE is false.
 * Tapping the overlay, or calling show() once the flag is set, hides it and sets the flag. hide()
 * hides it without setting the flag, so a later show() displays it again.
 */
package g3.module.module_camera.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.module.module_camera.R;

import mylibsutil.util.SharePrefUtils;

public class TutPinchZoomOverlayCamera extends LinearLayout {

    private ImageView img1;
    private ImageView img2;

    public TutPinchZoomOverlayCamera(Context context) {
        super(context);
        init();
    }

    public TutPinchZoomOverlayCamera(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutPinchZoomOverlayCamera(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TutPinchZoomOverlayCamera(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_tut_zoom_camera, this);
        img1 = findViewById(R.id.image_pinch_one);
        img2 = findViewById(R.id.image_pinch_two);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAndCache();
            }
        });
    }

    private void startAnim() {
        // The Handler binds to the calling thread's looper, and each show() posts another delayed
        // start that restarts both animations after 300ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation(img1, true);
                startAnimation(img2, false);
            }
        },300);
    }

    public void show() {
        if (SharePrefUtils.getBoolean("TUT_ZOOM_DONE", false)) {
            hideAndCache();
        } else {
            setVisibility(VISIBLE);
            startAnim();
        }
    }

    public void hideAndCache() {
        setVisibility(GONE);
        SharePrefUtils.putBoolean("TUT_ZOOM_DONE",true);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void startAnimation(View view, boolean forward) {
        // Integer division runs before conversion to float. For example, width 1000 moves the
        // forward image to x 100, y -125 and the other to x -100, y 125.
        int width = getResources().getDisplayMetrics().widthPixels;

        float from = 0f, to = 0f;
        if (forward) {
            from = width / 10;
            to = -(width / 8);
        } else {
            from = -(width / 10);
            to = width / 8;
        }

        // The arguments are fromX, toX, fromY, toY, so "from" is the X offset the view moves to
        // and "to" is the Y offset.
        TranslateAnimation anim = new TranslateAnimation(
                0,
                from,
                0,
                to
        );

        // REVERSE with INFINITE moves each image out and back forever, taking 500ms per leg.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(500l);
        view.startAnimation(anim);
    }
}
