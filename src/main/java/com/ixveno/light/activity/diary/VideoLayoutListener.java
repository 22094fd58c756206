package com.ixveno.light.activity.diary;

import android.widget.RelativeLayout;


import com.ixveno.light.jzvd.VlogJzvdStd;
import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * Resizes the video container to the screen width, keeping the video's aspect ratio.
 */
class VideoLayoutListener implements VlogJzvdStd.OrientationChangeListener {
    final DiaryDetailsActivity activity;
    VideoLayoutListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void change() {
        // Skipped when there is no player, its textureView is null or the video size is not known.
        if (activity.videoPlayer == null || activity.videoPlayer.textureView == null
                || activity.videoPlayer.textureView.currentVideoWidth <= 0) {
            return;
        }
        int width = ScreenUtils.getWidth(activity);
        // Keeps aspect ratio at screen width: 1920x1080 video on a 1080 px screen gives 1080 *
        // 1080 / 1920 = 607. Multiplying first limits truncation.
        int height = activity.videoPlayer.textureView.currentVideoHeight * width / activity.videoPlayer.textureView.currentVideoWidth;
        // The container's parent must be a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.videoPlayer.textureViewContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }
}
