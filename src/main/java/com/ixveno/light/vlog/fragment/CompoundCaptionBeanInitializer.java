/*
 * Finishes one compound-caption item after its CompoundCaptionBean loads: the bean is attached,
 * gets a back rectangle, and the item is counted toward the load total. A rectangle saved in the
 * item's CompoundCaptionInfo is used as it is. Failing that, the load task's
 * ChartletRectCalculator derives one from the timeline compound caption's in and out points. The
 * counter box rises by one per call, and the call that matches TimelineStickerUtil's full bean
 * list size triggers the fragment's loadComplete.
 */
package com.ixveno.light.vlog.fragment;

import android.graphics.RectF;

import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.ixveno.light.timeline.util.TimelineStickerUtil;
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean;
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class CompoundCaptionBeanInitializer extends Lambda implements Function1 {
    final Ref.IntRef size;
    final CompoundCaptionStickerItem item;
    final LoadBeanIconsTask loadTask;

    public final void invoke(CompoundCaptionBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "it");
        this.item.setCharletBean(bean);
        ChartletBean charletBean = (CompoundCaptionBean)this.item.getCharletBean();
        if (charletBean != null) {
            CompoundCaptionInfo compoundCaptionInfo = this.item.getCompoundCaptionInfo();
            RectF rectF;
            // Falls back to timing only when no CompoundCaptionInfo exists or it has no saved
            // rectangle.
            if (compoundCaptionInfo == null || (rectF = compoundCaptionInfo.getRectF()) == null) {
                ChartletRectCalculator calculator = this.loadTask.callback;
                NvsTimelineCompoundCaption timeLineSpec = this.item.getTimeLineSpec();
                Long inPoint;
                if (timeLineSpec != null) {
                    inPoint = timeLineSpec.getInPoint();
                } else {
                    inPoint = null;
                }
                // With no timeline compound caption, the point is null and this throws, so the
                // item is neither given a rectangle nor counted.
                if (inPoint == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                NvsTimelineCompoundCaption outSpec = this.item.getTimeLineSpec();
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
        // This fires only on an exact match: with four beans, the fourth call moves the count to 4
        // and calls loadComplete. A null bean still counts.
        if (this.size.element == TimelineStickerUtil.getAllBeanList().size()) {
            this.loadTask.fragment.loadComplete();
        }

    }

    @Override
    public Object invoke(Object bean) {
        this.invoke((CompoundCaptionBean)bean);
        return Unit.INSTANCE;
    }

    CompoundCaptionBeanInitializer(CompoundCaptionStickerItem item, LoadBeanIconsTask loadTask, Ref.IntRef size) {
        super(1);
        this.item = item;
        this.loadTask = loadTask;
        this.size = size;
    }
}
