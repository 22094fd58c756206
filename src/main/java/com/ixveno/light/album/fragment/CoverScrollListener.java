/*
 * On every scroll of the thumbnail strip, turns the horizontal scroll offset into the cover
 * fragment's current time. It then refreshes the fragment's time range using that time and the
 * visible duration that CoverPixelScaleListener keeps.
 */
package com.ixveno.light.album.fragment;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;

import kotlin.jvm.internal.Intrinsics;

final class CoverScrollListener implements NvsMultiThumbnailSequenceView.OnScrollChangeListener {
    final AlbumCoverFragment fragment;

    @Override
    public final void onScrollChanged(NvsMultiThumbnailSequenceView view, int scrollX, int scrollY) {
        NvsMultiThumbnailSequenceView thumbnailSequenceView = (NvsMultiThumbnailSequenceView2)this.fragment.requireView().findViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(thumbnailSequenceView, "thumbnailSequenceView");
        // Converts the scroll offset into a position on the timeline
        this.fragment.currentTime = (double)scrollX / thumbnailSequenceView.getPixelPerMicrosecond();
        AlbumCoverFragment coverFragment = this.fragment;
        coverFragment.updateTimeRange(coverFragment.currentTime, this.fragment.visibleDuration);
    }

    CoverScrollListener(AlbumCoverFragment fragment) {
        this.fragment = fragment;
    }
}
