/*
 * Copies each animated Float value into the progress view's progress and calls invalidate
 * directly, so the animator must run on the UI thread.
 */
package com.ixveno.lightlibrary.widget;

import android.animation.ValueAnimator;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgress progressView;

    ProgressAnimatorUpdateListener(CircleProgress progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        progressView.progress = (Float) animation.getAnimatedValue();
        progressView.invalidate();
    }
}
