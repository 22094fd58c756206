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
        if (((Jzvd) owner).state == Jzvd.STATE_AUTO_COMPLETE) {
            ((Jzvd) owner).bottomContainer.setVisibility(View.GONE);
            ((Jzvd) owner).topContainer.setVisibility(View.VISIBLE);
            ((Jzvd) owner).startButton.setVisibility(View.VISIBLE);
        }
    }
}
