/*
 * Error-retry handler for the room tip. It stops at a toast when the network is unavailable.
 * Otherwise it dismisses the owner's popup if present and calls finishTimingOrLeave.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class RoomErrorRetryClickListener extends DebouncedClickListener {
    final LiveRoomMsgObserver owner;
    @Override
    public void onNoDoubleClick(View v) {
        if (!SystemUtils.isNetworkAvailable()) {
            owner.owner.showToast(R.string.err_network_not_available, false);
            return;
        }
        // The null check covers the case where no tip popup exists, and the leave or finish step
        // still runs.
        if (owner.owner.popupWindow != null) {
            owner.owner.popupWindow.dismiss();
        }
        owner.owner.finishTimingOrLeave();
    }

    RoomErrorRetryClickListener(LiveRoomMsgObserver u) {
        owner = u;
    }
}
