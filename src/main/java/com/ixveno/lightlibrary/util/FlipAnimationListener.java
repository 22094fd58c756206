/*
 * Animator listener that hands off between the two halves of a view flip. Only the end callback
 * acts; the start, cancel and repeat callbacks are empty.
 */
package com.ixveno.lightlibrary.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

final class FlipAnimationListener implements Animator.AnimatorListener {

    final View hideView;

    final AnimatorSet animatorSet;

    final View showView;

    FlipAnimationListener(View hideView, AnimatorSet animatorSet, View showView) {
        this.hideView = hideView;
        this.animatorSet = animatorSet;
        this.showView = showView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after the first set finishes, so hideView is GONE before showView becomes VISIBLE.
        // The two views never take layout space at the same time.
        hideView.setVisibility(View.GONE);
        animatorSet.start();
        showView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
