package com.ixveno.light.activity.diary;

/**
 * Runs when the bottom bar's slide-out has ended and drops the finished animation from the bar.
 */
class ShowViewAnimationListener2 implements Runnable {
    final DiaryDetailsActivity activity;

    ShowViewAnimationListener2(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bottomBarLayout.clearAnimation();
    }
}
