/*
 * Function from MotionEvent to Boolean that forwards a touch to MusicFragment.onClick and returns
 * its result.
 */
package com.ixveno.light.vlog.fragment;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MusicTouchForwarder extends Lambda
        implements Function1 {
    final MusicFragment musicFragment;

    @Override
    public Object invoke(Object obj) {
        // The boolean result is boxed because the generic Function1 returns Object.
        return Boolean.valueOf(invoke((MotionEvent) obj));
    }

    public final boolean invoke(MotionEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Whether the event counts as handled is decided by onClick.
        return this.musicFragment.onClick(it);
    }

    MusicTouchForwarder(MusicFragment fragment) {
        super(1);
        this.musicFragment = fragment;
    }
}
