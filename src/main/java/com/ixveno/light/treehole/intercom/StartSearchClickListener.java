/*
 * Click handler that starts a type 1 channel search. After the network and timing check, it resets
 * the search state, arms a SearchTimerTask on a Timer created on first use, and asks the activity
 * to search.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import java.util.Timer;

final class StartSearchClickListener implements View.OnClickListener {
    final IntercomChannelActivity activity;
    private Timer searchTimer;

    StartSearchClickListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.checkNetworkAndTiming()) {
            return;
        }
        // Clears channelNo and isCancel from any earlier search, so SearchTimerTask acts only on a
        // channel set after this click.
        this.activity.channelNo = "";
        this.activity.isCancel = false;
        this.activity.isWaitingPushMsg = true;
        IntercomChannelActivity intercomChannelActivity = this.activity;
        // Stored on the activity so that CancelSearchClickListener can cancel it before it fires.
        intercomChannelActivity.pagingTimerTask = new SearchTimerTask(this);
        // Clicks share one Timer, created on first use; the task fires after 2000 ms.
        if (this.searchTimer == null) {
            this.searchTimer = new Timer();
        }
        this.searchTimer.schedule(this.activity.pagingTimerTask, 2000L);
        // The search request is sent only after the timer is armed.
        this.activity.searchChannel(1);
    }
}
