/*
 * Stateless zero-argument supplier that builds a new VLogAdapter on each invoke. Because it holds
 * no state, the single shared INSTANCE can serve every caller.
 */
package com.ixveno.light.activity;

import com.ixveno.light.adapter.VLogAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VLogAdapterProvider extends Lambda<VLogAdapter> implements Function0<VLogAdapter> {
    public static final VLogAdapterProvider INSTANCE = new VLogAdapterProvider();

    VLogAdapterProvider() {
        super(0);
    }

    @Override
    public final VLogAdapter invoke() {
        return new VLogAdapter();
    }
}
