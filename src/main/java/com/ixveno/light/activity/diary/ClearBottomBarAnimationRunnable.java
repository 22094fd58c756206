package com.ixveno.light.activity.diary;

/**
 * Runs when the bottom bar's slide-out has ended and drops the finished animation from the bar.
 */
class ClearBottomBarAnimationRunnable implements Runnable {
    final DiaryDetailsActivity activity;

    ClearBottomBarAnimationRunnable(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bottomBarLayout.clearAnimation();
    }
}
