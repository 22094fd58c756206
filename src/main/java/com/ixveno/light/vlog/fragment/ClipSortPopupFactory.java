/*
 * Each call builds a new SortPopup from the clip fragment's current activity and its mTimeline.
 * The activity is checked and a null one throws; the timeline is passed on as it is read.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.vlog.popupwindow.SortPopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ClipFragment
final class ClipSortPopupFactory extends Lambda<SortPopup> implements Function0<SortPopup> {
    final ClipFragment fragment;

    @Override
    public final SortPopup invoke() {
        Activity activity = this.fragment.activity;
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        NvsTimeline timeline = this.fragment.mTimeline;
        return new SortPopup(activity, timeline);
    }

    ClipSortPopupFactory(ClipFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
