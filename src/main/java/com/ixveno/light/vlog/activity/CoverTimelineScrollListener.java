package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;

/**
 * Replays the cover preview only when the strip reports scroll state 0. Positions reported during
 * the scroll do nothing.
 */
public final class CoverTimelineScrollListener implements NvsMultiThumbnailSequenceView2.OnScrollListener {
    final VlogCoverActivity activity;

    CoverTimelineScrollListener(VlogCoverActivity vlogCoverActivity) {
        this.activity = vlogCoverActivity;
    }

    @Override
    public void onScroll(NvsMultiThumbnailSequenceView2 nvsMultiThumbnailSequenceView, boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public void onScrollStateChanged(NvsMultiThumbnailSequenceView2 nvsMultiThumbnailSequenceView, int i) {
        // The window matches CoverLoopPlayAction; change both together.
        if (i == 0) {
            // Loop two seconds from the selected time once scrolling stops
            this.activity.loopPlay(this.activity.selectedTime, this.activity.selectedTime + 2000000L);
        }
    }
}
