package com.ixveno.light.live.activity;

import com.ixveno.light.live.adapter.LiveManageAdapter;

import d.f.a.a_2;

final class LiveManageAdapterFactory extends d.f.b.w<LiveManageAdapter> implements a_2<LiveManageAdapter> {
    public static final LiveManageAdapterFactory INSTANCE = new LiveManageAdapterFactory();

    @Override
    public final LiveManageAdapter invoke() {
        return new LiveManageAdapter();
    }

    LiveManageAdapterFactory() {
        super(0);
    }
}
