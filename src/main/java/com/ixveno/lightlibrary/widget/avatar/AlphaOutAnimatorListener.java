package com.ixveno.lightlibrary.widget.avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the fade-out ends, the radius and fade-in animators start again a little later, so the
 * ring keeps spreading.
 */
class AlphaOutAnimatorListener extends AnimatorListenerAdapter {
    final CircleLineView lineView;

    AlphaOutAnimatorListener(CircleLineView lineView) {
        this.lineView = lineView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A hidden or detached ring stops pulsing.
        if (lineView.isShown()) {
            lineView.postDelayed(new StartAnimatorsRunnable(this), 200);
        }
    }
}
