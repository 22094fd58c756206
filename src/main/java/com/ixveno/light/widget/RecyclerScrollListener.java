/*
 * Scroll listener behind RecyclerViewVideo's autoplay. onScrolled records the first and last
 * visible positions, stores the latest dy in the video view's offset, and plays the visible items
 * during slow scrolls. onScrollStateChanged pauses Glide requests while the list is dragged or
 * settling; once the list is idle, it resumes them and plays the visible items again. The
 * hasPlayed flag pairs each pause with one resume, and VideoDetachListener also reads offset.
 */
package com.ixveno.light.widget;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private int firstVisiblePosition = 0, lastVisiblePosition = 0, visibleCount = 0;
    final RecyclerViewVideo videoView;

    RecyclerScrollListener(RecyclerViewVideo videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Glide.with throws for a destroyed activity, so a scroll callback that arrives after
        // destruction stops here.
        if (videoView.activity != null && videoView.activity.isDestroyed()) {
            return;
        }
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Resumes only if this listener paused Glide during the preceding drag or settle.
                if (videoView.hasPlayed) {
                    Glide.with((Activity) videoView.activity)
                            .resumeRequests();
                }
                videoView.hasPlayed = false;
                // Uses the positions and offset recorded by the last onScrolled call.
                videoView.playVisibleItems(recyclerView, firstVisiblePosition, lastVisiblePosition, RecyclerViewVideo.VideoTag.TAG_AUTO_PLAY_VIDEO, videoView.offset);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:

                videoView.hasPlayed = true;
                Glide.with((Activity) videoView.activity)
                        .pauseRequests();
                break;
        }

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Log.e("RecyclerViewVideo","dy:"+dy);
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        // With any other layout manager the positions keep their previous values, which start at 0
        // and 0.
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager=(LinearLayoutManager)layoutManager;
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            visibleCount = lastVisiblePosition - firstVisiblePosition;
        }
        videoView.offset = dy;
        // For example, dy 30 plays immediately, while dy 120 leaves playback to SCROLL_STATE_IDLE.
        if (Math.abs(dy) < 50) {
            videoView.playVisibleItems(recyclerView, firstVisiblePosition, lastVisiblePosition, RecyclerViewVideo.VideoTag.TAG_AUTO_PLAY_VIDEO, dy);
        }
    }
}
