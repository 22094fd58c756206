/*
 * Turns a pixel width into a visible duration on the cover fragment's thumbnail timeline and
 * stores it on the fragment. It then refreshes the fragment's time range, keeping the current time
 * and using the new duration.
 */
package com.ixveno.light.album.fragment;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CoverPixelScaleListener extends Lambda implements Function1 {
    final AlbumCoverFragment fragment;

    CoverPixelScaleListener(AlbumCoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // This generic Function1 entry unboxes any Number to a float, so callers may pass an
        // Integer or a Float; a non-Number value fails the cast.
        this.invoke(((Number) value).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float it) {
        NvsMultiThumbnailSequenceView thumbnailSequenceView = (NvsMultiThumbnailSequenceView2)this.fragment.requireView().findViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(thumbnailSequenceView, "thumbnailSequenceView");
        // Converts the pixel width into a duration on the timeline
        this.fragment.visibleDuration = Math.abs((double)it / thumbnailSequenceView.getPixelPerMicrosecond());
        AlbumCoverFragment coverFragment = this.fragment;
        coverFragment.updateTimeRange(coverFragment.currentTime, this.fragment.visibleDuration);
    }
}
