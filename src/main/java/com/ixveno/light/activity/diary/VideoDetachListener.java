package com.ixveno.light.activity.diary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.ixveno.light.R;

/**
 * Hands the video player of a child view to the activity when that child
 * is detached from the window.
 */
class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final DiaryDetailsActivity activity;
    VideoDetachListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Attach events need no handling.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Children without this player view yield null, and that null is passed on unchanged.
        JzvdStd jzvdStd = view.findViewById(R.id.normal_video_player);
        activity.releaseVideoIfNeeded(jzvdStd);
    }
}
