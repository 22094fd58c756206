/*
 * Stateless no-argument function whose invoke builds a new MyIncomeAdapter on every call. INSTANCE
 * is the single shared object, and super(0) records an arity of zero.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.adapter.MyIncomeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IncomeAdapterFactory extends Lambda<MyIncomeAdapter> implements Function0<MyIncomeAdapter>
{
    public static final IncomeAdapterFactory INSTANCE = new IncomeAdapterFactory();

    @Override
    public final MyIncomeAdapter invoke() 
    {
        return new MyIncomeAdapter();
    }

    IncomeAdapterFactory() 
    {
        super(0);
    }
}
