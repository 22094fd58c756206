/*
 * Timer task scheduled by a search click. When it fires, it asks the view model to reCall, but
 * only if the activity's isEnterAllowed flag is still set.
 */
package com.ixveno.light.treehole.intercom;

import java.util.TimerTask;

public final class ConnectTimeoutTask extends TimerTask {
    final SearchClickListener owner;

    ConnectTimeoutTask(SearchClickListener searchClickListener) {
        this.owner = searchClickListener;
    }

    @Override
    public void run() {
        // run executes on the Timer's background thread, not the main thread.
        if (this.owner.activity.isEnterAllowed) {
            this.owner.activity.getViewModel().reCall();
        }
    }
}
