/*
 * Applies the in and out points stored in a caption item's CaptionInfo to its timeline caption,
 * the reverse direction of CaptionInfoSyncFromTimeline. It is a stateless one-argument Kotlin
 * function reached through INSTANCE.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsTimelineCaption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem;

final class CaptionTimelineApplyRange extends Lambda implements Function1 {
    public static final CaptionTimelineApplyRange INSTANCE = new CaptionTimelineApplyRange();

    CaptionTimelineApplyRange() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((CaptionStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CaptionStickerItem captionStickerItem) {
        Intrinsics.checkParameterIsNotNull(captionStickerItem, "it");
        CaptionInfo captionInfo = captionStickerItem.getCaptionInfo();
        // A null info skips both updates; the in point is applied first, and each step re-reads
        // the timeline caption and skips only itself when that is null.
        if (captionInfo != null) {
            NvsTimelineCaption timeLineSpec = captionStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                timeLineSpec.changeInPoint(captionInfo.getInPoint());
            }
            NvsTimelineCaption timeLineSpec2 = captionStickerItem.getTimeLineSpec();
            if (timeLineSpec2 != null) {
                timeLineSpec2.changeOutPoint(captionInfo.getOutPoint());
            }
        }
    }
}
