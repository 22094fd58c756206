/*
 * Observer of a channel number string. On each change it clears isEnterAllowed. If
 * IntercomService.unConnectBeforeEnterNotSameChannel returns true for that channel, it queues the
 * match-success view update and opens IntercomActivity for the channel, flagged as an auto search.
 */
package com.ixveno.light.treehole.intercom;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.lightlibrary.util.MainThreadUtils;

final class ChannelChangeObserver<T> implements Observer<String> {
    final IntercomChannelActivity activity;

    ChannelChangeObserver(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onChanged(String channelNo) {
        // This is cleared before the check, so it stays false even when the channel is not
        // entered.
        this.activity.isEnterAllowed = false;
        if (IntercomService.unConnectBeforeEnterNotSameChannel(this.activity, channelNo)) {
            MainThreadUtils.post(new MatchSuccessRunnable(this));
            Activity intercomChannelActivity = this.activity;
            Intent intent = new Intent(intercomChannelActivity, IntercomActivity.class);
            intent.putExtra("channelNo", channelNo);
            // IS_AUTO_SEARCH true separates this entry from the one in SearchTimerTask, which
            // passes only channelNo.
            intent.putExtra("IS_AUTO_SEARCH", true);
            intercomChannelActivity.startActivity(intent);
        }
    }
}
