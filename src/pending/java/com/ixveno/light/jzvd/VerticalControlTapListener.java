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
        // Every tap restarts the hide timer. When a is 6, it also shows r and l and hides s.
        owner.startDismissControlViewTimer();
        if (((Jzvd) owner).a == 6) {
            ((Jzvd) owner).s.setVisibility(View.GONE);
            ((Jzvd) owner).r.setVisibility(View.VISIBLE);
            ((Jzvd) owner).l.setVisibility(View.VISIBLE);
        }
    }
}
