/*
 * Copies the in and out points from an animated sticker's timeline object back into its
 * StickerInfo, so the stored info follows edits made on the timeline. It is a stateless
 * one-argument Kotlin function used through INSTANCE.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsTimelineAnimatedSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveno.light.vlog.dataInfo.StickerInfo;
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem;

final class AnimatedStickerInfoSyncFromTimeline extends Lambda implements Function1 {
    public static final AnimatedStickerInfoSyncFromTimeline INSTANCE = new AnimatedStickerInfoSyncFromTimeline();

    AnimatedStickerInfoSyncFromTimeline() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an AnimatedStickerItem throws ClassCastException here; Unit is
        // returned because the work is only a side effect.
        invoke((AnimatedStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedStickerItem animatedStickerItem) {
        Intrinsics.checkParameterIsNotNull(animatedStickerItem, "it");
        StickerInfo stickerInfo = animatedStickerItem.getStickerInfo();
        if (stickerInfo != null) {
            NvsTimelineAnimatedSticker timeLineSpec = animatedStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                stickerInfo.setInPoint(timeLineSpec.getInPoint());
                stickerInfo.setOutPoint(timeLineSpec.getOutPoint());
            }
        }
    }
}
