/*
 * Click listener that sends a tap on its view straight to the channel activity's onBackPressed, so
 * the view acts like the system back key.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    final IntercomChannelActivity activity;

    BackPressClickListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
