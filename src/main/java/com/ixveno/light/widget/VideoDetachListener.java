/*
 * Resets the normal and ad video players inside a RecyclerView child when that child is detached
 * from the window, provided RecyclerViewVideo's offset is nonzero.
 */
package com.ixveno.light.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;

class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final RecyclerViewVideo videoView;

    VideoDetachListener(RecyclerViewVideo videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // offset holds the last dy stored by RecyclerScrollListener, so nothing is reset before a
        // scroll has been recorded.
        if (videoView.offset != 0) {
            videoView.resetCurrentVideo(view.findViewById(R.id.normal_video_player));
            videoView.resetCurrentVideo(view.findViewById(R.id.ad_video_player));
        }
    }
}
