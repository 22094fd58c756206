package com.ixveno.lightlibrary.widget.avatar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the ring has spread to full size, it fades out.
 */
class RadiusAnimatorListener extends AnimatorListenerAdapter {
    final CircleLineView lineView;

    RadiusAnimatorListener(CircleLineView lineView) {
        this.lineView = lineView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        lineView.alphaOutAnimator.start();
    }
}
