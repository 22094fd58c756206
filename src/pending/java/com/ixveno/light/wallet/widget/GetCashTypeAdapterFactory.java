package com.ixveno.light.wallet.widget;

import com.ixveno.light.wallet.adapter.GetCashTypeAdapter;

import d.f.a.Function0;
import d.f.b.Lambda;

/**
 * Holds no state, so one shared instance is kept; every invoke still returns a new adapter.
 */
final class GetCashTypeAdapterFactory extends Lambda<GetCashTypeAdapter> implements Function0<GetCashTypeAdapter>{
    public static final GetCashTypeAdapterFactory INSTANCE = new GetCashTypeAdapterFactory();

    @Override
    public final GetCashTypeAdapter invoke() {
        return new GetCashTypeAdapter();
    }

    GetCashTypeAdapterFactory() {
        super(0);
    }
}
