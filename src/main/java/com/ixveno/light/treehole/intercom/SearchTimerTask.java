/*
 * Timer task that fires 2000 ms after StartSearchClickListener starts a search. It queues the
 * success view on the main thread and ends the wait for a push message. For a type 1 search whose
 * channelNo has been filled, it logs the page event and opens IntercomActivity for the view
 * model's current room when IntercomService allows entry.
 */
package com.ixveno.light.treehole.intercom;

import android.app.Activity;
import android.content.Intent;

import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;
import com.ixveno.lightlibrary.util.MainThreadUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class SearchTimerTask extends TimerTask {
    final StartSearchClickListener owner;

    SearchTimerTask(StartSearchClickListener startSearchClickListener) {
        this.owner = startSearchClickListener;
    }

    @Override
    public void run() {
        // run executes on the Timer's background thread, so view changes go through
        // MainThreadUtils while the flags are written directly here.
        MainThreadUtils.post(new ShowSuccessRunnable(this));
        this.owner.activity.isWaitingPushMsg = false;
        // Entry needs searchType 1 and a non-empty channelNo. The click listener clears channelNo,
        // so this proceeds only if a channel number is set after the click.
        if (this.owner.activity.searchType == 1 && (this.owner.activity.channelNo.length() > 0)) {
            IntercomRoomBean value = this.owner.activity.getViewModel().getIntercomLiveData().getValue();
            // A null room value skips entry, leaving the success text on screen.
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull(value, "it");
                this.owner.activity.pageClickEvent(value);
                if (IntercomService.unConnectBeforeEnterNotSameChannel(this.owner.activity, value.getChannelNo())) {
                    // Unlike ChannelChangeObserver, this path does not set IS_AUTO_SEARCH on the
                    // intent.
                    this.owner.activity.enableBottomClick(false);
                    Activity intercomChannelActivity = this.owner.activity;
                    Intent intent = new Intent(intercomChannelActivity, IntercomActivity.class);
                    intent.putExtra("channelNo", value.getChannelNo());
                    intercomChannelActivity.startActivity(intent);
                }
            }
        }
    }
}
