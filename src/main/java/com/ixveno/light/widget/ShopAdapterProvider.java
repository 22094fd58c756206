/*
 * Zero-argument Kotlin function shared through the single INSTANCE. Each invoke builds a new
 * ShopAdapter, so a caller that needs one shared adapter must keep the first result.
 */
package com.ixveno.light.widget;

import com.ixveno.light.adapter.ShopAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShopAdapterProvider extends Lambda<ShopAdapter> implements Function0<ShopAdapter> {
    public static final ShopAdapterProvider INSTANCE = new ShopAdapterProvider();

    @Override
    public final ShopAdapter invoke() {
        return new ShopAdapter();
    }

    ShopAdapterProvider() {
        super(0);
    }
}
