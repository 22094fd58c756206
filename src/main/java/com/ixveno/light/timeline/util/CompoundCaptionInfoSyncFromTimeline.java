/*
 * Copies the in and out points from a compound caption item's timeline compound caption back into
 * its CompoundCaptionInfo, keeping the stored info in step with the timeline. It is a stateless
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

final class CompoundCaptionInfoSyncFromTimeline extends Lambda implements Function1 {
    public static final CompoundCaptionInfoSyncFromTimeline INSTANCE = new CompoundCaptionInfoSyncFromTimeline();

    CompoundCaptionInfoSyncFromTimeline() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not CompoundCaptionStickerItem throw ClassCastException; Unit is
        // returned since only the side effect matters.
        invoke((CompoundCaptionStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CompoundCaptionStickerItem compoundCaptionStickerItem) {
        Intrinsics.checkParameterIsNotNull(compoundCaptionStickerItem, "it");
        CompoundCaptionInfo compoundCaptionInfo = compoundCaptionStickerItem.getCompoundCaptionInfo();
        // Both points are copied together, and only when the info and the timeline object both
        // exist.
        if (compoundCaptionInfo != null) {
            NvsTimelineCompoundCaption timeLineSpec = compoundCaptionStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                compoundCaptionInfo.setInPoint(timeLineSpec.getInPoint());
                compoundCaptionInfo.setOutPoint(timeLineSpec.getOutPoint());
            }
        }
    }
}
