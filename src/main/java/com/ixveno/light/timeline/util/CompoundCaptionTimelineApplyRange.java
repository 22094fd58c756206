/*
 * Applies the in and out points stored in a compound caption item's CompoundCaptionInfo to its
 * timeline compound caption, the reverse of CompoundCaptionInfoSyncFromTimeline. It is a stateless
 * one-argument Kotlin function reached through INSTANCE.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsTimelineCompoundCaption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem;

final class CompoundCaptionTimelineApplyRange extends Lambda implements Function1 {
    public static final CompoundCaptionTimelineApplyRange INSTANCE = new CompoundCaptionTimelineApplyRange();

    CompoundCaptionTimelineApplyRange() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not CompoundCaptionStickerItem throw ClassCastException here.
        invoke((CompoundCaptionStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CompoundCaptionStickerItem compoundCaptionStickerItem) {
        Intrinsics.checkParameterIsNotNull(compoundCaptionStickerItem, "it");
        CompoundCaptionInfo compoundCaptionInfo = compoundCaptionStickerItem.getCompoundCaptionInfo();
        // A null info skips both updates; otherwise the in point is applied before the out point,
        // and each step fetches the timeline object again and is skipped alone when it is null.
        if (compoundCaptionInfo != null) {
            NvsTimelineCompoundCaption timeLineSpec = compoundCaptionStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                timeLineSpec.changeInPoint(compoundCaptionInfo.getInPoint());
            }
            NvsTimelineCompoundCaption timeLineSpec2 = compoundCaptionStickerItem.getTimeLineSpec();
            if (timeLineSpec2 != null) {
                timeLineSpec2.changeOutPoint(compoundCaptionInfo.getOutPoint());
            }
        }
    }
}
