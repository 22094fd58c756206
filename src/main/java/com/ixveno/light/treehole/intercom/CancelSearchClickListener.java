/*
 * Aborts a channel search in progress. It cancels the activity's two timer tasks when they are
 * set, marks the search as abandoned according to searchType, and hides the loading view.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import java.util.TimerTask;

final class CancelSearchClickListener implements View.OnClickListener {
    final IntercomChannelActivity activity;

    CancelSearchClickListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cancelling stops a scheduled task that has not run yet. pagingTimerTask holds the
        // SearchTimerTask armed by StartSearchClickListener.
        TimerTask timerTask = this.activity.listenerTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        TimerTask timerTask2 = this.activity.pagingTimerTask;
        if (timerTask2 != null) {
            timerTask2.cancel();
        }
        // Type 0 clears isEnterAllowed and type 1 sets isCancel; any other type changes neither
        // flag.
        if (this.activity.searchType == 0) {
            this.activity.isEnterAllowed = false;
        }
        if (this.activity.searchType == 1) {
            this.activity.isCancel = true;
        }
        this.activity.dismissLoading();
    }
}
