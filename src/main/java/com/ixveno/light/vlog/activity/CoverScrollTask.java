/*
 * Positions the cover thumbnail strip and the cover mask when posted as a Runnable. It reads the
 * timeline duration, the strip width and its pixels-per-microsecond scale. It writes
 * barStartStampSubCover, and sometimes coverLineOffset, back into the activity so other code can
 * see where the strip start and the cover line ended up. Every view is fetched again through the
 * activity's cached-view lookup, so the views must already be laid out when this runs.
 */
package com.ixveno.light.vlog.activity;

import android.widget.HorizontalScrollView;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.VlogCoverMaskView2;
import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

final class CoverScrollTask implements Runnable {
    final VlogCoverActivity activity;

    CoverScrollTask(VlogCoverActivity vlogCoverActivity) {
        this.activity = vlogCoverActivity;
    }

    // Scrolls the thumbnail strip to the cover time; when the cover lies within the last visible
    // screen, the strip stops at its end and the mask line takes the remaining offset.
    public final void run() {
        NvsTimeline nvsTimeline = this.activity.getMTimeline();
        Intrinsics.checkExpressionValueIsNotNull(nvsTimeline, "mTimeline");
        double duration = (double) nvsTimeline.getDuration();
        HorizontalScrollView horizontalScrollView = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(horizontalScrollView, "thumbnailSequenceView");
        double width = (double) horizontalScrollView.getWidth();
        NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView, "thumbnailSequenceView");
        Double.isNaN(width);
        Double.isNaN(duration);
        // The strip width divided by pixels per microsecond is the time span one screen shows.
        // Subtracting it from the duration gives the latest time the strip's left edge can reach.
        duration -= width / nvsMultiThumbnailSequenceView.getPixelPerMicrosecond();
        double d = this.activity.coverTime;
        // For example, duration 10,000,000, width 1000 px and scale 0.0002 px/µs give a 5,000,000
        // span and limit. A cover at 7,000,000 exceeds it, so the bar start becomes 5,000,000, the
        // line offset 2,000,000, the scroll 1000 px and the mask progress 400 px.
        if (d > duration) {
            this.activity.barStartStampSubCover = duration;
            this.activity.coverLineOffset = ((double) this.activity.coverTime) - duration;
            HorizontalScrollView horizontalScrollView2 = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
            double barStartStamp = this.activity.barStartStampSubCover;
            NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView2 = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
            Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView2, "thumbnailSequenceView");
            // The pixel distance is rounded to the nearest int because smoothScrollBy takes whole
            // pixels.
            horizontalScrollView2.smoothScrollBy(MathKt.roundToInt(barStartStamp * nvsMultiThumbnailSequenceView2.getPixelPerMicrosecond()), 0);
            ((VlogCoverMaskView2) this.activity._$_findCachedViewById(ViewIds.maskView)).setProgress((float) (this.activity.coverLineOffset * ((NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond()));
            return;
        }
        // In this case the cover fits without hitting the end, so the bar start equals the cover
        // time and coverLineOffset is left unchanged.
        this.activity.barStartStampSubCover = (double) this.activity.coverTime;
        HorizontalScrollView horizontalScrollView3 = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
        double coverTime = (double) this.activity.coverTime;
        NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView3 = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView3, "thumbnailSequenceView");
        Double.isNaN(coverTime);
        horizontalScrollView3.smoothScrollBy(MathKt.roundToInt(coverTime * nvsMultiThumbnailSequenceView3.getPixelPerMicrosecond()), 0);
    }
}
