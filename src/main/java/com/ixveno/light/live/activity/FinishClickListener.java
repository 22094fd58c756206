/*
 * Click listener that finishes the live management activity it was built with, whichever view was
 * tapped.
 */
package com.ixveno.light.live.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final LiveManageActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    FinishClickListener(LiveManageActivity liveManageActivity) {
        this.activity = liveManageActivity;
    }
}
