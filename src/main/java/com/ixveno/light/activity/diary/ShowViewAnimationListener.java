package com.ixveno.light.activity.diary;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener for view show animation that makes the view visible and resets animation lock.
 */
class ShowViewAnimationListener implements Animation.AnimationListener {
    final DiaryDetailsActivity activity;

    ShowViewAnimationListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The bar becomes visible only once the animation ends.
        activity.bottomBarLayout.setVisibility(View.VISIBLE);
        // Clearing the flag releases the animation lock so the next show or hide can run.
        activity.bottomBarAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }
}
