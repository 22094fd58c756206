/*
 * Builds a new TitlesPopupWindow for a ChartletFragment from the fragment's activity and the
 * fragment itself.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitlesPopupFactory extends Lambda<TitlesPopupWindow>
        implements Function0<TitlesPopupWindow> {
    final ChartletFragment chartletFragment;

    @Override
    public final TitlesPopupWindow invoke() {
        TitlesPopupWindow.Companion companion = TitlesPopupWindow.Companion;
        Activity activity = this.chartletFragment.activity;
        // Throws if the fragment has no activity attached, before the popup is created.
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        // The fragment is passed as the second argument alongside its activity.
        return new TitlesPopupWindow(activity, this.chartletFragment);
    }

    TitlesPopupFactory(ChartletFragment fragment) {
        super(0);
        this.chartletFragment = fragment;
    }
}
