/*
 * Two-argument callback that the ClipFragment runs with a pair of video clip indexes. It rebuilds
 * the multi-clip thumbnail strip from the timeline and the filter map, then pushes the current
 * playback position to mOnTimeChanged. If the host is an EditActivity, it also asks that activity
 * to change timeline. Finally it hands TimelineStickerUtil the span from the first clip's in point
 * to the second clip's out point.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.meicam.sdk.NvsClip;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.TimelineStickerUtil;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipRangeExchanger extends Lambda
        implements Function2 {
    final ClipFragment clipFragment;

    @Override
    public Object invoke(Object o1, Object o2) {
        // The generic entry point unboxes both Numbers to ints before delegating.
        invoke(((Number) o1).intValue(), ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * For indexes 1 and 3, the span passed on runs from clip 1's in point to clip 3's out point.
     */
    public final void invoke(int minIndex, int maxIndex) {
        ((NvsMultiClipThumbnailHorizontalScrollView) this.clipFragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView)).initMultiThumbanil(this.clipFragment.mTimeline, this.clipFragment.getFilterItemHashMap());
        Function1 onTimeChanged = this.clipFragment.mOnTimeChanged;

        // The position is read after the thumbnails are rebuilt and is passed to the Function1 as
        // a boxed Long.
        long timelineCurrentPosition = this.clipFragment.getMStreamingContext().getTimelineCurrentPosition(this.clipFragment.mTimeline);

        onTimeChanged.invoke(timelineCurrentPosition);
        Activity activity = this.clipFragment.activity;
        // Only an EditActivity host is notified; a null or any other activity skips
        // changeTimeline.
        EditActivity editActivity = activity instanceof EditActivity ? (EditActivity) activity : null;
        if (editActivity != null) {
            editActivity.changeTimeline();
        }
        NvsClip minVideoClip = TimelineUtil.getVideoClipByIndex(this.clipFragment.mTimeline, minIndex);
        NvsClip maxVideoClip = TimelineUtil.getVideoClipByIndex(this.clipFragment.mTimeline, maxIndex);
        TimelineStickerUtil timelineStickerUtil = TimelineStickerUtil.INSTANCE;
        // These checks throw if either index has no clip, so exchangeVideoClip never sees a null
        // clip.
        Intrinsics.checkExpressionValueIsNotNull(minVideoClip, "minVideoClip");
        long inPoint = minVideoClip.getInPoint();
        Intrinsics.checkExpressionValueIsNotNull(maxVideoClip, "maxVideoClip");
        timelineStickerUtil.exchangeVideoClip(inPoint, maxVideoClip.getOutPoint());
    }

    ClipRangeExchanger(ClipFragment fragment) {
        super(2);
        this.clipFragment = fragment;
    }
}
