/*
 * Copies the in and out points from a DefaultCaptionStickerItem's timeline caption into its
 * CaptionInfo; it matches CaptionInfoSyncFromTimeline except for the item type it accepts. It is a
 * stateless one-argument Kotlin function reached through INSTANCE.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsTimelineCaption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem;

final class CaptionInfoSyncFromTimelineAlt extends Lambda implements Function1 {
    public static final CaptionInfoSyncFromTimelineAlt INSTANCE = new CaptionInfoSyncFromTimelineAlt();

    CaptionInfoSyncFromTimelineAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not DefaultCaptionStickerItem throw ClassCastException here.
        invoke((DefaultCaptionStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(DefaultCaptionStickerItem captionStickerItem) {
        Intrinsics.checkParameterIsNotNull(captionStickerItem, "it");
        CaptionInfo captionInfo = captionStickerItem.getCaptionInfo();
        // Nothing is written unless both the info and the timeline caption exist.
        if (captionInfo != null) {
            NvsTimelineCaption timeLineSpec = captionStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                captionInfo.setInPoint(timeLineSpec.getInPoint());
                captionInfo.setOutPoint(timeLineSpec.getOutPoint());
            }
        }
    }
}
