/*
 * Opens the video player activity on click, passing it the URL, cover URL and file size of the
 * video stored at construction. The video and its cover must be non-null.
 */
package com.ixveno.light.adapter.diary;

import android.app.Activity;
import android.view.View;

import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

final class DiaryVideoClickListener extends NoDoubleClickListener {
    final VideoBO video;

    final Activity activity;

    DiaryVideoClickListener(Activity activity, VideoBO video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onNoDoubleClick(View v) {
        VideoPlayerActivity.startVideoPlayerActivity(activity, video.getUrl(), video.getCover().getUrl(), video.getFileSize());
    }
}
