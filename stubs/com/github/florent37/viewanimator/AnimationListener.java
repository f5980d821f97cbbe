/* Stand-in for ViewAnimator (not served): the listener types of the animation builder. */
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
