/*
 * Completes one default caption item once its CaptionBean arrives: it attaches the bean, sets its
 * back rectangle, copies the caption text, then counts toward the load total. The rectangle comes
 * from the item's CaptionInfo when that holds one. Otherwise the load task's
 * ChartletRectCalculator maps the timeline caption's in and out points to it. Each call adds one
 * to the counter box it was given, and the call that makes the count equal TimelineStickerUtil's
 * full bean list size triggers the fragment's loadComplete.
 */
package com.ixveno.light.vlog.fragment;

import android.graphics.RectF;

import com.meicam.sdk.NvsTimelineCaption;
import com.ixveno.light.timeline.util.TimelineStickerUtil;
import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean;
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class CaptionBeanInitializer extends Lambda implements Function1 {
    final Ref.IntRef size;
    final DefaultCaptionStickerItem item;
    final LoadBeanIconsTask loadTask;

    public final void invoke(CaptionBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "it");
        this.item.setCharletBean(bean);
        ChartletBean charletBean = (CaptionBean)this.item.getCharletBean();
        if (charletBean != null) {
            CaptionInfo captionInfo = this.item.getCaptionInfo();
            RectF rectF;
            // Timing is consulted only when the CaptionInfo is missing or has no stored rectangle.
            if (captionInfo == null || (rectF = captionInfo.getRectF()) == null) {
                ChartletRectCalculator calculator = this.loadTask.callback;
                NvsTimelineCaption timeLineSpec = this.item.getTimeLineSpec();
                Long inPoint;
                if (timeLineSpec != null) {
                    inPoint = timeLineSpec.getInPoint();
                } else {
                    inPoint = null;
                }
                // This is null only when the item lacks a timeline caption, which throws here
                // before the text copy and the count.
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

        // The bean is read back again, and its text becomes the timeline caption's text, or null
        // when the item has no timeline caption.
        ChartletBean textBean = (CaptionBean)this.item.getCharletBean();
        if (textBean != null) {
            NvsTimelineCaption timeLineSpec = this.item.getTimeLineSpec();
            textBean.setText(timeLineSpec != null ? timeLineSpec.getText() : null);
        }

        // Notify the fragment once every sticker bean has been set up.
        ++this.size.element;
        // Fires on the exact call that reaches the list size, for example the fifth of five beans.
        if (this.size.element == TimelineStickerUtil.getAllBeanList().size()) {
            this.loadTask.fragment.loadComplete();
        }

    }

    @Override
    public Object invoke(Object bean) {
        this.invoke((CaptionBean)bean);
        return Unit.INSTANCE;
    }

    CaptionBeanInitializer(DefaultCaptionStickerItem item, LoadBeanIconsTask loadTask, Ref.IntRef size) {
        super(1);
        this.item = item;
        this.loadTask = loadTask;
        this.size = size;
    }
}
