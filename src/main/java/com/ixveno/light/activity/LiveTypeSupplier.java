/*
 * Shared no-argument function, used through INSTANCE, that reads the stored live type from SpUtils
 * under SP_LIVE_TYPE, passing 0 as the last argument.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.util.SpUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 读取直播类型
final class LiveTypeSupplier extends Lambda implements Function0 {
    public static final LiveTypeSupplier INSTANCE = new LiveTypeSupplier();

    LiveTypeSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The raw Function0 invoke returns Object, so the int is boxed to an Integer.
        return getLiveType();
    }

    public final int getLiveType() {
        return SpUtils.getInt("SP_LIVE_TYPE", "SP_LIVE_TYPE", 0);
    }
}
