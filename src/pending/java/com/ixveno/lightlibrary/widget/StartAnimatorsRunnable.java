package com.ixveno.lightlibrary.widget;

/**
 * Starts the line and fade-in animators together. Both must exist before this runs.
 */
class StartAnimatorsRunnable implements Runnable {
    final AnimatorHolder owner;

    StartAnimatorsRunnable(AnimatorHolder holder) {
        owner = holder;
    }

    @Override
    public final void run() {
        owner.circleView.lineAnimator.start();
        owner.circleView.alphaInAnimator.start();
    }
}
