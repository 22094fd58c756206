/*
 * Copies the in and out points from a caption item's timeline caption back into its CaptionInfo,
 * as a stateless one-argument Kotlin function reached through INSTANCE.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsTimelineCaption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem;

final class CaptionInfoSyncFromTimeline extends Lambda implements Function1 {
    public static final CaptionInfoSyncFromTimeline INSTANCE = new CaptionInfoSyncFromTimeline();

    CaptionInfoSyncFromTimeline() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not CaptionStickerItem throw ClassCastException at this cast.
        invoke((CaptionStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CaptionStickerItem captionStickerItem) {
        Intrinsics.checkParameterIsNotNull(captionStickerItem, "it");
        CaptionInfo captionInfo = captionStickerItem.getCaptionInfo();
        // Both points are written together only when the info and the timeline caption both exist;
        // otherwise the call leaves everything unchanged.
        if (captionInfo != null) {
            NvsTimelineCaption timeLineSpec = captionStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                captionInfo.setInPoint(timeLineSpec.getInPoint());
                captionInfo.setOutPoint(timeLineSpec.getOutPoint());
            }
        }
    }
}
