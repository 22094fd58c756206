/*
 * Keeps touch on the scroll view blocked for exactly as long as its scroll animation runs.
 */
package com.ixveno.light.vlog.view.stickerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScrollAnimatorListener extends AnimatorListenerAdapter {

    final MyHorizontalScrollView scrollView;

    ScrollAnimatorListener(MyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancelling must also clear the flag, or touch would stay blocked.
        this.scrollView.touchBlocked = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.scrollView.touchBlocked = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.scrollView.touchBlocked = true;
    }
}
