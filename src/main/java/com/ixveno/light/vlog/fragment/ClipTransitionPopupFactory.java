/*
 * On each call, creates a new TransitionPopupWindow for the clip fragment's activity, read at call
 * time. The activity has to be non-null, or the check throws before construction.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.TransitionPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ClipFragment
final class ClipTransitionPopupFactory extends Lambda<TransitionPopupWindow> implements Function0<TransitionPopupWindow> {
    final ClipFragment fragment;

    @Override
    public final TransitionPopupWindow invoke() {
        Activity activity = this.fragment.activity;
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        return new TransitionPopupWindow(activity);
    }

    ClipTransitionPopupFactory(ClipFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
