/*
 * Creates a FilterPopupWindow for the clip fragment on every call, bound to the fragment's
 * activity at call time. The activity must already be set; a null one makes the check throw, and
 * no popup is built.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.FilterPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ClipFragment
final class ClipFilterPopupFactory extends Lambda<FilterPopupWindow> implements Function0<FilterPopupWindow> {
    final ClipFragment fragment;

    @Override
    public final FilterPopupWindow invoke() {
        Activity activity = this.fragment.activity;
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        // The popup's own default decides whether the select-all box shows.
        return new FilterPopupWindow(activity);
    }

    ClipFilterPopupFactory(ClipFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
