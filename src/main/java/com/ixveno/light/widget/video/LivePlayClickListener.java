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
        cn.jzvd.JZDataSource mDataSource = ((Jzvd) player).jzDataSource;
        // A data source with a non-empty urlsMap and a current URL is required. Otherwise the no_url
        // toast is shown.
        if (mDataSource != null && !mDataSource.urlsMap.isEmpty() && ((Jzvd) player).jzDataSource.getCurrentUrl() != null) {
                int state = ((Jzvd) player).state;
                // 0 and 6 start playback, playing pauses, 5 resumes and seeks to the default position.
                // mediaInterface must be an ExoMediaEngine on resume. Other states do nothing.
                if (state == 0) {
                    player.startVideo();
                } else if (state == Jzvd.STATE_PLAYING) {
                   Log.d("JZVD", "pauseVideo [" + hashCode() + "] ");
                   ((Jzvd) player).mediaInterface.pause();
                   player.onStatePause();
               } else if (state == 5) {
                   ((Jzvd) player).mediaInterface.start();
                   ((ExoMediaEngine) ((Jzvd) player).mediaInterface).getSimpleExoPlayer().seekToDefaultPosition();
                   player.onStatePlaying();
                 } else if (state == 6) {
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
