/*
 * Retry click for ConnectionLostTask. With no network it only shows a toast and leaves any popup
 * open. Once the network is available, it dismisses the activity's popup if one exists and calls
 * finishTimingOrLeave.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {
    final ConnectionLostTask outer;

    RetryClickListener(ConnectionLostTask connectionLostTask) {
        this.outer=connectionLostTask;
    }
    @Override
    public void onNoDoubleClick(View v) {

        if (!SystemUtils.isNetworkAvailable()) {
            //没有网络
            outer.owner.activity.showToast(R.string.err_network_not_available, false);
        } else {
            if (outer.owner.activity.popupWindow != null) {
                outer.owner.activity.popupWindow.dismiss();
            }
            outer.owner.activity.finishTimingOrLeave();
        }
    }
}
