/*
 * Launches VideoPlayerActivity with the embedded player, video URL, cover URL and file size. The
 * launch is gated on the embedded Jzvd player's state, and any other state ignores the click.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VideoPlayIfIdleClickListener extends NoDoubleClickListener {

    final DiaryDetailsContentView detailsView;

    final VideoBO video;

    VideoPlayIfIdleClickListener(DiaryDetailsContentView detailsView,
                                 VideoBO video) {
        this.detailsView = detailsView;
        this.video = video;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // opens the full player only while the embedded player is preparing
        if (detailsView.videoPlayer.state == Jzvd.STATE_PREPARING) {
            // The embedded player instance is handed over together with the video data, as in
            // VideoPlayClickListener.
            VideoPlayerActivity.startVideoPlayerActivity(detailsView.activity,
                    detailsView.videoPlayer, video.getUrl(),
                    video.getCover().getUrl(), video.getFileSize());
        }
    }
}
