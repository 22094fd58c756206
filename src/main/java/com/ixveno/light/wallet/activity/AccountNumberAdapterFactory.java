/*
 * Zero-argument Kotlin function that returns a new AccountNumberAdapter on each invoke; the shared
 * stateless INSTANCE is the object callers pass around.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.wallet.adapter.AccountNumberAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 类说明：创建 AccountNumberAdapter
 **/
final class AccountNumberAdapterFactory extends Lambda<AccountNumberAdapter> implements Function0<AccountNumberAdapter> {

    @Override
    public final AccountNumberAdapter invoke() {
        return new AccountNumberAdapter();
    }

    public static final AccountNumberAdapterFactory INSTANCE = new AccountNumberAdapterFactory();

    AccountNumberAdapterFactory() {
        // Arity 0 tells the Kotlin Lambda base this function takes no arguments.
        super(0);
    }
}
