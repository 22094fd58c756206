/*
 * Opens the full-screen video player on click, passing the embedded player, the video URL, the
 * cover image URL and the file size.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class VideoPlayClickListener extends NoDoubleClickListener {

    final DiaryDetailsContentView detailsView;

    final VideoBO video;

    VideoPlayClickListener(DiaryDetailsContentView detailsView, VideoBO video) {
        this.detailsView = detailsView;
        this.video = video;
    }

    @Override
    public void onNoDoubleClick(View v) {
        VideoPlayerActivity.startVideoPlayerActivity(detailsView.activity,
                detailsView.videoPlayer, video.getUrl(),
                video.getCover().getUrl(), video.getFileSize());
    }
}
