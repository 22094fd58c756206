package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.PlayerUtils;

class HideControlsTask implements Runnable {

    final VerticalFullScreenJzvdStd owner;

    HideControlsTask(VerticalFullScreenJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PlayerUtils.viewVisibilityAlpha(((Jzvd) owner).topContainer, View.INVISIBLE);
        PlayerUtils.viewVisibilityAlpha(((Jzvd) owner).bottomContainer, View.INVISIBLE);
        ((Jzvd) owner).startButton.setVisibility(View.INVISIBLE);
        if (((Jzvd) owner).state == Jzvd.STATE_AUTO_COMPLETE) {
            ((Jzvd) owner).startButton.setVisibility(View.VISIBLE);
        }
        // clarityPopWindow may be null, so it is checked before dismiss.
        if (owner.clarityPopWindow != null) {
            owner.clarityPopWindow.dismiss();
        }
    }
}
