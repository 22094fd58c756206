/*
 * Turns scrolling of the thumbnail strip into timeline seeks, converting the pixel offset to
 * microseconds with the strip's pixels-per-microsecond scale.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView3;
import com.ixveno.light.vlog.view.timeline.OnScrollChangedListener;

import kotlin.jvm.internal.Intrinsics;

  final class TimelineScrollListener implements OnScrollChangedListener {
    final VideoEditFragment fragment;

    public final void onScrollChanged(int left, int offset, int oldOffset) {
        // Ignored while playing, so scrolls during playback do not seek the timeline.
        if (!this.fragment.isPlaying()) {
            NvsClipThumbnailHorizontalScrollView3 thumbnailView =
                    (NvsClipThumbnailHorizontalScrollView3) this.fragment._$_findCachedViewById(ViewIds.thumbnailSequenceView);
            Intrinsics.checkExpressionValueIsNotNull(thumbnailView, "thumbnailSequenceView");
            double pixelPerMicrosecond = thumbnailView.getPixelPerMicrosecond();
            // pixel offset to a rounded timeline position in microseconds
            double position = (double) offset / pixelPerMicrosecond + (double) 0.5F;
            // Adding 0.5 and then flooring rounds to the nearest value. For example, offset 200 at
            // 0.3 pixels per microsecond is 666.67, plus 0.5 is 667.17, which floors to 667.
            long timelinePosition = (long) Math.floor(position);
            this.fragment.seekTimeline(timelinePosition);
        }

    }

    TimelineScrollListener(VideoEditFragment editFragment) {
        this.fragment = editFragment;
    }
}
