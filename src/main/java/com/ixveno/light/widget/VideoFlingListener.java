package com.ixveno.light.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the list fling as usual, but records the fling's direction in offset first, the same way
 * the scroll listener records each scroll delta, so items detached during the fling are judged by
 * the right direction.
 */
final class VideoFlingListener extends RecyclerView.OnFlingListener {
    final RecyclerViewVideo videoView;

    VideoFlingListener(RecyclerViewVideo videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        videoView.offset = velocityY;
        return false;
    }
}
