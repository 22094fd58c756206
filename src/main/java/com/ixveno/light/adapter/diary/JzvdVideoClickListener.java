package com.ixveno.light.adapter.diary;

import android.app.Activity;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * description: 播放器处于状态 1 时打开视频播放页
 *
 */
final class JzvdVideoClickListener extends NoDoubleClickListener {

    final JzvdStd player;
    final VideoBO video;
    final Activity activity;

    JzvdVideoClickListener(JzvdStd player, Activity activity, VideoBO video) {
        this.player = player;
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Opens the player page only while the player is preparing; other states ignore the click.
        // video.getCover() must not be null.
        if (player.state == Jzvd.STATE_PREPARING) {
            VideoPlayerActivity.startVideoPlayerActivity(activity, video.getUrl(), video.getCover().getUrl(), video.getFileSize());
        }
    }
}
