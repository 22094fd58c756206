/*
 * Supplier that creates a new, empty TitleAdapter on each call and holds no state itself.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.adapter.TitleAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitleAdapterFactory extends Lambda<TitleAdapter>
        implements Function0<TitleAdapter> {
    public static final TitleAdapterFactory INSTANCE = new TitleAdapterFactory();

    @Override
    public final TitleAdapter invoke() {
        // Each call returns a separate adapter, so nothing is shared between callers.
        return new TitleAdapter();
    }

    TitleAdapterFactory() {
        super(0);
    }
}
