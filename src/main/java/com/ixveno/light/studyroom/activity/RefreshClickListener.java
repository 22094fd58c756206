package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * Finishes timing or leaves, then posts a finish event. Offline, it only shows a toast. It does
 * not dismiss the tip popup itself; leaving the room does.
 */
class RefreshClickListener extends DebouncedClickListener {
    final LiveRoomMsgObserver owner;
    @Override
    public void onNoDoubleClick(View v) {
        if (!SystemUtils.isNetworkAvailable()) {
            owner.owner.showToast(R.string.err_network_not_available, false);
            return;
        }
        owner.owner.finishTimingOrLeave();
        owner.owner.postFinishEvent();
    }

    RefreshClickListener(LiveRoomMsgObserver u) {
        owner = u;
    }
}
