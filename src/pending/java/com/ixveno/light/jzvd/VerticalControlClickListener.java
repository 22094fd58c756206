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
        // Restarts the hide timer on each click. When a is 6, s is hidden and r and l are shown
        // again.
        owner.startDismissControlViewTimer();
        if (((Jzvd) owner).a == 6) {
            ((Jzvd) owner).s.setVisibility(View.GONE);
            ((Jzvd) owner).r.setVisibility(View.VISIBLE);
            ((Jzvd) owner).l.setVisibility(View.VISIBLE);
        }
    }
}
