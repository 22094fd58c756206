package com.ixveno.lightlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the fade-out ends, the grow and fade-in animators start again a little later, so the ring
 * keeps pulsing.
 */
class AlphaOutAnimatorListener extends AnimatorListenerAdapter {
    final CircleLineView circleView;

    AlphaOutAnimatorListener(CircleLineView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A hidden or detached ring stops pulsing.
        if (circleView.isShown()) {
            circleView.postDelayed(new StartAnimatorsRunnable(this), 200);
        }
    }
}
