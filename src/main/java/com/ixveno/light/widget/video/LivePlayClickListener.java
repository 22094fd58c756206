package com.ixveno.light.widget.video;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.ExoMediaEngine;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class LivePlayClickListener extends NoDoubleClickListener {
    final LiveJzvdStd player;

    @Override
    public void onNoDoubleClick(View v) {
        // Taps are ignored while the intercom is floating over a BaseActivity.
        if (player.getContext() instanceof BaseActivity && BaseApplication.isIntercomFloating()) return;
        cn.jzvd.JZDataSource mDataSource = player.jzDataSource;
        // A data source with a non-empty urlsMap and a current URL is required. Otherwise the no_url
        // toast is shown.
        if (mDataSource != null && !mDataSource.urlsMap.isEmpty() && player.jzDataSource.getCurrentUrl() != null) {
                int state = player.state;
                // Normal and auto-complete start playback, playing pauses, pause resumes and seeks to
                // the default position. mediaInterface must be an ExoMediaEngine on resume. Other
                // states do nothing.
                if (state == Jzvd.STATE_NORMAL) {
                    player.startVideo();
                } else if (state == Jzvd.STATE_PLAYING) {
                   Log.d("JZVD", "pauseVideo [" + hashCode() + "] ");
                   player.mediaInterface.pause();
                   player.onStatePause();
               } else if (state == Jzvd.STATE_PAUSE) {
                   player.mediaInterface.start();
                   ((ExoMediaEngine) player.mediaInterface).getSimpleExoPlayer().seekToDefaultPosition();
                   player.onStatePlaying();
                 } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                    player.startVideo();
                }

        } else {
                Toast.makeText(player.getContext(), player.getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            }

    }

    LivePlayClickListener(LiveJzvdStd player) {
        this.player = player;
    }
}
