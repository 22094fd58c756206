package com.ixveno.light.treehole.widget;

import android.animation.Animator;

/**
 * Hands a ring back to its owner once it has grown to full size, so the owner can drop it.
 */
final class WaveAnimatorListener implements Animator.AnimatorListener {
    private final WaveCircle circle;

    WaveAnimatorListener(WaveCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        circle.getOnEnd().invoke(circle);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
