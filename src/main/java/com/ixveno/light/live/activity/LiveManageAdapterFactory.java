/*
 * Stateless initializer whose single shared INSTANCE creates a fresh LiveManageAdapter on each
 * invoke, so every caller gets its own adapter.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.adapter.LiveManageAdapter;

import kotlin.jvm.functions.Function0;

final class LiveManageAdapterFactory extends kotlin.jvm.internal.Lambda<LiveManageAdapter> implements Function0<LiveManageAdapter> {
    public static final LiveManageAdapterFactory INSTANCE = new LiveManageAdapterFactory();

    @Override
    public final LiveManageAdapter invoke() {
        return new LiveManageAdapter();
    }

    LiveManageAdapterFactory() {
        super(0);
    }
}
