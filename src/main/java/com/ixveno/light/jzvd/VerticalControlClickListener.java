package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

class VerticalControlClickListener extends com.ixveno.lightlibrary.listener.NoDoubleClickListener {

    final VerticalFullScreenJzvdStd owner;

    VerticalControlClickListener(VerticalFullScreenJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Restarts the hide timer on each click. When state is STATE_AUTO_COMPLETE, the bottom bar is hidden and the
        // top bar and start button are shown again.
        owner.startDismissControlViewTimer();
        if (owner.state == Jzvd.STATE_AUTO_COMPLETE) {
            owner.bottomContainer.setVisibility(View.GONE);
            owner.topContainer.setVisibility(View.VISIBLE);
            owner.startButton.setVisibility(View.VISIBLE);
        }
    }
}
