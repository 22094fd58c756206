/*
 * Stateless factory that produces the popup's GetCashTypeAdapter.
 */
package com.ixveno.light.wallet.widget;

import com.ixveno.light.wallet.adapter.GetCashTypeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GetCashTypeAdapterFactory extends Lambda<GetCashTypeAdapter> implements Function0<GetCashTypeAdapter>{
    /**
     * One shared instance is enough because it captures nothing, yet each invoke still returns a
     * new adapter.
     */
    public static final GetCashTypeAdapterFactory INSTANCE = new GetCashTypeAdapterFactory();

    @Override
    public final GetCashTypeAdapter invoke() {
        return new GetCashTypeAdapter();
    }

    GetCashTypeAdapterFactory() {
        super(0);
    }
}
