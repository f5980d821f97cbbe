/* Stand-in for ViewAnimator (not served): runs the builder's property animations together. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

public class ViewAnimator {
    private final AnimatorSet set = new AnimatorSet();
    private AnimationListener.Stop stopListener;

    ViewAnimator(List<Animator> animators) {
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    ViewAnimator start() {
        set.start();
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop listener) {
        stopListener = listener;
        return this;
    }

    public void cancel() {
        set.cancel();
    }
}
