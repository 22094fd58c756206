/*
 * Completes one animated-sticker item once its StickerBean arrives: the bean is attached, given a
 * back rectangle, and counted toward the load total. The rectangle comes from the item's
 * StickerInfo when that holds one. Otherwise the load task's ChartletRectCalculator builds it from
 * the timeline sticker's in and out points. Every initializer given the same counter box adds to
 * one tally, and the call that brings it level with TimelineStickerUtil's full bean list calls the
 * fragment's loadComplete.
 */
package com.ixveno.light.vlog.fragment;

import android.graphics.RectF;

import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.ixveno.light.timeline.util.TimelineStickerUtil;
import com.ixveno.light.vlog.dataInfo.StickerInfo;
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem;
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;
import com.ixveno.light.vlog.view.stickerview.bean.StickerBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class AnimatedStickerBeanInitializer extends Lambda implements Function1 {
    final Ref.IntRef size;
    final AnimatedStickerItem item;
    final LoadBeanIconsTask loadTask;

    public final void invoke(StickerBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "it");
        this.item.setCharletBean(bean);
        ChartletBean charletBean = (StickerBean)this.item.getCharletBean();
        if (charletBean != null) {
            StickerInfo stickerInfo = this.item.getStickerInfo();
            RectF rectF;
            // A stored rectangle is kept as it is; one is computed from timing only when there is
            // no StickerInfo or it holds no rectangle.
            if (stickerInfo == null || (rectF = stickerInfo.getRectF()) == null) {
                ChartletRectCalculator calculator = this.loadTask.callback;
                NvsTimelineAnimatedSticker timeLineSpec = this.item.getTimeLineSpec();
                Long inPoint;
                if (timeLineSpec != null) {
                    inPoint = timeLineSpec.getInPoint();
                } else {
                    inPoint = null;
                }
                // The point is null only when the item has no timeline sticker. The method then
                // throws before the counter moves, so this item never counts toward loadComplete.
                if (inPoint == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                NvsTimelineAnimatedSticker outSpec = this.item.getTimeLineSpec();
                Long outPoint;
                if (outSpec != null) {
                    outPoint = outSpec.getOutPoint();
                } else {
                    outPoint = null;
                }
                if (outPoint == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                rectF = calculator.invoke(inPoint.longValue(), outPoint.longValue());
            }

            charletBean.setBackRectF(rectF);
        }

        // Notify the fragment once every sticker bean has been set up.
        ++this.size.element;
        // This is an equality test: with three beans in the list, the third call moves the count
        // from 2 to 3 and triggers loadComplete. The count rises even when the bean read back was
        // null.
        if (this.size.element == TimelineStickerUtil.getAllBeanList().size()) {
            this.loadTask.fragment.loadComplete();
        }

    }

    @Override
    public Object invoke(Object bean) {
        this.invoke((StickerBean)bean);
        return Unit.INSTANCE;
    }

    AnimatedStickerBeanInitializer(AnimatedStickerItem item, LoadBeanIconsTask loadTask, Ref.IntRef size) {
        super(1);
        this.item = item;
        this.loadTask = loadTask;
        this.size = size;
    }
}
