/*
 * Converts horizontal scroll of the chartlet thumbnail strip into a time and reports it through
 * the fragment's optional onTimeChanged callback, but only while mIsPlaying is false. Every scroll
 * is also forwarded to TimelineStickerUtil.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.TimelineStickerUtil;
import com.ixveno.light.vlog.view.stickerview.MyHorizontalScrollView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ChartletScrollListener implements MyHorizontalScrollView.ScrollViewListener {
    final ChartletFragment fragment;

    @Override
    public final void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ChartletFragment chartletFragment = this.fragment;
        // While mIsPlaying is true, no time is reported. ChartletScrollTouchListener clears the
        // flag on any touch, so user drags report again.
        if (!chartletFragment.mIsPlaying) {
            double position = (double) scrollX;
            NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = (NvsMultiThumbnailSequenceView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView);
            Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView, "multiThumbnailSequenceView");
            double pixelPerMicrosecond = (double) nvsMultiThumbnailSequenceView.getPixelPerMicrosecond();
            Double.isNaN(position);
            // Pixels are divided by pixels per microsecond and rounded half up: scrollX 300 at
            // 0.002 gives 150000.
            long floor = (long) Math.floor((position / pixelPerMicrosecond) + 0.5d);
            Function1 onTimeChanged = this.fragment.getOnTimeChanged();
            // If no callback is set, the computed time is dropped.
            if (onTimeChanged != null) {
                onTimeChanged.invoke(Long.valueOf(floor));
            }
        }
        // This runs whether or not playback is active, so the sticker utility sees every scroll.
        TimelineStickerUtil.INSTANCE.postScroll(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    ChartletScrollListener(ChartletFragment chartletFragment) {
        this.fragment = chartletFragment;
    }
}
