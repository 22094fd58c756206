package com.ixveno.light.live.activity;

import d.f.a.a_2;

final class LiveGuideInitializer extends d.f.b.w<ResultBackClickListener> implements a_2<ResultBackClickListener> {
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
