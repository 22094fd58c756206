/*
 * Handles taps on the live error text by restarting playback through the player's startVideo. It
 * does nothing while BaseApplication reports the intercom as floating.
 */
package com.ixveno.light.widget.video;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LiveErrorClickListener extends NoDoubleClickListener {
    final LiveJzvdStd player;

    LiveErrorClickListener(LiveJzvdStd player) {
        this.player = player;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if(BaseApplication.isIntercomFloating()) return;
        player.startVideo();
    }
}
