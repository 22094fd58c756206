package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

class HideControlsTask implements Runnable {

    final VerticalFullScreenJzvdStd owner;

    HideControlsTask(VerticalFullScreenJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.viewVisibilityAlpha(((Jzvd) owner).r, View.INVISIBLE);
        owner.viewVisibilityAlpha(((Jzvd) owner).s, View.INVISIBLE);
        ((Jzvd) owner).l.setVisibility(View.INVISIBLE);
        if (((Jzvd) owner).a == 6) {
            ((Jzvd) owner).l.setVisibility(View.VISIBLE);
        }
        // m may be null, so it is checked before dismiss.
        if (owner.m != null) {
            owner.m.dismiss();
        }
    }
}
