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
        if (((Jzvd) player).P instanceof BaseActivity && BaseApplication.isIntercomFloating()) return;
        cn.jzvd.JZDataSource mDataSource = ((Jzvd) player).c;
        // A data source with a non-empty b and a current URL is required. Otherwise the no_url
        // toast is shown.
        if (mDataSource != null && !mDataSource.b.isEmpty() && ((Jzvd) player).c.getCurrentUrl() != null) {
                int state = ((Jzvd) player).a;
                // 0 and 6 start playback, 3 pauses, 5 resumes and seeks to the default position. g
                // must be an m on resume. Other states do nothing.
                if (state == 0) {
                    player.startVideo();
                } else if (state == 3) {
                   Log.d("JZVD", "pauseVideo [" + hashCode() + "] ");
                   ((Jzvd) player).g.pause();
                   player.onStatePause();
               } else if (state == 5) {
                   ((Jzvd) player).g.start();
                   ((ExoMediaEngine) ((Jzvd) player).g).getSimpleExoPlayer().seekToDefaultPosition();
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
