/*
 * Completes one caption sticker item when its CaptionBean becomes available: it attaches the bean,
 * sets its back rectangle, copies the timeline caption's text, and counts the item toward the load
 * total. The rectangle is taken from the item's CaptionInfo if that stores one. Otherwise the load
 * task's ChartletRectCalculator maps the timeline caption's in and out points onto it. Each call
 * bumps the counter box it was given, and the call that makes it equal TimelineStickerUtil's full
 * bean list size calls the fragment's loadComplete.
 */
package com.ixveno.light.vlog.fragment;

import android.graphics.RectF;

import com.meicam.sdk.NvsTimelineCaption;
import com.ixveno.light.timeline.util.TimelineStickerUtil;
import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean;
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem;
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ExtraCaptionBeanInitializer extends Lambda implements Function1 {
    final Ref.IntRef size;
    final CaptionStickerItem item;
    final LoadBeanIconsTask loadTask;

    public final void invoke(CaptionBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "it");
        this.item.setCharletBean(bean);
        ChartletBean charletBean = (CaptionBean)this.item.getCharletBean();
        if (charletBean != null) {
            CaptionInfo captionInfo = this.item.getCaptionInfo();
            RectF rectF;
            // Only a missing CaptionInfo, or one without a stored rectangle, leads to the
            // timing-based rectangle.
            if (captionInfo == null || (rectF = captionInfo.getRectF()) == null) {
                ChartletRectCalculator calculator = this.loadTask.callback;
                NvsTimelineCaption timeLineSpec = this.item.getTimeLineSpec();
                Long inPoint;
                if (timeLineSpec != null) {
                    inPoint = timeLineSpec.getInPoint();
                } else {
                    inPoint = null;
                }
                // A null point means there is no timeline caption; throwing here skips the text
                // copy and the count.
                if (inPoint == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                NvsTimelineCaption outSpec = this.item.getTimeLineSpec();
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

        // Text is set from the timeline caption, or to null when the item has none, whatever
        // happened in the rectangle step.
        ChartletBean textBean = (CaptionBean)this.item.getCharletBean();
        if (textBean != null) {
            NvsTimelineCaption timeLineSpec = this.item.getTimeLineSpec();
            textBean.setText(timeLineSpec != null ? timeLineSpec.getText() : null);
        }

        // Notify the fragment once every sticker bean has been set up.
        ++this.size.element;
        // Fires only on the call that reaches the list size exactly, such as the second of two
        // beans.
        if (this.size.element == TimelineStickerUtil.getAllBeanList().size()) {
            this.loadTask.fragment.loadComplete();
        }

    }

    @Override
    public Object invoke(Object bean) {
        this.invoke((CaptionBean)bean);
        return Unit.INSTANCE;
    }

    ExtraCaptionBeanInitializer(CaptionStickerItem item, LoadBeanIconsTask loadTask, Ref.IntRef size) {
        super(1);
        this.item = item;
        this.loadTask = loadTask;
        this.size = size;
    }
}
