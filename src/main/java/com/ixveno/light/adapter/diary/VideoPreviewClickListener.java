/*
 * Starts the video player page from the stored activity, passing the video's URL, cover image URL
 * and file size. The video must carry a cover for the launch to happen.
 */
package com.ixveno.light.adapter.diary;

import android.app.Activity;
import android.view.View;

import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * description: 打开视频播放页
 *
 */
final class VideoPreviewClickListener extends NoDoubleClickListener{

    final VideoBO video;
    final Activity activity;

    VideoPreviewClickListener(Activity activity, VideoBO video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onNoDoubleClick(View view) {
        VideoPlayerActivity.startVideoPlayerActivity(activity, video.getUrl(), video.getCover().getUrl(), video.getFileSize());
    }
}
