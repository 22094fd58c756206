/*
 * Scroll callback for the music timeline. It receives a scroll x in pixels and converts it to a
 * timeline position in microseconds using the thumbnail sequence view's scale. It passes that
 * position to mOnTimeChanged unless the fragment has flagged the scroll to be ignored. It always
 * refreshes the fragment and redraws the timeline view afterwards.
 */
package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.MusicTimelineView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MusicTimelineSeekCallback extends Lambda
        implements Function1 {
    final MusicFragment musicFragment;

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        // While mIgnoreScroll is set, no seek happens, but the refresh and redraw below still run.
        // MusicTimelineTouchListener clears the flag on touch.
        if (!this.musicFragment.mIgnoreScroll) {
            double scrollX = it;
            NvsMultiThumbnailSequenceView sequenceView = (NvsMultiThumbnailSequenceView) this.musicFragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView);
            Intrinsics.checkExpressionValueIsNotNull(sequenceView, "multiThumbnailSequenceView");
            double pixelPerMicrosecond = sequenceView.getPixelPerMicrosecond();
            // The value is rounded to the nearest microsecond. For example, with 0.3 pixels per
            // microsecond, a scroll x of 100 gives 333.33, plus 0.5 is 333.83, which floors to
            // 333.
            long pos = (long) Math.floor(scrollX / pixelPerMicrosecond + 0.5d);
            this.musicFragment.mOnTimeChanged.invoke(Long.valueOf(pos));
        }
        this.musicFragment.refresh();
        ((MusicTimelineView) this.musicFragment._$_findCachedViewById(ViewIds.timelineView)).invalidate();
    }

    MusicTimelineSeekCallback(MusicFragment fragment) {
        super(1);
        this.musicFragment = fragment;
    }
}
