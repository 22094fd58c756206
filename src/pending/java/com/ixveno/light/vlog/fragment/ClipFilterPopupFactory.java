package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.FilterPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ClipFragment
final class ClipFilterPopupFactory extends Lambda<FilterPopupWindow> implements Function0<FilterPopupWindow> {
    final ClipFragment fragment;

    @Override
    public final FilterPopupWindow invoke() {
        Activity activity = this.fragment.mActivity;
        // This throws if mActivity is null.
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        // Mask 2 marks the second argument as defaulted, so the popup's own default replaces the
        // false placeholder.
        return new FilterPopupWindow(activity, false, 2, (DefaultConstructorMarker)null);
    }

    ClipFilterPopupFactory(ClipFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
