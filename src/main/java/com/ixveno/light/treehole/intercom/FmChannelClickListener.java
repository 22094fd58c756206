/*
 * Handles a tap on a channel in the circle view by opening the intercom room screen for that
 * channel number. The tap is ignored when a live room or timing is active, or when
 * unConnectBeforeEnterNotSameChannel returns false.
 */
package com.ixveno.light.treehole.intercom;

import android.content.Intent;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.treehole.widget.FMCircleView;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FmChannelClickListener implements FMCircleView.OnChannelClickListener {
    final IntercomChannelActivity activity;

    FmChannelClickListener(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public void onChannelClick(String fm) {
        // Kotlin's parameter check throws if fm is null.
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        // Without a network the tap only shows an error toast.
        if (!SystemUtils.isNetworkAvailable()) {
            this.activity.showToast(R.string.net_error, false);
        } else if (!MainApplication.Companion.isLiveRoomOrTiming() && IntercomService.unConnectBeforeEnterNotSameChannel(this.activity, fm)) {
            this.activity.enableBottomClick(false);
            Intent intent = new Intent(this.activity, IntercomActivity.class);
            intent.putExtra("channelNo", fm);
            this.activity.startActivity(intent);
        }
    }
}
