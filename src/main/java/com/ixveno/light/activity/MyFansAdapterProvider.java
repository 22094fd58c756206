/*
 * Stateless zero-argument supplier that builds a new MyFansAdapter on each invoke. Because it
 * holds no state, the single shared INSTANCE can serve every caller.
 */
package com.ixveno.light.activity;

import com.ixveno.light.adapter.MyFansAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MyFansAdapterProvider extends Lambda<MyFansAdapter> implements Function0<MyFansAdapter> {
    public static final MyFansAdapterProvider INSTANCE = new MyFansAdapterProvider();

    MyFansAdapterProvider() {
        super(0);
    }

    @Override
    public final MyFansAdapter invoke() {
        return new MyFansAdapter();
    }
}
