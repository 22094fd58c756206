/*
 * Reacts to broadcasts sent to the live room screen. Both handship apply results hide the loading
 * indicator, and a WX share success shows a toast. A connectivity change with the network
 * available, and a share failure, are matched but trigger nothing.
 */
package com.ixveno.light.studyroom.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;

class LiveRoomBroadcastReceiver extends BroadcastReceiver {
    final LiveRoomActivity activity;

    LiveRoomBroadcastReceiver(LiveRoomActivity liveRoomActivity) {
        this.activity = liveRoomActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("lightBROADCAST_HANDLESHIP_APPLY_SUCCEED".equals(action)) {
            activity.dismissLoading();
        } else if ("lightBROADCAST_HANDLESHIP_FAIL".equals(action)) {
            activity.dismissLoading();
        } else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE") && SystemUtils.isNetworkAvailable()) {
            // network is back: nothing to do here

        } else if (action.equals("lightBROADCAST_WX_SHARE_SUCCESS")) {
            // Only share success is reported to the user; the share-failure branch below is
            // silent.
            activity.showToast(R.string.share_success, true);

        } else if (action.equals("lightBROADCAST_WX_SHARE_FAIL")) {

        }


    }
}
