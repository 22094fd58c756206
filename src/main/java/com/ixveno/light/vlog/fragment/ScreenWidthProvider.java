/*
 * Supplier of the screen width, measured through ScreenUtils against the application held in
 * BaseApplication.app.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScreenWidthProvider extends Lambda
        implements Function0 {
    public static final ScreenWidthProvider INSTANCE = new ScreenWidthProvider();

    @Override
    public Object invoke() {
        // The int is boxed because the generic invoke returns Object.
        return getScreenWidth();
    }

    public final int getScreenWidth() {
        // The width is read again on each call, so rotation changes are picked up.
        return ScreenUtils.getWidth(BaseApplication.app);
    }

    ScreenWidthProvider() {
        super(0);
    }
}
