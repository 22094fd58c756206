/*
 * Pushes the in and out points held in a sticker's StickerInfo onto its timeline object, the
 * reverse of AnimatedStickerInfoSyncFromTimeline. It is a stateless one-argument Kotlin function
 * used through INSTANCE, and it does nothing when the info is null.
 */
package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsTimelineAnimatedSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixveno.light.vlog.dataInfo.StickerInfo;
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem;

final class AnimatedStickerTimelineApplyRange extends Lambda implements Function1 {
    public static final AnimatedStickerTimelineApplyRange INSTANCE = new AnimatedStickerTimelineApplyRange();

    AnimatedStickerTimelineApplyRange() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AnimatedStickerItem) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedStickerItem animatedStickerItem) {
        Intrinsics.checkParameterIsNotNull(animatedStickerItem, "it");
        StickerInfo stickerInfo = animatedStickerItem.getStickerInfo();
        // The in point is set before the out point; each step fetches the timeline object again
        // and skips only itself when that is null.
        if (stickerInfo != null) {
            NvsTimelineAnimatedSticker timeLineSpec = animatedStickerItem.getTimeLineSpec();
            if (timeLineSpec != null) {
                timeLineSpec.changeInPoint(stickerInfo.getInPoint());
            }
            NvsTimelineAnimatedSticker timeLineSpec2 = animatedStickerItem.getTimeLineSpec();
            if (timeLineSpec2 != null) {
                timeLineSpec2.changeOutPoint(stickerInfo.getOutPoint());
            }
        }
    }
}
