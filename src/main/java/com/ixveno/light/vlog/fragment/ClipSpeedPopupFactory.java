/*
 * Builds a fresh SpeedPopup on every call from the clip fragment's activity as it stands then. A
 * null activity fails the not-null check and throws.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.SpeedPopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ClipFragment
final class ClipSpeedPopupFactory extends Lambda<SpeedPopup> implements Function0<SpeedPopup> {
    final ClipFragment fragment;

    @Override
    public final SpeedPopup invoke() {
        Activity activity = this.fragment.activity;
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        return new SpeedPopup(activity);
    }

    ClipSpeedPopupFactory(ClipFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
