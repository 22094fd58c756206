/*
 * Handles a click by starting a type 2 channel search on the activity, unless
 * checkNetworkAndTiming returns true.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

final class AlternateSearchClickListener implements View.OnClickListener {
    final IntercomChannelActivity activity;

    AlternateSearchClickListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.checkNetworkAndTiming()) {
            return;
        }
        // The type 1 search in StartSearchClickListener also arms a timer; type 2 starts the
        // search with no timer.
        this.activity.searchChannel(2);
    }
}
