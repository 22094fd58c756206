/*
 * Builds the sticker popup for a ChartletFragment from the fragment's title adapter, its activity
 * and its title-confirm click listener.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;
import android.view.View;

import com.ixveno.light.vlog.adapter.TitleAdapter;
import com.ixveno.light.vlog.popupwindow.StickerPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StickerPopupFactory extends Lambda<StickerPopupWindow>
        implements Function0<StickerPopupWindow> {
    final ChartletFragment chartletFragment;

    @Override
    public final StickerPopupWindow invoke() {
        TitleAdapter titleAdapter = this.chartletFragment.getMTitleAdapter();
        Activity activity = this.chartletFragment.activity;
        // Throws if the fragment has no activity, so the popup is never built with a null
        // activity.
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        View.OnClickListener clickListener = this.chartletFragment.getOnmTitleConfirmClickListener();
        // A new popup is created on each invoke.
        return new StickerPopupWindow(titleAdapter, activity, clickListener);
    }

    StickerPopupFactory(ChartletFragment fragment) {
        super(0);
        this.chartletFragment = fragment;
    }
}
