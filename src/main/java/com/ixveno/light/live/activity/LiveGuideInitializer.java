/*
 * Initializer that builds a new ResultBackClickListener bound to this object on each invoke; the
 * listener reaches the guide activity through it.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;

final class LiveGuideInitializer extends kotlin.jvm.internal.Lambda<ResultBackClickListener> implements Function0<ResultBackClickListener> {
    final LiveGuideActivity activity;

    @Override
    public final ResultBackClickListener invoke() {
        return new ResultBackClickListener(this);
    }

    LiveGuideInitializer(LiveGuideActivity liveGuideActivity) {
        super(0);
        this.activity = liveGuideActivity;
    }
}
