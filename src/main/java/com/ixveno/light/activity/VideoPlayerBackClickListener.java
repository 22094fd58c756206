/*
 * Debounced back button for VideoPlayerActivity. Jzvd.backPress runs first so the player gets the
 * first chance to consume the press. The activity's onBackPressed runs only when backPress returns
 * false.
 */
package com.ixveno.light.activity;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.light.jzvd.VerticalFullScreenJzvdStd;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VideoPlayerBackClickListener extends NoDoubleClickListener {
    final VideoPlayerActivity videoPlayer;

    VideoPlayerBackClickListener(VideoPlayerActivity videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onNoDoubleClick(View view) {
        VerticalFullScreenJzvdStd player = videoPlayer.videoView;
        if (!Jzvd.backPress()) {
            videoPlayer.onBackPressed();
        }
    }
}
