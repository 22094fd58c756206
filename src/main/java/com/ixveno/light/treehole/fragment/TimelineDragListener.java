/*
 * Reacts to the thumbnail strip. While dragging, it stops playback and refreshes the shown clip
 * duration. On scroll, it posts a DelayedRefreshTask that restarts playback 100 ms later.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView3;

 public final class TimelineDragListener implements NvsClipThumbnailHorizontalScrollView3.ThumbnailScrollListener {
    final VideoEditFragment fragment;

    @Override
    public void dragChanging() {

        if (this.fragment.isPlaying()) {
            this.fragment.stopPlay();
        }

        this.fragment.showClipDuration();
    }

    @Override
    public void thumbnailScroll(boolean scrolling) {
        NvsClipThumbnailHorizontalScrollView3 thumbnailView =
                (NvsClipThumbnailHorizontalScrollView3) this.fragment._$_findCachedViewById(ViewIds.thumbnailSequenceView);

        // The task runs on the thumbnail view's message queue. Each scroll callback posts its own
        // task, so several callbacks lead to several playVideo calls.
        thumbnailView.postDelayed((Runnable) (new DelayedRefreshTask(this)), 100L);
    }

    TimelineDragListener(VideoEditFragment editFragment) {
        this.fragment = editFragment;
    }
}
