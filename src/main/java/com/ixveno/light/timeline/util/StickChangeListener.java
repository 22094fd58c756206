package com.ixveno.light.timeline.util;

import com.meicam.sdk.NvsFx;
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem;
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\b\u0006\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010\u0006\u001a\u00020\u0003H\u0016J(\u0010\u0007\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u0005H&J$\u0010\f\u001a\u00020\u00032\u0012\u0010\r\u001a\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u00100\u000e2\u0006\u0010\u0011\u001a\u00020\u0012H&J\b\u0010\u0013\u001a\u00020\u0003H\u0016J&\u0010\u0014\u001a\u00020\u00032\u0014\u0010\u0015\u001a\u0010\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u000e2\u0006\u0010\u0016\u001a\u00020\u0012H\u0016J \u0010\u0017\u001a\u00020\u00032\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\u0010H\u0016J\b\u0010\u001c\u001a\u00020\u0003H\u0016J\u001c\u0010\u001d\u001a\u00020\u00032\u0012\u0010\u0015\u001a\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u00100\u000eH\u0016J&\u0010\u001e\u001a\u00020\u00032\u0014\u0010\u0015\u001a\u0010\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u000e2\u0006\u0010\u0016\u001a\u00020\u0012H\u0016\u00a8\u0006\u001f"}, d2 = {"Lcom/ixveno/light/vlog/utils/StickChangeListener;", "", "onCaptionIndexClick", "", "index", "", "onFlash", "onScrollChange", "scrollX", "scrollY", "oldScrollX", "oldScrollY", "onStickAdd", "baseUnitData", "Lcom/ixveno/light/vlog/view/stickerview/bean/BaseUnitData;", "Lcom/meicam/sdk/NvsFx;", "Lcom/ixveno/light/vlog/view/stickerview/bean/ChartletBean;", "fromDraft", "", "onStickMove", "onStickSelect", "unitData", "isSelect", "onStrechProgress", "inPoint", "", "outPoint", "chartletBean", "onVideoDoubleClick", "onVideoStickDelete", "onVideoStickSelect", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public interface StickChangeListener {

    // The optional callbacks have empty default bodies; onScrollChange and onStickAdd must be implemented.
    default void onCaptionIndexClick(int index) {
    }

    default void onFlash() {
    }

    void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void onStickAdd(BaseStickerItem<NvsFx, ChartletBean> baseStickerItem, boolean fromDraft);

    default void onStickMove() {
    }

    default void onStickSelect(BaseStickerItem<NvsFx, ChartletBean> baseStickerItem, boolean isSelect) {
    }

    default void onStrechProgress(long inPoint, long outPoint, ChartletBean chartletBean) {
        Intrinsics.checkParameterIsNotNull(chartletBean, "chartletBean");
    }

    default void onVideoDoubleClick() {
    }

    default void onVideoStickDelete(BaseStickerItem<NvsFx, ChartletBean> baseStickerItem) {
        Intrinsics.checkParameterIsNotNull(baseStickerItem, "unitData");
    }

    default void onVideoStickSelect(BaseStickerItem<NvsFx, ChartletBean> baseStickerItem, boolean isSelect) {
    }
}
