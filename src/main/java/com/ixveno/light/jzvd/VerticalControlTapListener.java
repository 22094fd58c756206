package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

class VerticalControlTapListener extends com.ixveno.lightlibrary.listener.NoDoubleClickListener {

    final VerticalFullScreenJzvdStd owner;

    VerticalControlTapListener(VerticalFullScreenJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every tap restarts the hide timer. When state is STATE_AUTO_COMPLETE, it also shows the top bar and start
        // button and hides the bottom bar.
        owner.startDismissControlViewTimer();
        if (owner.state == Jzvd.STATE_AUTO_COMPLETE) {
            owner.bottomContainer.setVisibility(View.GONE);
            owner.topContainer.setVisibility(View.VISIBLE);
            owner.startButton.setVisibility(View.VISIBLE);
        }
    }
}
