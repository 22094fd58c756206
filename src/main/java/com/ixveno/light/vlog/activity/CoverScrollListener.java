/*
 * Tracks the horizontal scroll of the cover thumbnail strip and turns it into a time position on
 * VlogCoverActivity. It then recomputes the cover time through onTimeChange, using the offsetTime
 * that CoverScaleListener maintains.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;

import kotlin.jvm.internal.Intrinsics;

final class CoverScrollListener implements NvsMultiThumbnailSequenceView.OnScrollChangeListener {
    final VlogCoverActivity activity;

    CoverScrollListener(VlogCoverActivity vlogCoverActivity) {
        this.activity = vlogCoverActivity;
    }

    @Override
    public final void onScrollChanged(NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView, int x, int oldX) {
        VlogCoverActivity vlogCoverActivity = this.activity;
        double d = (double) x;
        NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView2 = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView2, "thumbnailSequenceView");
        // The x pixels are divided by pixels per microsecond: x = 300 at 0.0001 gives scrollTime
        // 3000000. Unlike offsetTime, the sign is kept.
        d /= nvsMultiThumbnailSequenceView2.getPixelPerMicrosecond();
        vlogCoverActivity.scrollTime = d;
        vlogCoverActivity = this.activity;
        vlogCoverActivity.onTimeChange(vlogCoverActivity.scrollTime, this.activity.offsetTime);
    }
}
