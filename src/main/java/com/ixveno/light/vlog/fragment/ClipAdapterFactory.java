/*
 * Stateless shared factory: every invoke builds and returns a new ClipAdapter, so callers never
 * share an adapter through it.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.adapter.ClipAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClipAdapterFactory extends Lambda<ClipAdapter> implements Function0<ClipAdapter> {
    public static final ClipAdapterFactory INSTANCE = new ClipAdapterFactory();

    @Override
    public final ClipAdapter invoke() {
        return new ClipAdapter();
    }

    ClipAdapterFactory() {
        super(0);
    }
}
