/*
 * Zero-argument Kotlin function that returns a new MyRechargeRecordAdapter on each invoke; the
 * shared stateless INSTANCE is the object callers use.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.adapter.MyRechargeRecordAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：创建 MyRechargeRecordAdapter
 **/
final class MyRechargeRecordAdapterFactory extends Lambda<MyRechargeRecordAdapter> implements Function0<MyRechargeRecordAdapter> {

    @Override
    public final MyRechargeRecordAdapter invoke() {
        return new MyRechargeRecordAdapter();
    }

    public static final MyRechargeRecordAdapterFactory INSTANCE = new MyRechargeRecordAdapterFactory();

    MyRechargeRecordAdapterFactory() {
        // Arity 0 tells the Kotlin Lambda base this function takes no arguments.
        super(0);
    }
}
