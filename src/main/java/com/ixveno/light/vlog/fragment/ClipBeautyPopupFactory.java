/*
 * Builds a new BeautyPopupWindow on each call, using the clip fragment's activity as it is at that
 * moment. If that activity is null, the not-null check throws instead of creating the popup.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.BeautyPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ClipFragment
final class ClipBeautyPopupFactory extends Lambda<BeautyPopupWindow> implements Function0<BeautyPopupWindow> {
    final ClipFragment fragment;

    @Override
    public final BeautyPopupWindow invoke() {
        Activity activity = this.fragment.activity;
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        return new BeautyPopupWindow(activity);
    }

    ClipBeautyPopupFactory(ClipFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
