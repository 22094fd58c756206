/*
 * Builds a new MyLiveAdapter each time it is called. LiveMineActivity passes the single INSTANCE
 * to a lazy delegate, so that activity keeps only the first adapter made.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.adapter.MyLiveAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MyLiveAdapterFactory extends Lambda<MyLiveAdapter> implements Function0<MyLiveAdapter> {
    public static final MyLiveAdapterFactory INSTANCE = new MyLiveAdapterFactory();

    @Override
    public final MyLiveAdapter invoke() {
        return new MyLiveAdapter();
    }

    MyLiveAdapterFactory() {
        super(0);
    }
}
