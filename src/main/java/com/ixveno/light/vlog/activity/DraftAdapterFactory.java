/*
 * Zero-argument Kotlin function whose invoke builds a new DraftAdapter each time. The shared
 * INSTANCE keeps no state.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.DraftAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DraftAdapterFactory extends Lambda<DraftAdapter> implements Function0<DraftAdapter> {
    public static final DraftAdapterFactory INSTANCE = new DraftAdapterFactory();

    DraftAdapterFactory() {
        super(0);
    }

    @Override
    public final DraftAdapter invoke() {
        return new DraftAdapter();
    }
}
