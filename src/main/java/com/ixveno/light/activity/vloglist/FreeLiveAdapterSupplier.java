/*
 * Supplies a new FreeLiveAdapter on each invoke, shaped as a Kotlin no-argument function so the
 * shared INSTANCE can be passed wherever such a factory is expected.
 */
package com.ixveno.light.activity.vloglist;

import com.ixveno.light.adapter.FreeLiveAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FreeLiveAdapterSupplier extends Lambda<FreeLiveAdapter> implements Function0<FreeLiveAdapter> {
    public static final FreeLiveAdapterSupplier INSTANCE = new FreeLiveAdapterSupplier();

    @Override
    public final FreeLiveAdapter invoke() {
        return new FreeLiveAdapter();
    }

    FreeLiveAdapterSupplier() {
        super(0);
    }
}
