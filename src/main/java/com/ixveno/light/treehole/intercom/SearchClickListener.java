package com.ixveno.light.treehole.intercom;

import android.view.View;

import java.util.Timer;

final class SearchClickListener implements View.OnClickListener {
    final IntercomChannelActivity activity;
    private Timer searchTimer;

    SearchClickListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onClick(View view) {
        // Runs only when checkNetworkAndTiming returns false. Entry is allowed, a search starts,
        // and 3000 ms later ConnectTimeoutTask may call reCall on the Timer that clicks share.
        if (!this.activity.checkNetworkAndTiming()) {
            this.activity.isEnterAllowed = true;
            this.activity.searchChannel(0);
            this.activity.listenerTimerTask = new ConnectTimeoutTask(this);
            if (this.searchTimer == null) {
                this.searchTimer = new Timer();
            }
            this.searchTimer.schedule(this.activity.listenerTimerTask, (long) 3000);
        }
    }
}
