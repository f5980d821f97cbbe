/* Stand-in for ViewAnimator (not served): collects property animations of views for ViewAnimator. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private boolean inDp;
    private long duration = 300;
    private boolean accelerate;

    AnimationBuilder(View... views) {
        this.views = views;
    }

    /** The translation values that follow are in dp. */
    public AnimationBuilder dp() {
        inDp = true;
        return this;
    }

    private AnimationBuilder property(String name, boolean isLength, float... values) {
        for (View view : views) {
            float[] target = values.clone();
            if (isLength && inDp) {
                float density = view.getResources().getDisplayMetrics().density;
                for (int i = 0; i < target.length; i++) target[i] *= density;
            }
            animators.add(ObjectAnimator.ofFloat(view, name, target));
        }
        return this;
    }

    public AnimationBuilder alpha(float... values) { return property("alpha", false, values); }
    public AnimationBuilder translationX(float... values) { return property("translationX", true, values); }
    public AnimationBuilder translationY(float... values) { return property("translationY", true, values); }
    public AnimationBuilder scaleX(float... values) { return property("scaleX", false, values); }
    public AnimationBuilder scaleY(float... values) { return property("scaleY", false, values); }
    public AnimationBuilder rotation(float... values) { return property("rotation", false, values); }

    public AnimationBuilder scale(float... values) {
        scaleX(values);
        return scaleY(values);
    }

    public AnimationBuilder accelerate() {
        accelerate = true;
        return this;
    }

    public AnimationBuilder duration(long millis) {
        duration = millis;
        return this;
    }

    public ViewAnimator start() {
        for (Animator animator : animators) {
            animator.setDuration(duration);
            if (accelerate) animator.setInterpolator(new AccelerateInterpolator());
        }
        return new ViewAnimator(animators).start();
    }
}
