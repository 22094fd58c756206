/*
 * Runnable that fades out the top and bottom bars of a VerticalFullScreenJzvdStd through
 * PlayerUtils.viewVisibilityAlpha, hides its start button and closes the clarity popup.
 */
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
        PlayerUtils.viewVisibilityAlpha(owner.topContainer, View.INVISIBLE);
        PlayerUtils.viewVisibilityAlpha(owner.bottomContainer, View.INVISIBLE);
        // Hiding first and then re-showing in STATE_AUTO_COMPLETE keeps the start button visible
        // after playback ends.
        owner.startButton.setVisibility(View.INVISIBLE);
        if (owner.state == Jzvd.STATE_AUTO_COMPLETE) {
            owner.startButton.setVisibility(View.VISIBLE);
        }
        // clarityPopWindow may be null, so it is checked before dismiss.
        if (owner.clarityPopWindow != null) {
            owner.clarityPopWindow.dismiss();
        }
    }
}
