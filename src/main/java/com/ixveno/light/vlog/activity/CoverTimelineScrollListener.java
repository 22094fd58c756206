package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;

/**
 * Replays the cover preview only when the strip reports SCROLL_STATE_IDLE. Positions reported during
 * the scroll do nothing.
 */
public final class CoverTimelineScrollListener implements NvsMultiThumbnailSequenceView2.OnScrollListener {
    final VlogCoverActivity activity;

    CoverTimelineScrollListener(VlogCoverActivity vlogCoverActivity) {
        this.activity = vlogCoverActivity;
    }

    @Override
    public void onScroll(NvsMultiThumbnailSequenceView2 nvsMultiThumbnailSequenceView, boolean touchScroll, int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onScrollStateChanged(NvsMultiThumbnailSequenceView2 nvsMultiThumbnailSequenceView, int newState) {
        // The window matches CoverLoopPlayAction; change both together.
        if (newState == SCROLL_STATE_IDLE) {
            // Loop two seconds from the selected time once scrolling stops
            this.activity.loopPlay(this.activity.selectedTime, this.activity.selectedTime + 2000000L);
        }
    }
}
