/*
 * Chooses the share action for the "more" button from the activity's liveType.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SpLiveMoreClickListener extends NoDoubleClickListener {
    final SpLiveActivity activity;

    SpLiveMoreClickListener(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        // Only liveType 1 takes the paid-live share, and every other value, 0 included, shares the
        // live course.
        if (activity.liveType == 1) {
            activity.sharePaidLive();
        } else {
            activity.shareLiveCourse();
        }
    }
}
