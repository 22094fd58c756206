/*
 * Zero-argument function that returns a fresh ChannelAdapter on every call; the shared INSTANCE
 * holds no state, so one object can serve all callers.
 */
package com.ixveno.light.fragment;

import com.ixveno.light.adapter.ChannelAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelAdapterFactory extends Lambda<ChannelAdapter> implements Function0<ChannelAdapter> {
    public static final ChannelAdapterFactory INSTANCE = new ChannelAdapterFactory();

    @Override
    public final ChannelAdapter invoke() {
        return new ChannelAdapter();
    }

    ChannelAdapterFactory() {
        super(0);
    }
}
