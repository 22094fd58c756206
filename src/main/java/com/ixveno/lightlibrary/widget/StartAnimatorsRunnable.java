/*
 * Starts the circle view's line animator and alpha-in animator together. The circle view is
 * reached through the owning AlphaOutAnimatorListener.
 */
package com.ixveno.lightlibrary.widget;

class StartAnimatorsRunnable implements Runnable {
    final AlphaOutAnimatorListener owner;

    StartAnimatorsRunnable(AlphaOutAnimatorListener holder) {
        owner = holder;
    }

    @Override
    public final void run() {
        owner.circleView.lineAnimator.start();
        owner.circleView.alphaInAnimator.start();
    }
}
