package com.ixveno.lightlibrary.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the ring has grown to full size, it fades out.
 */
class LineAnimatorListener extends AnimatorListenerAdapter {
    final CircleLineView circleView;

    LineAnimatorListener(CircleLineView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        circleView.alphaOutAnimator.start();
    }
}
