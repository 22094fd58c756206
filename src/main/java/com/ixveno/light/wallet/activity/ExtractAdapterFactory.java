/*
 * Stateless no-argument function whose invoke builds a new MyExtractAdapter on every call.
 * INSTANCE is the single shared object, and super(0) records an arity of zero.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.adapter.MyExtractAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExtractAdapterFactory extends Lambda<MyExtractAdapter> implements Function0<MyExtractAdapter>
{
    public static final ExtractAdapterFactory INSTANCE = new ExtractAdapterFactory();

    @Override
    public final MyExtractAdapter invoke() 
    {
        return new MyExtractAdapter();
    }

    ExtractAdapterFactory() 
    {
        super(0);
    }
}
