/*
 * Kotlin function object that returns a new MyLiveAdapter on each invoke. It holds no state, so
 * one shared INSTANCE serves every caller.
 */
package com.ixveno.light.activity;

import com.ixveno.light.adapter.MyLiveAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MyLiveAdapterFactory extends Lambda<MyLiveAdapter> implements Function0<MyLiveAdapter> {
    public static final MyLiveAdapterFactory INSTANCE = new MyLiveAdapterFactory();

    MyLiveAdapterFactory() {
        // The arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    public final MyLiveAdapter invoke() {
        return new MyLiveAdapter();
    }
}
