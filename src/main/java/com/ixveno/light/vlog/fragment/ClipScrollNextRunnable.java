package com.ixveno.light.vlog.fragment;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Scrolls the thumbnail strip to the clip after index and reports that clip's in-point.
 */
final class ClipScrollNextRunnable implements Runnable {
    final ClipFragment fragment;
    final Ref.IntRef index;

    ClipScrollNextRunnable(ClipFragment videoClipFragment, Ref.IntRef intRef) {
        this.fragment = videoClipFragment;
        this.index = intRef;
    }

    @Override
    public final void run() {
        ((NvsMultiClipThumbnailHorizontalScrollView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).scroll2Index(this.index.element + 1);
        Function1 onTimeChanged = this.fragment.mOnTimeChanged;
        NvsTimeline timeline = this.fragment.mTimeline;
        NvsClip videoClipByIndex = TimelineUtil.getVideoClipByIndex(timeline, this.index.element + 1);
        // index.element + 1 must name an existing clip; a null clip throws here before
        // mOnTimeChanged runs.
        Intrinsics.checkExpressionValueIsNotNull(videoClipByIndex, "TimelineUtil.getVideoCli…dex + 1\n                )");
        onTimeChanged.invoke(Long.valueOf(videoClipByIndex.getInPoint()));
    }
}
