/*
 * A zero-argument function that builds a fresh MyCustomRecordAdapter on every invoke. The single
 * shared INSTANCE serves all callers.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.adapter.MyCustomRecordAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CustomRecordAdapterProvider extends Lambda<MyCustomRecordAdapter>
        implements Function0<MyCustomRecordAdapter> {

    public static final CustomRecordAdapterProvider INSTANCE = new CustomRecordAdapterProvider();

    @Override
    public final MyCustomRecordAdapter invoke() {
        return new MyCustomRecordAdapter();
    }

    CustomRecordAdapterProvider() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}
